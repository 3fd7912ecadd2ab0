package com.talvozo.guestapp.screens.login

import android.os.Looper
import com.talvozo.guestapp.TCHApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.api.StubServer
import stubs.signin.GoogleAccountProvider

/**
 * Google sign-in: the account's ID token (through androidx.credentials and the provider stand-in)
 * goes to the sign-up endpoint; a Google account seen first is a new user who completes the profile.
 * SDK 33: there androidx.credentials takes the provider the app's manifest declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [33])
class LoginWithGoogleTest {
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        StubServer.start()
        val app = TCHApplication.instance
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).services =
            arrayOf(GoogleAccountProvider.declaration(app.packageName))
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun newGoogleAccountSignsUpThenCompletesTheProfile() {
        GoogleAccountProvider.signInAs("g-778899", "linh@example.com")
        login.binding.btnLoginGoogle.performClick()
        awaitMain { TCHApplication.instance.requireClientManager().isLoggedIn }

        val profile = TCHApplication.instance.requireClientManager().userProfile!!
        assertEquals("linh@example.com", profile.email)
        assertFalse(login.isFinishing)
        assertFalse(login.mLoginWithPhone)
    }

    @Test
    fun noGoogleAccountShowsTheErrorAndSignsNobodyIn() {
        GoogleAccountProvider.signInAs(null, null)
        login.binding.btnLoginGoogle.performClick()
        awaitMain { ShadowToast.getLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thông báo"))
        assertFalse(TCHApplication.instance.requireClientManager().isLoggedIn)
        assertFalse(StubServer.get().requests().contains("POST /v5/signup/google"))
    }
}
