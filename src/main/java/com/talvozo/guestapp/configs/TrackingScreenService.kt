package com.talvozo.guestapp.configs

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen views for Firebase Analytics.
 */
object TrackingScreenService {

    /**
     * Logs that screenName is shown; the screen's layout (its resource entry name) is sent as the
     * screen class.
     */
    fun logScreenViewByLayoutResId(screenName: String, layoutResId: Int) {
        val screenClass = AppManager.tchApplication?.let {
            try {
                it.resources.getResourceEntryName(layoutResId)
            } catch (e: Exception) {
                null
            }
        }
        AppManager.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }
}
