/*
 * Drives MainActivity under Robolectric as a logged-in member talking to StubServer, and checks
 * the header bell: the unread badge, the dialog's list, opening one item, marking all read, and a
 * reload that returns nothing. Each test starts with startAsMember and opens the dialog with
 * openBell, which waits until the list's own fetch has been answered. Every Await loop calls
 * settle, because work posted to the paused main looper runs only when the test idles it.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.refreshOpenNotifications
import com.talvozo.guestapp.services.api.model.login.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.api.StubServer
import testsupport.Await
import java.time.Duration

/** The header bell: the member's notifications from the stand-in, one opened and read, then all read. */
@RunWith(RobolectricTestRunner::class)
class NotificationDialogFragmentTest {
    /**
     * Runs main-looper tasks due within the next 500 ms of virtual time; until this is called,
     * posted UI work and delivered responses stay queued.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Must run before the activity is built, since the profile and device id are read from the
     * application as it starts.
     */
    private fun startAsMember(): ActivityController<MainActivity> {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "notifications-test")
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-binh"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    }

    /**
     * Taps the bell and waits for the member's two notifications to be listed, and for the answer to
     * the list's own request for them, so that it cannot land over what the test does next.
     */
    private fun openBell(main: MainActivity): RecyclerView {
        // Counts the list requests StubServer has recorded; comparing the count before and after
        // the tap tells when the dialog's own request has arrived.
        fun fetches() = StubServer.get().requests().count { it == "GET /v5/notifications" }
        val before = fetches()
        main.findViewById<View>(R.id.imgNotiBadge).performClick()
        lateinit var list: RecyclerView
        Await.until {
            settle()
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<NotificationDialogFragment>().firstOrNull()
            // Keeps the RecyclerView it finds and ends the wait only when that view holds exactly
            // two rows; a null anywhere in the chain (no dialog yet, no view yet) makes the
            // comparison false.
            dialog?.view?.findViewById<RecyclerView>(R.id.rcvNotification)?.also { list = it }?.childCount == 2
        }
        Await.until { settle(); fetches() > before }
        // A recorded request does not mean its answer has reached the UI; half a second of real
        // time lets the reply arrive off the main thread, and the settle after it applies it.
        Thread.sleep(500)
        settle()
        return list
    }

    @Test
    fun bellListsNotificationsOneOpensItsLinkAndReadAllClearsTheCount() {
        val controller = startAsMember()
        val main = controller.get()
        val badge = main.findViewById<TextView>(R.id.txtBadgeNotification)
        // The badge becomes visible only once the notifications have loaded, so the count is read
        // after that.
        Await.until { settle(); badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())

        val list = openBell(main)
        // the second one links to the order tab with pickup
        list.getChildAt(1).findViewById<View>(R.id.lltMainView).performClick()
        // Opening one item posts a read request and lowers the unread count from 2 to 1.
        Await.until { settle(); badge.text.toString() == "1" }
        assertTrue(StubServer.get().requests().contains("POST /v5/notifications/read"))
        assertEquals(R.id.navigation_order, main.binding.navigation.selectedItemId)

        (list.rootView.findViewById<View>(R.id.imgRightIcon)).performClick()
        // The right icon in the dialog marks everything read; with nothing unread the badge is
        // hidden rather than showing 0.
        Await.until { settle(); badge.visibility == View.GONE }
        assertTrue(StubServer.get().requests().contains("POST /v5/notifications/read-all"))
        controller.pause().stop().destroy()
    }

    @Test
    fun listLoadedEmptyLeavesNoStaleNotificationsShown() {
        val controller = startAsMember()
        val main = controller.get()
        settle()
        val list = openBell(main)

        // The member's notifications load again, now none: what getNotifications does with that answer.
        main.binding.mainHeader.updateNotification(emptyList())
        // An empty list is fed to the header, then the open dialog is refreshed, as an empty
        // reload would do; the list that already showed two rows must drop to zero.
        main.refreshOpenNotifications()
        settle()

        assertEquals(0, list.childCount)
        controller.pause().stop().destroy()
    }
}
