/*
 * Checks home's prompt to rate the last order. Tapping a star on the prompt opens the order rating
 * dialog, and confirming there sends that star count to StubServer. The test waits for the prompt
 * to receive its order, taps the fourth star, and waits for the dialog's items to load before
 * pressing rate. It then confirms the stored stars and that the dialog has closed.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Looper
import android.provider.Settings
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderDetailDialogFragment
import com.talvozo.guestapp.services.api.model.login.Profile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import java.time.Duration

/** Home's prompt to rate the last order, answered with stars and sent from the rating screen. */
@RunWith(RobolectricTestRunner::class)
class SuggestRatingTest {
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun starsTappedOnTheHomePromptAreSent() {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "suggest-rating-test")
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-an"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The prompt view can exist before its order arrives, so the wait is on order, not on the
        // view.
        Await.until { settle(); main.mHomeFragment.mSuggestRatingView?.order != null }
        assertEquals("TVZ-240101", main.mHomeFragment.mSuggestRatingView!!.order!!.ref)

        // The fourth star is tapped, so the server must later record 4 for this same order ref.
        main.mHomeFragment.mSuggestRatingView!!.findViewById<android.view.View>(R.id.imgStar4).performClick()
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is RatingOrderDetailDialogFragment && it.view != null } }
        val rating = main.supportFragmentManager.fragments.filterIsInstance<RatingOrderDetailDialogFragment>().first()
        // Waits for the order's items to be filled in, so rate is pressed only once the dialog has
        // its order details.
        Await.until { settle(); rating.requireView().findViewById<android.widget.TextView>(R.id.txt_order_items).text.isNotEmpty() }
        rating.requireView().findViewById<android.view.View>(R.id.btn_rate).performClick()

        Await.until { settle(); StubServer.get().orderStars("TVZ-240101") == 4 }
        // After sending, the dialog is dismissed and no longer added to the fragment manager.
        Await.until { settle(); !rating.isAdded }
    }
}
