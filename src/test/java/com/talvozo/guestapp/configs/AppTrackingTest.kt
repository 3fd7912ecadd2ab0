package com.talvozo.guestapp.configs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.views.components.BannerViewHolder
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
import java.time.Duration

/** The app's start starts the tracking SDKs: Fenvalor gets the install and a banner tap, KTracking a dismissed push. */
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

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun sdksStartWithTheAppAndItsEventsReachTheirStandIns() {
        val app = TCHApplication.instance
        StubServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tracking-test")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val fenvalor = FenvalorServer.start()
        val ktracking = KTrackingServer.start(app.getString(R.string.ktracking_client_id), app.getString(R.string.ktracking_app_id))
        ktracking.reset()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val main = controller.get()

        Await.until { fenvalor.requests("/api/track/564890001/564990001").isNotEmpty() }
        assertEquals("app_install", fenvalor.requests("/api/track/").first().getAsJsonObject("body")["en"].asString)
        // a home banner tapped is an app event sent through the SDK (FenvalorManager)
        var banner: BannerViewHolder? = null
        Await.until {
            settle()
            val feed = main.mHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvwContent)!!
            banner = (0 until feed.childCount).map { feed.getChildViewHolder(feed.getChildAt(it)) }.filterIsInstance<BannerViewHolder>().firstOrNull()
            if (banner == null) feed.scrollBy(0, feed.height / 2)
            banner != null
        }
        val banners = banner!!.itemView.findViewById<RecyclerView>(R.id.rvwContent)!!
        Await.until { settle(); banners.childCount > 0 }
        banners.getChildAt(0).findViewById<View>(R.id.lltMainItemView)!!.performClick()
        Await.until { fenvalor.requests("/api/track/").any { it.getAsJsonObject("body")["en"].asString == "click_banner" } }
        val click = fenvalor.requests("/api/track/").first { it.getAsJsonObject("body")["en"].asString == "click_banner" }
        assertEquals("bn-1", click.getAsJsonObject("body").getAsJsonObject("extra")["banner_id"].asString)

        FcmHost.deliver(app, mapOf("title" to "Thứ Hai vui vẻ", "description" to "Mua 2 tặng 1",
            "deeplink" to "https://order.brand.example/order?method=pickup&utm_source=push&utm_campaign=monday"))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        shown.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        Await.until { ktracking.events("notification_dismiss").isNotEmpty() }
        val dismissed = ktracking.events("notification_dismiss").single()
        assertEquals("monday", dismissed["utm_campaign"].asString)
        assertEquals("push", dismissed["utm_source"].asString)
        controller.pause().stop().destroy()
    }
}
