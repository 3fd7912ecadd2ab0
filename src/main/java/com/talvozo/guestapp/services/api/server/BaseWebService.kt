/*
 * Keeps one Retrofit per base URL, all sharing one OkHttp client with the header and debug
 * interceptors, and runs their callbacks through a main-thread Handler. APIService gets clients
 * from getRetrofitInstance. callApi and callApiList send calls, can hand over a cached object
 * first, and show an alert on failure when asked. application must be set before
 * requireApplication, isUsingProd or showError can act.
 */
package com.talvozo.guestapp.services.api.server

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.services.api.utils.LiveDataCallAdapterFactory
import com.talvozo.guestapp.utility.defaultHeaderInterceptor
import com.talvozo.guestapp.utility.getErrorObjectList
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients (one per base URL) and sends the calls of CallApiWebService: an
 * answer reaches the WebServiceCallBack on the main thread, like on a device.
 */
object BaseWebService {
    /**
     * Set from outside; while it is null, requireApplication throws and showError shows nothing.
     */
    @JvmStatic
    var application: TCHApplication? = null

    /**
     * Keyed by base URL, and read and filled only under getRetrofitInstance's lock.
     */
    private val retrofits = HashMap<String, Retrofit>()
    /**
     * Every request carries the app's headers: the user's token, device, language and branch; the
     * debug panel's record of the calls is kept by debugCurlInterceptor.
     */
    private val client: OkHttpClient by lazy {
        // The header interceptor runs first, so the debug record sees the headers it added.
        OkHttpClient.Builder().addInterceptor(defaultHeaderInterceptor()).addInterceptor(debugCurlInterceptor()).build()
    }
    private val mainThread = Handler(Looper.getMainLooper())

    @JvmStatic
    fun requireApplication(): TCHApplication =
        application ?: error("TCHApplication has not started")

    @JvmStatic
    @Synchronized
    fun getRetrofitInstance(apiUrl: String): Retrofit = retrofits.getOrPut(apiUrl) {
        // callbackExecutor posts every response and failure callback to the main looper, so
        // callbacks may touch views.
        Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    /**
     * Sends call; a cached answer of the same type is handed over first when
     * shouldProcessDataFromCache is set, and errors show an alert when shouldShowError is set.
     */
    fun <T : BaseResponseModel> callApi(
        call: Call<T>,
        callBack: WebServiceCallBack<T>,
        cacheResponseDataType: T,
        shouldProcessDataFromCache: Boolean,
        shouldShowError: Boolean
    ) {
        // Runs synchronously on the caller's thread before the request is queued, so the cached
        // object always arrives first.
        if (shouldProcessDataFromCache) callBack.onFetchDataFromCache(cacheResponseDataType)
        // The cast to BaseResponseModel lets one ApiCallback type serve every T, and the cached
        // object travels with it.
        @Suppress("UNCHECKED_CAST")
        (call as Call<BaseResponseModel>).enqueue(
            ApiCallback(
                callBack as WebServiceCallBack<BaseResponseModel>,
                shouldShowError,
                cacheResponseDataType
            )
        )
    }

    /**
     * List variant of callApi: a successful list is cached as {"list": [...]}, the form
     * WebServiceCallBackList reads back.
     */
    fun <T : BaseResponseModel> callApiList(
        call: Call<ArrayList<T>>,
        callBack: WebServiceCallBackList<T>,
        cacheResponseDataType: T,
        shouldProcessDataFromCache: Boolean,
        shouldShowError: Boolean
    ) {
        // As in callApi, cacheResponseDataType reaches the callback before the request is queued.
        if (shouldProcessDataFromCache) callBack.onFetchDataFromCache(cacheResponseDataType)
        call.enqueue(object : Callback<ArrayList<T>> {
            override fun onResponse(call: Call<ArrayList<T>>, response: Response<ArrayList<T>>) {
                if (response.isSuccessful) {
                    // A new default Gson serializes the body, so no custom adapters shape the
                    // cached JSON.
                    val cache = JsonObject().apply { add("list", Gson().toJsonTree(response.body())) }
                    // The key is the simple class name plus CACHEDATA, e.g. StoreListResponse
                    // gives StoreListResponseCACHEDATA; if getPref() returns null, nothing is
                    // stored but onSuccess still runs.
                    AppManager.getPref()?.edit()
                        ?.putString("${cacheResponseDataType.javaClass.simpleName}CACHEDATA", cache.toString())
                        ?.apply()
                    // The callback is optional; without mOnResponseCallback, a success is only
                    // cached.
                    callBack.mOnResponseCallback?.onSuccess(response.body())
                } else {
                    // The error body is parsed into an object, and its title and message, when
                    // present, feed the alert.
                    val error = response.getErrorObjectList()
                    callBack.mOnResponseCallback?.onFail(error)
                    if (shouldShowError) showError(error?.error?.title, error?.error?.message)
                }
            }

            override fun onFailure(call: Call<ArrayList<T>>, t: Throwable) {
                callBack.mOnResponseCallback?.onFailure(t)
                // A transport failure has no server text, so the alert falls back to the generic
                // title and network message.
                if (shouldShowError) showError(null, null)
            }
        })
    }

    private fun showError(title: String?, message: String?) {
        // With no current activity there is no alert, though the callback has already heard of the
        // error.
        val activity = application?.currentActivity ?: return
        activity.showOneButtonAlertDialog(
            title ?: activity.getString(R.string.AlertErrorTitle),
            message ?: activity.getString(R.string.NetworkError)
        )
    }
}

/**
 * The API interface service of this Retrofit.
 */
fun <T> Retrofit.createService(service: Class<T>): T = create(service)
