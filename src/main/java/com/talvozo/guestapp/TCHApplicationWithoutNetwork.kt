package com.talvozo.guestapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvozo.guestapp.di.DIStorage
import com.talvozo.guestapp.di.SingletonDIProvider

/**
 * The app's Application until the network layer joins the build: registers itself in the global DI
 * scope and keeps the activity in front. TCHApplication.kt is the whole class (with the API services
 * and the metadata); it replaces this file once UtilFunction.kt compiles (see out-of-build.txt).
 */
class TCHApplication : Application() {
    var currentActivity: Activity? = null

    /** Origin of the REST API: the system property api_base_url, else the string resource. */
    val apiBaseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.api_base_url)

    override fun onCreate() {
        super.onCreate()
        instance = this
        DIStorage.put(GLOBAL_SCOPE, TCHApplication::class.java.name, SingletonDIProvider(this))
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
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    companion object {
        const val GLOBAL_SCOPE = "#__global"
        const val BASE_URL_PROPERTY = "api_base_url"

        lateinit var instance: TCHApplication

        /**
         * Wakes the app's push messaging service (the one declared for MESSAGING_EVENT).
         */
        fun startPushService(context: Context) {
            context.startService(
                Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            )
        }
    }
}
