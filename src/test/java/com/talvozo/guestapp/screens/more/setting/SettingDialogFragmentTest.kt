/*
 * Tests the settings dialog reached after a phone log in, and the biometric passkey that its
 * switch keeps. Each test starts from a forgotten app state and the stub API server. The biometric
 * manager is shadowed to report strong biometrics as available. settingsAfterPhoneLogin logs in,
 * builds MainActivity and answers yes to home's prompt. The passkey tests then confirm or cancel
 * the prompt through ShadowBiometricPrompt, drop the profile and press the login screen's
 * biometric button, to see whether the kept ciphertext logs the member in again.
 */
package com.talvozo.guestapp.screens.more.setting

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.bioModule.CryptographyManager
import com.talvozo.guestapp.bioModule.onAuthenticationActivityHandle
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.screens.ChangeLanguageActivity
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.more.externalaccount.ExternalAccountDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import stubs.ktracking.KTrackingServer
import testsupport.Await
import testsupport.FreshApp
import testsupport.ShadowBiometricPrompt
import testsupport.tapText
import testsupport.texts
import testsupport.enterPhoneAndOtp
import java.time.Duration

/**
 * A member who logs in by phone on a device with biometrics is asked by home to turn on the
 * biometric log in; yes opens the settings screen, whose rows open the language and linked-account
 * screens, and whose biometric switch keeps the member's passkey for the login screen's biometric button.
 */
@RunWith(RobolectricTestRunner::class)
class SettingDialogFragmentTest {
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Before
    fun start() {
        FreshApp.forget()
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "setting-test")
        // Makes the shadowed BiometricManager answer that authentication can succeed with a
        // BIOMETRIC_STRONG authenticator, which is the device state these tests assume.
        Shadow.extract<ShadowBiometricManager>(TCHApplication.instance.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }

    /**
     * Kept so that closeMain can tear down the activity a test built; it stays null when a test
     * never reaches home.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Its local-broadcast receivers would answer the next test's log in. */
    @After
    fun closeMain() {
        // Pauses, stops and destroys in lifecycle order; the ?. calls do nothing for tests that
        // never built MainActivity.
        controller?.pause()?.stop()?.destroy()
    }

    /** Bình logs in by phone; home asks to turn on the biometric log in and "Có" opens the settings. */
    private fun settingsAfterPhoneLogin(): Pair<MainActivity, () -> View?> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        enterPhoneAndOtp(login, "0912345678")
        // Home is only built once the login activity is finishing, which marks the phone log in as
        // done.
        Await.until { login.isFinishing }

