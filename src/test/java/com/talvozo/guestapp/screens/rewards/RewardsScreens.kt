/*
 * Shared setup and view-reading helpers for the rewards tests. start prepares StubServer, the
 * device id and, for a non-null token, the member profile. It then builds MainActivity and
 * switches the bottom navigation to the rewards tab. memberTab, logIn, shown and dialog build on
 * it and on settle, which runs 500 ms of queued main-looper work. texts is the common reader, so
 * assertions compare only against the text of visible TextViews.
 */
package com.talvozo.guestapp.screens.rewards

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenvalor.FenvalorStart
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.services.api.model.login.Profile
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import testsupport.Await
import testsupport.enterPhoneAndOtp
import java.time.Duration

/** The start of the rewards tests: the stand-in, the app with a member (or a guest) on the rewards tab. */
object RewardsScreens {
    fun start(token: String?): MainActivity {
        StubServer.start()
        FenvalorStart.sdk()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "rewards-test")
        // A null token leaves no profile set, which is how the guest tests begin.
        token?.let { TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = it)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.binding.navigation.selectedItemId = R.id.navigation_rewards
        return main
    }

    /** The rewards tab of a member, once the member card shows the member's barcode. */
    fun memberTab(token: String, barcode: String): AccumulatePointsFragmentV2 {
        val tab = start(token).mAccumulatePointsFragment
        Await.until { settle(); texts(tab.view).contains(barcode) }
        return tab
    }

    /** Logs in by phone on the LoginActivity that main opened, with the OTP the stand-in sent. */
    fun logIn(main: MainActivity, phone: String) {
        // The login intent is taken from what main started for result, so the login screen must
        // already have been requested. The code LoginActivity returns is fed back with no data
        // Intent.
        val started = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        enterPhoneAndOtp(login, phone)
        Await.until { login.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, null)
    }

    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    fun texts(view: View?): List<String> = when {
        // A view that is not VISIBLE drops its whole subtree, so text in hidden layouts never
        // reaches the assertions. The traversal is depth-first over children in index order.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown fragment of type T, once its view holds text. */
    inline fun <reified T : Fragment> shown(main: MainActivity, text: String): T {
        // Unlike the helper in the order tests, only the activity's own fragments are searched,
        // and the text must match exactly.
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is T && texts(it.view).contains(text) } }
        return main.supportFragmentManager.fragments.filterIsInstance<T>().first { texts(it.view).contains(text) }
    }

    /** The latest dialog's text, after tapping its last view showing tap (if given; the title may show it too). */
    fun dialog(tap: String? = null): List<String> {
        settle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // last() takes the match found last in depth-first order. find ignores visibility, unlike
        // texts.
        if (tap != null) find(root, tap).last().performClick()
        return texts(root)
    }

    private fun find(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }
}
