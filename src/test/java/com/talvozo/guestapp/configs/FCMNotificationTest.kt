/*
 * Delivers pushes through FcmHost, reads the one notification the app posts and returns the Intent
 * a tap on it would fire. The test builds MainActivity from that Intent and checks which bottom
 * tab is selected, first for a known link and then for an unknown one. It ends with a boot
 * broadcast and checks that a messaging service start follows.
 */
package com.talvozo.guestapp.configs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import stubs.fenvalor.FcmHost

/** A push message handed over by the messaging host is shown; its tap opens the screen its link names. */
@RunWith(RobolectricTestRunner::class)
class FCMNotificationTest {
    private val app get() = TCHApplication.instance

    private fun tapOfPush(deeplink: String): Intent {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without this, the second push in the test would leave two notifications and single()
        // would fail.
        notifications.cancelAll()
        FcmHost.deliver(app, "Thứ Hai vui vẻ", "Mua 2 tặng 1", mapOf("title" to "Thứ Hai vui vẻ", "description" to "Mua 2 tặng 1", "deeplink" to deeplink))
        val shown = shadowOf(notifications).allNotifications.single()
        // the notification part's title and text are shown
        assertEquals("Thứ Hai vui vẻ", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Mua 2 tặng 1", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content PendingIntent's last saved Intent is what a tap would start.
        return shadowOf(shown.contentIntent).savedIntents.last()
    }

    @Test
    fun pushTapOpensTheLinkedTabAndAnUnknownLinkIsIgnored() {
        StubServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "push-test")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val tap = tapOfPush("https://order.brand.example/order?method=pickup")
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        assertEquals(R.id.navigation_order, main.get().binding.navigation.selectedItemId)
        main.pause().stop().destroy()

        // A link that names no known screen leaves MainActivity on the home tab instead of
        // failing.
        val unknown = Robolectric.buildActivity(MainActivity::class.java, tapOfPush("https://brand.example/nowhere")).setup()
        assertEquals(R.id.navigation_home, unknown.get().binding.navigation.selectedItemId)
        unknown.pause().stop().destroy()

        // after the device boots, the push service is woken again
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // The boot receiver's effect is read as the next started service and its action.
        assertEquals("com.google.firebase.MESSAGING_EVENT", shadowOf(app).nextStartedService.action)
    }
}
