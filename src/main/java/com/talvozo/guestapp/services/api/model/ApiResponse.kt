/*
 * Turns Retrofit responses and request failures into one sealed result type with empty, success
 * and error subclasses. create inspects a Response and picks an empty or success result for 2xx
 * codes, building an ApiErrorResponse for any other code. createError and createErrorParseData
 * build errors without a Response. Every error path takes its titles and messages from the string
 * resources of the application object, which the companion looks up once in the global DI storage.
 * Failures are logged, and when the dev-mode curl flag is true they are also added to AppManager's
 * shared debug list.
 */
package com.talvozo.guestapp.services.api.model

import android.util.Log
import com.google.gson.Gson
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.devModeModule.DevModeCurlItem
import com.talvozo.guestapp.di.DIStorage
import com.talvozo.guestapp.di.SingletonDIProvider
import com.talvozo.guestapp.services.api.model.error.ServerError
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse
import com.talvozo.guestapp.utility.log
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
sealed class ApiResponse<T> {
    companion object {
        // Resolved lazily from the global DI scope and cached after the first lookup
        private val application: TCHApplication by object : ReadOnlyProperty<Any?, TCHApplication> {
            // Holds the resolved instance, so later reads return it without going back to
            // DIStorage.
            private var value: TCHApplication? = null

            override fun getValue(thisRef: Any?, property: KProperty<*>): TCHApplication {
                value?.let { return it }
                // Throws IllegalStateException when nothing is registered under the application's
                // class name, so each error factory below fails the same way if DI is not set up
                // yet.
                val provider = DIStorage.get("#__global", TCHApplication::class.java.name)
                    ?: throw IllegalStateException(
                        "Dependency for property " + property.name + ": " +
                            TCHApplication::class.java.name + " not provided."
                    )
                // A singleton provider gives its stored instance, and any other provider is called
                // as a factory.
                val instance = if (provider is SingletonDIProvider<*>) {
                    provider.instance as TCHApplication
                } else {
                    provider.provider.invoke() as TCHApplication
                }
                value = instance
                return instance
            }
        }

        /**
         * A 2xx code with a null body, or a 204 code, gives ApiEmptyResponse. Any other 2xx code
         * gives a success result built from the body and the Link header. For example, a 200 with
         * a body is a success, and a 204 is empty even when a body was parsed.
         */
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()

                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse.create<T>(
                        body,
                        response.headers().get("link")
                    )
                }
            } else {
                var data: ServerErrorResponse? = null
                val errorBody = response.errorBody()
                var errorDetail: String? = ""
                // The error body is read once into rawData, which feeds both the Gson parse and
                // the log message, because an OkHttp body can be consumed only once.
                val rawData = errorBody?.string()
                try {
                    // A missing or empty error body makes Gson return null rather than throw, so
                    // data stays null and the NetworkError fallback below applies. Malformed JSON
                    // throws and goes to the ParseError placeholder instead.
                    data = Gson().fromJson(rawData, ServerErrorResponse::class.java)
                } catch (e: Exception) {
                    errorDetail = e.message ?: ""
                    data = ServerErrorResponse(
                        ServerError(
                            application.getString(R.string.AlertErrorTitle),
                            application.getString(R.string.ParseError),
                            application.getString(R.string.AlertErrorTitle)
                        )
                    )
                }

                var message =
                    "Lỗi xử lý dữ liệu (3): " + response.raw().toString() + "\n" + rawData + "\n" + errorDetail
                Log.e("JsonDataSyntaxException", message)
                // isDebugCurl is nullable, so only an explicit true records the entry, and only
                // url and responseString are filled in.
                if (AppManager.isDebugCurl == true) {
                    AppManager.debugDataList.add(DevModeCurlItem().also {
                        it.url = response::class.java.simpleName
                        it.headers = null
                        it.method = null
                        it.request = null
                        it.requestString = null
                        it.response = null
                        it.responseString = message
                        it.timeStamp = ""
                    })
                }

                log(response.raw())
                // A 429 replaces whatever was parsed with a fixed message whose code is "429", so
                // the server's own error details are dropped for this status.
                if (response.code().toString() == "429")
                    data = ServerErrorResponse(
                        ServerError(
                            response.code().toString(),
                            "Quá số lần yêu cầu hãy thử lại sau ít phút!",
                            application.getString(R.string.AlertErrorTitle)
                        )
                    )
                else {
                    message = "Lỗi xử lý dữ liệu (4): " + response.raw().toString()
                    Log.e("JsonDataSyntaxException", message)
                    if (AppManager.isDebugCurl == true) {
                        AppManager.debugDataList.add(DevModeCurlItem().also {
                            it.url = response::class.java.simpleName
                            it.headers = null
                            it.method = null
                            it.request = null
                            it.requestString = null
                            it.response = null
                            it.responseString = message
                            it.timeStamp = ""
                        })
                    }
                    // Falls back to the generic network error only when nothing was parsed. A
                    // parsed body, or the ParseError placeholder from the catch block, is kept.
                    if (data == null)
                        data = ServerErrorResponse(
                            ServerError(
                                application.getString(R.string.AlertErrorTitle),
                                application.getString(R.string.NetworkError),
                                application.getString(R.string.AlertErrorTitle)
                            )
                        )
                }

                // Here errorCode always carries the HTTP status, while the other two factories
                // leave it null.
                ApiErrorResponse(
                    errorCode = response.code(),
                    serverError = data
                )
            }
        }

        /**
         * Builds an error when no Response exists. The throwable is not inspected, and the strings
         * come from the current activity when one is set, otherwise from the application.
         */
        fun <T> createError(error: Throwable): ApiErrorResponse<T> {
            val title = application.currentActivity?.getString(R.string.AlertErrorTitle)
                ?: application.getString(R.string.AlertErrorTitle)
            val code = application.currentActivity?.getString(R.string.AlertErrorTitle)
                ?: application.getString(R.string.AlertErrorTitle)
            val message = application.currentActivity?.getString(R.string.NetworkError)
                ?: application.getString(R.string.NetworkError)
            return ApiErrorResponse(
                serverError = ServerErrorResponse(ServerError(code, message, title))
            )
        }

        /**
         * Logs, may record a debug entry, then returns an error with no HTTP code and the
         * ParseError message.
         */
        fun <T> createErrorParseData(): ApiErrorResponse<T> {
            var message =
                "Lỗi xử lý dữ liệu (5): " + javaClass::class.simpleName
            Log.e("JsonDataSyntaxException", message)
            if (AppManager.isDebugCurl == true) {
                AppManager.debugDataList.add(DevModeCurlItem().also {
                    it.url = ApiResponse.javaClass::class.simpleName
                    it.headers = null
                    it.method = null
                    it.request = null
                    it.requestString = null
                    it.response = null
                    it.responseString = message
                    it.timeStamp = ""
                })
            }
            return ApiErrorResponse(
                null,
                serverError = ServerErrorResponse(
                    ServerError(
                        application.getString(R.string.AlertErrorTitle),
                        application.getString(R.string.ParseError)
                    )
                )
            )
        }
    }
}
