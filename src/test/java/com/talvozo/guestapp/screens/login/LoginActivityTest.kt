/*
 * Covers three ways to sign in on LoginActivity: a phone number with an OTP issued by StubServer,
 * a Google account supplied through androidx.credentials by GoogleAccountProvider, and a Facebook
 * account whose SDK page is answered by FacebookServer. Each path has a helper that builds the
 * activities under Robolectric and returns the screen in the state the test needs. Robolectric
 * only records activities started for a result, so the tests build those activities themselves and
 * pass their results back with receiveResult. The tests then check the client manager's profile
 * and login state, the requests the server recorded, and whether LoginActivity finished with
 * RESULT_OK.
 */
package com.talvozo.guestapp.screens.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.talvozo.guestapp.Launcher
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import stubs.api.StubServer
import stubs.signin.FacebookServer
import stubs.signin.GoogleAccountProvider
import testsupport.Await

/**
 * Log in from the home's MainActivity by phone (the OTP the API stand-in sent), with a Google
 * account (through the account provider stand-in) and with a Facebook account (its log-in page stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Runs before every test, so each one has the server and device setup in place before any
     * activity is built.
     */
    @Before
    fun startServer() {
        StubServer.start()
        Launcher.startStandIns("a1b2c3d4") // as the README's start: the device's id and install-time permissions
    }


    /**
     * Collects the text of every TextView under a view, depth first, so a dialog can be searched
     * for a message without knowing its layout ids; other leaf views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** MainActivity.runFlowLogin opens LoginActivity; the phone gets its OTP from the stand-in. */
    private fun loginScreenWithOtpSent(phone: String, onResult: (Boolean) -> Unit): Triple<MainActivity, LoginActivity, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.runFlowLogin(onResult)
        // runFlowLogin only asks for LoginActivity to be started for a result; the test reads the
        // recorded intent and builds LoginActivity from it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        login.binding.edtPhoneNumber.setText(phone)
        login.binding.btnLogin.performClick()
        // The OTP input appears only after the server has accepted the phone number and issued a
        // code.
        Await.until { login.binding.layoutInputOtp.visibility == View.VISIBLE }
        return Triple(main, login, started.intent)
    }

    @Test
    fun guestLogsInWithTheOtpSentToThePhone() {
        var isLogged: Boolean? = null
        val (main, login, launch) = loginScreenWithOtpSent("0901234567") { isLogged = it }
        // The hint shows the entered 0901234567 as +84901234567, the same form used to look up the
        // issued code below.
        assertEquals("Nhập mã xác thực đã gửi tới +84901234567", login.binding.txtOtpHint.text.toString())
        val otp = StubServer.get().issuedOtp("+84901234567")
        login.binding.edtOtp.setText(otp)
        login.binding.btnVerifyOtp.performClick()
        Await.until { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Returns LoginActivity's result to MainActivity under the same launch intent, which is
        // what fires runFlowLogin's callback with true.
        shadowOf(main).receiveResult(launch, shadowOf(login).resultCode, null)
        assertEquals(true, isLogged)
        val profile = TCHApplication.instance.requireClientManager().userProfile
        assertEquals("token-an", profile?.token)
        assertEquals("TVZ0001001", profile?.barcode)
    }

    @Test
    fun wrongOtpIsRefusedWithTheServersMessage() {
        val (_, login, _) = loginScreenWithOtpSent("0912345678") {}
        val otp = StubServer.get().issuedOtp("+84912345678")!!
        // Picks a code that always differs from the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        login.binding.edtOtp.setText(if (otp == "000000") "111111" else "000000")
        login.binding.btnVerifyOtp.performClick()
        // a loading dialog may show first
        val error = { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Mã xác thực không đúng, vui lòng thử lại") }
        // Requires the latest dialog both to be showing and to carry the error text, so a loading
        // dialog shown first does not end the wait.
        Await.until { ShadowDialog.getLatestDialog()?.isShowing == true && error() }
        assertTrue(error())
        assertFalse(login.isFinishing)
        // A refused code leaves the activity open and nobody signed in.
        assertFalse(TCHApplication.instance.requireClientManager().isLoggedIn)
        // The code sent stays good for the right answer.
        assertEquals(otp, StubServer.get().issuedOtp("+84912345678"))
    }

    /** With no system credential service, androidx.credentials takes the provider the app declares (the stand-in). */
    private fun loginScreenWithGoogleAccount(id: String?, email: String?): LoginActivity {
        val app = TCHApplication.instance
        // With the system credential service marked unavailable, GoogleAccountProvider's service
        // declaration is registered under the app's own package and application info, so it is
        // found as the app's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        shadowOf(app.packageManager).addOrUpdateService(
            GoogleAccountProvider.declaration(app.packageName).apply { applicationInfo = app.applicationInfo })
        // Sets the account the provider returns; the no-account test passes null for both.
        GoogleAccountProvider.signInAs(id, email)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun newGoogleAccountSignsUpThenCompletesTheProfile() {
        val login = loginScreenWithGoogleAccount("g-778899", "linh@example.com")
        login.binding.btnLoginGoogle.performClick()
        // A new Google account ends up signed in while LoginActivity stays open, since the profile
        // still has to be completed.
        Await.until { TCHApplication.instance.requireClientManager().isLoggedIn }

        val profile = TCHApplication.instance.requireClientManager().userProfile!!
        assertEquals("linh@example.com", profile.email)
        assertFalse(login.isFinishing)
        assertFalse(login.mLoginWithPhone)
    }

    @Test
    fun noGoogleAccountShowsTheErrorAndSignsNobodyIn() {
        val login = loginScreenWithGoogleAccount(null, null)
        login.binding.btnLoginGoogle.performClick()
        Await.until { ShadowToast.getLatestToast() != null }

        // Only the start of the toast, the app's error title, is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.AlertErrorTitle)))
        assertFalse(TCHApplication.instance.requireClientManager().isLoggedIn)
        // With no account chosen, no Google signup request may reach the server.
        assertFalse(StubServer.get().requests().contains("POST /v5/signup/google"))
    }

    /**
     * MainActivity opens the login screen, whose Facebook button starts the SDK's FacebookActivity for its
     * result; the host runs that activity (its page answered by the stand-in for accountId) and hands
     * the result back.
     */
    private fun loginWithFacebookAs(accountId: String?): LoginActivity {
        // FacebookServer answers the SDK's log-in page as this account; the cancelled test passes
        // null.
        FacebookServer.start().signInAs(accountId)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AccessToken.setCurrentAccessToken(null) // the SDK's statics outlive the test's application
        main.runFlowLogin {}
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        login.binding.btnLoginFacebook.performClick()
        // The Facebook button starts the SDK's FacebookActivity for a result; the test takes that
        // intent and runs the activity itself.
        val started = shadowOf(login).nextStartedActivityForResult
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, started.intent)
        // The caller is set before setup, so it is already known when FacebookActivity is created
        // and sets its result.
        shadowOf(facebook.get()).setCallingActivity(login.componentName)
        facebook.setup()
        Await.until { facebook.get().isFinishing }
        // Hands FacebookActivity's result code and data to LoginActivity as if the activity had
        // returned, which drives the SDK's callback.
        shadowOf(login).receiveResult(started.intent, shadowOf(facebook.get()).resultCode, shadowOf(facebook.get()).resultIntent)
        return login
    }

    @Test
    fun newFacebookAccountSignsUp() {
        val login = loginWithFacebookAs("10150000000000777")
        Await.until { TCHApplication.instance.requireClientManager().isLoggedIn }

        assertTrue(StubServer.get().requests().contains("POST /v5/signup/facebook"))
        // The sign-up button being present shows the new account is asked to complete its profile.
        assertTrue(login.findViewById<View>(R.id.btn_sign_up) != null)
        assertFalse(login.isFinishing)
    }

    @Test
    fun existingFacebookAccountLogsIn() {
        val login = loginWithFacebookAs("10150000000000002")
        // An account the server already knows is logged in directly, so LoginActivity finishes.
        Await.until { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("TVZ0001002", TCHApplication.instance.requireClientManager().userProfile?.barcode)
    }

    @Test
    fun cancelledFacebookLogInLeavesTheLoginScreen() {
        // Counted first, so the last check compares against whatever the server had recorded
        // before this test.
        val signUps = StubServer.get().requests().count { it == "POST /v5/signup/facebook" }
        val login = loginWithFacebookAs(null)
        // Runs all pending main-looper work, so any reaction to the cancelled result has happened
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertFalse(login.isFinishing)
        assertFalse(TCHApplication.instance.requireClientManager().isLoggedIn)
        // The screen is still on the phone input after the cancel.
        assertEquals(View.VISIBLE, login.binding.layoutInputPhone.visibility)
        assertEquals(signUps, StubServer.get().requests().count { it == "POST /v5/signup/facebook" })
    }
}
