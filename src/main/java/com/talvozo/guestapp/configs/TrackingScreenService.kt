/*
 * Sends screen views to Firebase Analytics, Fenvalor, Facebook and KTracking, naming each screen
 * by a given name and by the entry name of its layout resource.
 */
package com.talvozo.guestapp.configs

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager

/**
 * Screen views for Firebase Analytics and Fenvalor.
 */
object TrackingScreenService {

    /**
     * Logs that screenName is shown; the screen's layout (its resource entry name) is sent as the
     * screen class, and to Fenvalor as the screen type.
     */
    fun logScreenViewByLayoutResId(screenName: String, layoutResId: Int) {
        // Null when the application is not set yet or the id is not a resource. The events are
        // still sent, with a null screen class.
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
        FenvalorManager.ScreenTracking(screenClass, screenName)
    }

    /**
     * A base screen shown, reported as BaseBottomSheetDialog reports its own: the name, when the
     * screen has one, as above and as a Facebook page view; the layout's name to KTracking always.
     */
    fun logScreenView(fragment: Fragment, screenName: String?, layoutResId: Int) {
        // A null name skips Firebase, Fenvalor and Facebook. Facebook is logged only when the
        // fragment's activity is MainActivity.
        screenName?.let {
            logScreenViewByLayoutResId(it, layoutResId)
            (fragment.activity as? MainActivity)?.facebookAppEvents?.logViewPage(it)
        }
        // The entry name is looked up again from the fragment's resources, which throw when the
        // fragment is detached or the id is unknown. The error is then only printed, and KTracking
        // gets nothing.
        try {
            KTrackingService.trackViewScreen(fragment.resources.getResourceEntryName(layoutResId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
