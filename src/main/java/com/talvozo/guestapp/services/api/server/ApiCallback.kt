/*
 * Adapts a Retrofit callback to the app's WebServiceCallBack listener and adds caching and
 * user-facing error handling. When the HTTP status is successful, the body is cached as JSON in
 * shared preferences and then passed to onSuccess. When the status is an error, the parsed error
 * object goes to onFail; when the request fails in transport, the throwable goes to onFailure.
 * Only when shouldShowError is true does it then show a one-button alert on the current activity
 * and, in debug-curl mode, append a DevModeCurlItem to AppManager.debugDataList.
 */
package com.talvozo.guestapp.services.api.server

import android.util.Log
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.devModeModule.DevModeCurlItem
import com.talvozo.guestapp.utility.convertJsonToString
import com.talvozo.guestapp.utility.getErrorObject
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * cacheResponseDataType is used only for its runtime class name, which forms the preference key,
 * so every call built with the same model class reads and overwrites one cache entry.
 */
class ApiCallback(
    private val callBack: WebServiceCallBack<BaseResponseModel>,
    private val shouldShowError: Boolean,
    private val cacheResponseDataType: BaseResponseModel
) : Callback<BaseResponseModel> {

    override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
        // isSuccessful follows Retrofit's 2xx rule, so any other status code goes to the else
        // branch.
        if (response.isSuccessful) {
            // Đối tượng được trả về thành công
            // Lưu JSON của body vào pref, khóa là tên lớp của cacheResponseDataType + "CACHEDATA"
            (response.body() as BaseResponseModel?)?.let {
                // Example: a model class named UserModel gives the key "UserModelCACHEDATA".
                val cacheName = "${cacheResponseDataType.javaClass.simpleName}CACHEDATA"
                // If getPref() returns null, nothing is cached, but onSuccess below still runs.
                AppManager.getPref()?.edit()?.apply {
                    putString(
                        cacheName,
                        it.convertJsonToString()
                    )
                    apply()
                    apply()
                }
            }

            // Runs even when the body is null, in which case the listener receives null.
            callBack.mOnResponseCallback?.onSuccess(response.body())
        } else {
            // Đối tượng được trả về thành công nhưng báo lỗi
            val ed = response.getErrorObject()
            // The listener is told before any alert and regardless of shouldShowError; the error
            // object it receives may be null.
            callBack.mOnResponseCallback?.onFail(ed)

            if (shouldShowError) {
                // Three cases follow: no server message with a non-blank HTTP reason phrase (6b),
                // no server message with a blank reason phrase (6a), or a server message shown
                // under its own title, falling back to the default title.
                if (ed?.error?.message.isNullOrEmpty()) {
                    if (!response.message().isNullOrBlank()) {
                        // Lỗi không rõ ràng
                        var errorMsg =
                            "${"Lỗi xử lý dữ liệu (6b):"} ${response.raw()}"
                        // The raw OkHttp response is logged rather than the body, so the log
                        // carries the status line and URL.
                        Log.e("JsonDataSyntaxException", errorMsg)
                        // Only the response is at hand here, so the debug item holds just the
                        // Retrofit Response class name as url and the log text; all request fields
                        // stay null.
                        if (AppManager.isDebugCurl) {
                            val item = DevModeCurlItem()
                            item.url = "${response::class.java.simpleName}"
                            item.headers = null
                            item.method = null
                            item.request = null
                            item.requestString = null
                            item.response = null
                            item.responseString = errorMsg
                            item.timeStamp = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).format(Date().time)
                            AppManager.debugDataList.add(item)
                        }

                        // The alert shows only the bare reason phrase, while the log above keeps
                        // the full raw response.
                        errorMsg = response.message() ?: ""
                        AppManager.tchApplication?.currentActivity?.let { activity ->
                            activity.showOneButtonAlertDialog(
                                AppManager.tchApplication?.currentActivity?.getString(R.string.AlertErrorTitle)
                                , errorMsg
                            )
                        }
                    } else {
                        // Lỗi không rõ ràng
                        var errorMsg =
                            "${"Lỗi xử lý dữ liệu (6a):"} ${response.raw()}"
                        Log.e("JsonDataSyntaxException", errorMsg)
                        if (AppManager.isDebugCurl) {
                            val item = DevModeCurlItem()
                            item.url = "${response::class.java.simpleName}"
                            item.headers = null
                            item.method = null
                            item.request = null
                            item.requestString = null
                            item.response = null
                            item.responseString = errorMsg
                            item.timeStamp = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).format(Date().time)
                            AppManager.debugDataList.add(item)
                        }

                        // With no current activity, no alert is shown and the ParseError string is
                        // never resolved.
                        AppManager.tchApplication?.currentActivity?.let { activity ->
                            errorMsg = AppManager.tchApplication?.currentActivity?.getString(R.string.ParseError)
                                ?: ""
                            activity.showOneButtonAlertDialog(
                                AppManager.tchApplication?.currentActivity?.getString(R.string.AlertErrorTitle)
                                , errorMsg
                            )
                        }
                    }
                } else {
                    // Đây là lỗi có thông điệp do hệ thống trả về
                    AppManager.tchApplication?.currentActivity?.let { activity ->
                        activity.showOneButtonAlertDialog(
                            if (ed?.error?.title.isNullOrEmpty()) AppManager.tchApplication?.currentActivity?.getString(R.string.AlertErrorTitle) else ed?.error?.title
                            , ed?.error?.message ?: ""
                        )
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
        // The listener is notified before any alert, whether or not errors are shown.
        callBack.mOnResponseCallback?.onFailure(t)
        if (shouldShowError) {
            // Matching is by substring of the exception message, so only these five phrases count
            // as lost connectivity; a null message makes every check false and falls through to
            // the ParseError branch.
            if (t.message?.contains("Network is unreachable") == true
                || t.message?.contains("Connection refused") == true
                || t.message?.contains("No route to host") == true
                || t.message?.contains("Failed to connect") == true
                || t.message?.contains("Unable to resolve host") == true
            ) {
                // Mất mạng
                AppManager.tchApplication?.currentActivity?.let { activity ->
                    activity.showOneButtonAlertDialog(
                        AppManager.tchApplication?.currentActivity?.getString(R.string.AlertErrorTitle)
                        , AppManager.tchApplication?.currentActivity?.getString(R.string.NetworkError)
                            ?: ""
                    )
                }
            } else {
                AppManager.tchApplication?.currentActivity?.let { activity ->
                    activity.showOneButtonAlertDialog(
                        AppManager.tchApplication?.currentActivity?.getString(R.string.AlertErrorTitle)
                        , AppManager.tchApplication?.currentActivity?.getString(R.string.ParseError)
                            ?: ""
                    )
                }
                // Unlike the onResponse branches, this log includes the request URL and the
                // throwable's message.
                val errorMsg = "${"Lỗi xử lý dữ liệu (7):"} ${call.request().url}\n${t.message}"
                Log.e("JsonDataSyntaxException", errorMsg)
                if (AppManager.isDebugCurl) {
                    // The interpolated RequestBody text is kept unchanged if the JSON parse below
                    // throws.
                    var json = "${call.request().body}"
                    try {
                        // toString(4) pretty-prints the JSON with four-space indentation for the
                        // debug viewer.
                        json = JSONObject(json).toString(4)
                    } catch (ex: java.lang.Exception) {
                    }
                    val item = DevModeCurlItem()
                    item.url = call.request().url.toString()
                    item.headers = call.request().headers
                    item.method = call.request().method
                    item.request = call.request()
                    item.requestString = json
                    item.response = null
                    item.responseString = errorMsg
                    // The timestamp uses a 24-hour clock to the second, in the device's default
                    // locale.
                    item.timeStamp = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(Date().time)
                    AppManager.debugDataList.add(item)
                }
            }
        }
    }
}
