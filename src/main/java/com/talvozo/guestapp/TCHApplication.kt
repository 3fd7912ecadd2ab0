/*
 * Sets up the process: in onCreate the app publishes itself to AppManager, BaseWebService and the
 * global DI scope, starts the Fenvalor SDK and begins following which activity is in front. Its
 * managers and API clients are lazy, so each is built on first use and then shared process-wide.
 * Branch metadata comes in through getMetadata or updateMetaData, lands in a LiveData that screens
 * observe and, when fresh from the server, is remembered per branch. The companion's instance is
 * set only in onCreate, so reading it earlier throws.
 */
package com.talvozo.guestapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvalor.FenvalorSdk
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.di.DIStorage
import com.talvozo.guestapp.di.SingletonDIProvider
import com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse
import com.talvozo.guestapp.services.api.model.common.config.MetadataRequest
import com.talvozo.guestapp.services.api.server.BaseWebService
import com.talvozo.guestapp.services.api.server.CallApiWebService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's Application: registers itself in the global DI scope, keeps the activity in front and
 * holds the app-wide services and the metadata of the current branch.
 */
class TCHApplication : Application() {
    /**
     * Set when an activity is created or resumed. It is cleared only when the activity it points
     * at is destroyed, so a pause or stop leaves it set.
     */
    var currentActivity: Activity? = null

    /** Origin of the REST API: the system property api_base_url, else the string resource. */
    val apiBaseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.api_base_url)
    /**
     * These URLs are rebuilt on every access. For example, the V5 URL is apiBaseUrl followed by
     * the api_path_v5 string.
     */
    val apiUrlV5: String get() = apiBaseUrl + getString(R.string.api_path_v5)
    val apiUrlPrepaid: String get() = apiBaseUrl + getString(R.string.api_path_prepaid)
    val apiUrlMinio: String get() = apiBaseUrl + getString(R.string.api_path_minio)

    /**
     * Each client is built once, on first access, with the URL of that moment, so a later change
     * of the api_base_url property does not reach it.
     */
    val callApiWebService_V5: CallApiWebService by lazy { CallApiWebService(apiUrlV5) }
    val callApiWebService_PREPAID: CallApiWebService by lazy { CallApiWebService(apiUrlPrepaid) }
    val callApiWebService_MINIO: CallApiWebService by lazy { CallApiWebService(apiUrlMinio) }

    private val appExecutors by lazy { AppExecutors() }
    private val commonServiceManager by lazy { CommonServiceManager(appExecutors) }
    private val clientManager by lazy { ClientManager(this) }
    private val rewardsManager by lazy { RewardsManager(appExecutors) }
    private val orderManager by lazy { OrderManager(appExecutors) }

    /**
     * Written only through updateMetaData. LiveData's setValue must run on the main thread.
     */
    private val _metadata = MutableLiveData<GetMetadataResponse>()

    /** Metadata of the current branch. */
    @get:JvmName("metadataLiveData")
    val metadata: LiveData<GetMetadataResponse> get() = _metadata

    /** Metadata loaded so far, by branch code. */
    val metadataBranchMap = HashMap<String, GetMetadataResponse>()

    override fun onCreate() {
        super.onCreate()
        // Published before the SDK starts and before any activity exists, so code reached from
        // there can already use instance, AppManager.mContext and BaseWebService.application.
        instance = this
        AppManager.mContext = this
        BaseWebService.application = this
        // Readers find this same Application in the global scope under its class name.
        DIStorage.put(GLOBAL_SCOPE, TCHApplication::class.java.name, SingletonDIProvider(this))
        // The bundled Fenvalor SDK (push, tracking, in-app messages, inbox), with the app's ids.
        FenvalorSdk.Builder(
            this, getString(R.string.fenvalor_portal_id), getString(R.string.fenvalor_props_id), getString(R.string.fenvalor_app_id)
        ).build()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // This is an identity check, so the end of an older activity does not clear one
                // that has already resumed in front of it.
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    fun requireCommonServiceManager(): CommonServiceManager = commonServiceManager

    fun requireClientManager(): ClientManager = clientManager

    fun requireRewardsManager(): RewardsManager = rewardsManager

    fun requireOrderManager(): OrderManager = orderManager

    fun getMetadata(): LiveData<GetMetadataResponse> = metadata

    /**
     * Loads the metadata of the current branch (the branch header of the request) and makes it the
     * current one; onSuccess or onError runs after.
     */
    fun getMetadata(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        // Enqueued, so the result arrives later. On Android, Retrofit runs these callbacks on the
        // main thread, which updateMetaData needs.
        commonServiceManager.commonApiService.configService.getMetadata(MetadataRequest())
            .enqueue(object : Callback<GetMetadataResponse> {
                override fun onResponse(call: Call<GetMetadataResponse>, response: Response<GetMetadataResponse>) {
                    val body = response.body()
                    // A success status with no body counts as an error, the same as a failed
                    // request.
                    if (response.isSuccessful && body != null) {
                        updateMetaData(body, false)
                        onSuccess?.invoke()
                    } else {
                        onError?.invoke()
                    }
                }

                override fun onFailure(call: Call<GetMetadataResponse>, t: Throwable) {
                    onError?.invoke()
                }
            })
    }

    /**
     * Makes data the current metadata; metadata fresh from the server (isFromCache false) is also
     * kept for its branch in metadataBranchMap.
     */
    fun updateMetaData(data: GetMetadataResponse?, isFromCache: Boolean) {
        if (data == null) return
        // A null branch is stored under the key that orEmpty gives, and a newer response for the
        // same branch replaces the older one. Cached data becomes current but is never put into
        // the map.
        if (!isFromCache) metadataBranchMap[data.branch.orEmpty()] = data
        _metadata.value = data
    }

    companion object {
        const val GLOBAL_SCOPE = "#__global"
        const val BASE_URL_PROPERTY = "api_base_url"

        lateinit var instance: TCHApplication

        /**
         * Wakes the app's push messaging service (the one declared for MESSAGING_EVENT).
         */
        fun startPushService(context: Context) {
            // The intent is limited to this package, so only a service of this app that is
            // declared for that action can receive it.
            context.startService(
                Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            )
        }
    }
}