        KTrackingServer.start(TCHApplication.instance.getString(R.string.ktracking_client_id), TCHApplication.instance.getString(R.string.ktracking_app_id))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val main = controller!!.get()
        val prompt = main.getString(R.string.Dialog_NavigateToBiometricRegisterScreen)
        // This is a lambda rather than a value because the list of shown dialogs changes as the
        // looper runs. Each call picks the shown dialog whose texts hold the prompt string.
        val promptDialog = { ShadowDialog.getShownDialogs().firstOrNull { texts(it.window?.decorView).contains(prompt) } }
        Await.until { settle(); promptDialog() != null }
        tapText(promptDialog()!!.window!!.decorView, "Có")
        // Each call reads the fragment manager afresh, so it returns null until a
        // SettingDialogFragment has a view, and the current view after that.
        val settings = { main.supportFragmentManager.fragments.filterIsInstance<SettingDialogFragment>().firstOrNull()?.view }
        Await.until { settle(); settings() != null }
        return main to settings
    }

    /**
     * The switch is the switchMenu child inside the biometric row; the !! throws if the settings
     * view is null.
     */
    private fun biometricSwitch(settings: View?): CompoundButton =
        settings!!.findViewById<View>(R.id.rowSwitchBiometric).findViewById(R.id.switchMenu)

    /** Where the app keeps Bình's passkey (UtilBioAuthorize): file and key. */
    private val passkeyFile = onAuthenticationActivityHandle.LOGIN_PREFS_FILENAME + "***1002"
    private val passkeyKey = "ciphertext_wrapper_biometric"

    /**
     * Returns null when nothing is stored under the key, which the cancel test asserts.
     */
    private fun keptPasskey() = TCHApplication.instance.getSharedPreferences(passkeyFile, Context.MODE_PRIVATE)
        .getString(passkeyKey, null)

    /** The settings' biometric switch, tapped after a phone log in, opens the biometric prompt. */
    private fun promptFromBiometricSwitch(): () -> View? {
        val (_, settings) = settingsAfterPhoneLogin()
        biometricSwitch(settings()).performClick()
        Await.until { settle(); ShadowBiometricPrompt.isOpen() }
        return settings
    }

    /** After a log out (the app has no control for it: the profile is dropped), the login screen's biometric button. */
    private fun biometricLogin(): LoginActivity {
        // Clearing the profile serves as the log out before the biometric button is used.
        TCHApplication.instance.requireClientManager().userProfile = null
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnLoginBiometric.performClick()
        // Lets the click's work run; the caller then confirms the prompt or checks that none
        // opened.
        settle()
        return login
    }

    @Test
    fun biometricSwitchKeepsThePasskeyThatLogsTheMemberInAgain() {
        val settings = promptFromBiometricSwitch()
        ShadowBiometricPrompt.confirm()
        // The stored biometric user id becoming "1002" marks the switch's enrolment as finished;
        // only then are the switch and the stored ciphertext checked.
        Await.until { settle(); AppManager.currentUserIdBiometric == "1002" }
        assertTrue(biometricSwitch(settings()).isChecked)
        assertNotNull(keptPasskey())

        val login = biometricLogin()
        ShadowBiometricPrompt.confirm()
        Await.until { login.isFinishing }
        // Confirming the prompt on the login screen restores the profile token from the kept
        // ciphertext and finishes the login activity.
        assertEquals("token-binh", TCHApplication.instance.requireClientManager().userProfile?.token)
    }

    @Test
    fun passkeyThatIsNotTheMembersTokenIsRefused() {
        promptFromBiometricSwitch()
        ShadowBiometricPrompt.confirm()
        Await.until { settle(); AppManager.currentUserIdBiometric == "1002" }
        // Another passkey kept in its place, encrypted and stored as the app keeps one.
        val crypto = CryptographyManager()
        // Encrypts a different token with the app's biometric key and persists it under the same
        // file and key, so the stored passkey no longer decrypts to the member's token.
        val other = crypto.encryptData("token-of-an-old-log-in", crypto.getInitializedCipherForEncryption(AppManager.encryptBioKey)!!)
        crypto.persistCiphertextWrapperToSharedPrefs(other, TCHApplication.instance, passkeyFile, Context.MODE_PRIVATE, passkeyKey)

        val login = biometricLogin()
        ShadowBiometricPrompt.confirm()
        val refused = "Không xác thực được khóa đăng nhập"
        // The refusal appears as a dialog holding this text, while the login activity stays open
        // and no one is logged in.
        Await.until { settle(); ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).contains(refused) } }
        assertFalse(login.isFinishing)
        assertFalse(TCHApplication.instance.requireClientManager().isLoggedIn)
    }

    @Test
    fun cancelledPromptKeepsNoPasskeyAndTheBiometricButtonOffersNone() {
        val settings = promptFromBiometricSwitch()
        ShadowBiometricPrompt.cancel()
        // Cancelling turns the switch back off; the wait covers the callback arriving through the
        // looper.
        Await.until { settle(); !biometricSwitch(settings()).isChecked }
        assertEquals("", AppManager.currentUserIdBiometric)
        assertNull(keptPasskey())

        val login = biometricLogin()
        // With no prompt open and the login not finishing, the button offered nothing.
        assertFalse(ShadowBiometricPrompt.isOpen() || login.isFinishing)
    }

    @Test
    fun homesBiometricPromptOpensTheSettingsWithLanguageAndLinkedAccountRows() {
        val (main, settings) = settingsAfterPhoneLogin()
        // Gives a handle on the tracking events that the notification switch sends.
        val ktracking = KTrackingServer.start(TCHApplication.instance.getString(R.string.ktracking_client_id), TCHApplication.instance.getString(R.string.ktracking_app_id))
        assertTrue(texts(settings()).contains("Đăng nhập bằng sinh trắc học"))
        settings()!!.findViewById<View>(R.id.rowSwitchNotification).findViewById<View>(R.id.switchMenu).performClick()
        // Either event counts, because the switch's starting state decides which way the tap turns
        // it.
        Await.until { ktracking.events("notification_subscribe").isNotEmpty() || ktracking.events("notification_unsubscribe").isNotEmpty() }

        tapText(settings()!!, "Ngôn ngữ")
        // The language row starts an activity rather than a fragment, so the shadow's next started
        // intent is checked.
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tapText(settings()!!, "Tài khoản liên kết")
        // The linked-account row opens a dialog fragment instead; it counts once its view exists.
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is ExternalAccountDialogFragment && it.view != null } }
    }
}
