/*
 * Signs up a phone number the server does not know. After the phone and OTP steps, LoginActivity
 * shows a sign-up form. The test fills in a first and last name and submits. It then checks that
 * the activity finishes with RESULT_OK and that the stored profile holds the first name entered.
 */
package com.talvozo.guestapp.screens.login

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import testsupport.FreshApp
import testsupport.enterPhoneAndOtp

/** A phone the server has not seen signs up: after its OTP the new member fills in the profile. */
@RunWith(RobolectricTestRunner::class)
class LoginSignUpTest {
    @Test
    fun newPhoneCompletesTheProfileThenIsSignedIn() {
        FreshApp.forget()
        StubServer.start()
        // Fixes ANDROID_ID for this run before LoginActivity is built.
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "sign-up-test")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        enterPhoneAndOtp(login, "0987654321")

        // The sign-up form appears only after the OTP step, so the wait is on its button existing
        // anywhere in the activity's views.
        Await.until { login.findViewById<View>(R.id.btn_sign_up) != null }
        login.findViewById<EditText>(R.id.edt_first_name).setText("Mai")
        login.findViewById<EditText>(R.id.edt_last_name).setText("Lê")
        login.findViewById<View>(R.id.btn_sign_up).performClick()

        // The activity finishes only once the sign-up is accepted, so the result and profile are
        // read after that.
        Await.until { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Mai", TCHApplication.instance.requireClientManager().userProfile?.firstName)
    }
}
