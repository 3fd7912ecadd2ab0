/*
 * Drives the order history dialog of MainActivity against StubServer as a member identified by a
 * token. openAs prepares the server, the device id and the profile before building the activity,
 * then shows OrderHistoryDialogFragment. Every later lookup goes through shownWith, which settles
 * the main looper and searches the whole fragment tree, child fragments included. It looks for a
 * fragment of the wanted type whose visible text contains a substring. One test walks the state
 * tabs. The other follows a row into tracking and through the cancel dialog until the server
 * records the cancellation.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.services.api.model.login.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import testsupport.texts
import java.time.Duration

/** The order history of a member, an order opened into its tracking and cancelled there, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    private lateinit var main: MainActivity

    private fun openAs(token: String): OrderHistoryDialogFragment {
        StubServer.start()
        // The device id is fixed before MainActivity is built, so anything that reads ANDROID_ID
        // during setup sees the same value on every run.
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "order-history-test")
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = token))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        return OrderHistoryDialogFragment().also { it.show(main.supportFragmentManager, null) }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))


    /**
     * The recursion into each childFragmentManager finds fragments hosted inside other fragments,
     * such as pages inside a dialog, not just the activity's own list.
     */
    private fun all(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shownWith(text: String): T {
        Await.until { settle(); all(main.supportFragmentManager).any { it is T && texts(it.view).any { t -> t.contains(text) } } }
        // Matching is by substring, so a row whose text merely includes an order code counts. The
        // search is repeated here because the wait only shows that such a fragment exists.
        return all(main.supportFragmentManager).filterIsInstance<T>().first { texts(it.view).any { t -> t.contains(text) } }
    }

    @Test
    fun eachTabListsTheOrdersInItsState() {
        val history = openAs("token-an")
        shownWith<OrderHistorySubFragment>("TVZ-240103")
        history.requireView().findViewById<View>(R.id.txtOrderCompleted).performClick()
        val done = shownWith<OrderHistorySubFragment>("TVZ-240101")
        assertTrue(texts(done.view).contains("TVZ-240102"))
        history.requireView().findViewById<View>(R.id.txtOrderCanceled).performClick()
        val cancelled = shownWith<OrderHistorySubFragment>("TVZ-240104")

        assertTrue(texts(cancelled.view).none { it == "TVZ-240101" || it == "TVZ-240103" })
        assertTrue(StubServer.get().requests().contains("GET /v5/orders/history"))
    }

    @Test
    fun orderCancelledWithTheChosenReason() {
        openAs("token-binh")
        val tab = shownWith<OrderHistorySubFragment>("TVZ-240201")
        // The click goes to the parent of the order-code text, which is the row, rather than to
        // the text itself.
        tab.requireView().findViewById<TextView>(R.id.txt_ref_order).let { (it.parent as View).performClick() }
        val tracking = shownWith<TrackingOrderDialogFragment>("TVZ-240201")
        // Each check settles first, so the button is inspected only after queued main-looper work
        // has run.
        Await.until { settle(); tracking.requireView().findViewById<View>(R.id.btnCancelOrder).visibility == View.VISIBLE }
        tracking.requireView().findViewById<View>(R.id.btnCancelOrder).performClick()
        val cancel = shownWith<CancelOrderDialogFragmentV2>("Thay đổi món")
        val reasons = cancel.requireView().findViewById<CancelReasonRadioGroup>(R.id.rdgCancelReason)
        (reasons.getChildAt(1) as OptionCancelOrderLayout).radioButton.performClick()
        cancel.requireView().findViewById<View>(R.id.btnCancelOrder).performClick()

        // Completion is judged first by StubServer's recorded status for the order. The UI must
        // then reflect it: the tracking dialog shows the reason and hides its cancel button, and
        // the cancel dialog is removed.
        Await.until { settle(); StubServer.get().orderStatus("TVZ-240201") == "cancel" }
        shownWith<TrackingOrderDialogFragment>("Lý do huỷ: Thay đổi món")
        assertEquals(View.GONE, tracking.requireView().findViewById<View>(R.id.btnCancelOrder).visibility)
        Await.until { settle(); !cancel.isAdded }
    }
}
