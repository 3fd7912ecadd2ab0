package com.talvozo.guestapp.configs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import stubs.fenvalor.FcmHost
import stubs.fenvalor.FenvalorServer
import stubs.ktracking.KTrackingServer
import testsupport.Await

/** The app's start starts the tracking SDKs: the Fenvalor SDK reports the install, KTracking a dismissed push. */
@RunWith(RobolectricTestRunner::class)
class AppTrackingTest {
    companion object {
        /** The Fenvalor stand-in runs before the app (and so the SDK) starts. */
        @BeforeClass
        @JvmStatic
        fun fenvalorServer() {
            FenvalorServer.start().reset()
        }
    }

    @Test
    fun sdksStartWithTheAppAndADismissedPushIsTrackedWithItsCampaign() {
        val app = TCHApplication.instance
        StubServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tracking-test")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val fenvalor = FenvalorServer.start()
        val ktracking = KTrackingServer.start(app.getString(R.string.ktracking_client_id), app.getString(R.string.ktracking_app_id))
        ktracking.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        Await.until { fenvalor.requests("/api/track/564890001/564990001").isNotEmpty() }
        assertEquals("app_install", fenvalor.requests("/api/track/").first().getAsJsonObject("body")["en"].asString)

        FcmHost.deliver(app, mapOf("title" to "Thứ Hai vui vẻ", "description" to "Mua 2 tặng 1",
            "deeplink" to "https://order.brand.example/order?method=pickup&utm_source=push&utm_campaign=monday"))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        shown.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        Await.until { ktracking.events("notification_dismiss").isNotEmpty() }
        val dismissed = ktracking.events("notification_dismiss").single()
        assertEquals("monday", dismissed["utm_campaign"].asString)
        assertEquals("push", dismissed["utm_source"].asString)
    }
}
