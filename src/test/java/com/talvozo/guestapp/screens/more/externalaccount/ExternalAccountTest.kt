/*
 * Follows an external sign-in's link back into an app that is already running. The link opens
 * SplashScreenActivity, and the intent the splash then starts is delivered to the live
 * MainActivity. The linked-accounts dialog must then show the account built from the link's code.
 * The test taps unlink and waits for the dialog to show the not-linked state and the link action
 * again.
 */
package com.talvozo.guestapp.screens.more.externalaccount

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.splashscreen.SplashScreenActivity
import com.talvozo.guestapp.services.api.model.login.Profile
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import testsupport.tapText
import testsupport.texts
import java.time.Duration

/** The external sign-in's link back to the app links the account; the linked-accounts screen unlinks it. */
@RunWith(RobolectricTestRunner::class)
class ExternalAccountTest {
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun anAccountIsLinkedByTheSignInLinkAndUnlinked() {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "external-account-test")
        // A profile with a token is set before MainActivity is built, so the app runs as a member.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-binh"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val main = controller.get()
        // the sign-in page's link back reaches the running app through the splash
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("guestapp://link/hrv?code=c0de42")).setClass(main, SplashScreenActivity::class.java)
        // The splash is built from the link intent and settled, so that it has started its next
        // activity before that intent is read.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup().get()
        settle()
        // The splash only starts the next activity; newIntent delivers that intent to the existing
        // MainActivity instead of building a second one.
        controller.newIntent(shadowOf(splash).nextStartedActivity)

        Await.until { settle(); main.supportFragmentManager.fragments.any { it is ExternalAccountDialogFragment && it.view != null } }
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ExternalAccountDialogFragment>().first()
        // The linked name ends in c0de42, the code from the link, which shows the account came
        // from this link.
        Await.until { settle(); texts(screen.view).contains("Đã liên kết: hrv-c0de42") }
        tapText(screen.requireView(), "Hủy liên kết")
        // Both the not-linked text and the link action must be present, so the wait ends only
        // after the screen has redrawn after the unlink.
        Await.until { settle(); texts(screen.view).contains("Chưa liên kết tài khoản") && texts(screen.view).contains("Liên kết tài khoản") }
    }
}
