package com.talvozo.guestapp.screens.more.setting

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.ChangeLanguageActivity
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.more.externalaccount.ExternalAccountDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import stubs.ktracking.KTrackingServer
import testsupport.Await
import testsupport.tapText
import testsupport.texts
import testsupport.enterPhoneAndOtp
import java.time.Duration

/**
 * A member who logs in by phone on a device with biometrics is asked by home to turn on the
 * biometric log in; yes opens the settings screen, whose rows open the language and linked-account
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingDialogFragmentTest {
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun homesBiometricPromptOpensTheSettingsWithLanguageAndLinkedAccountRows() {
        StubServer.start()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "setting-test")
        Shadow.extract<ShadowBiometricManager>(TCHApplication.instance.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        enterPhoneAndOtp(login, "0912345678")
        Await.until { login.isFinishing }

        val ktracking = KTrackingServer.start(TCHApplication.instance.getString(R.string.ktracking_client_id), TCHApplication.instance.getString(R.string.ktracking_app_id))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val prompt = main.getString(R.string.Dialog_NavigateToBiometricRegisterScreen)
        val promptDialog = { ShadowDialog.getShownDialogs().firstOrNull { texts(it.window?.decorView).contains(prompt) } }
        Await.until { settle(); promptDialog() != null }
        tapText(promptDialog()!!.window!!.decorView, "Có")
        val settings = { main.supportFragmentManager.fragments.filterIsInstance<SettingDialogFragment>().firstOrNull()?.view }
        Await.until { settle(); settings() != null }
        assertTrue(texts(settings()).contains("Đăng nhập bằng sinh trắc học"))
        settings()!!.findViewById<View>(R.id.rowSwitchNotification).findViewById<View>(R.id.switchMenu).performClick()
        Await.until { ktracking.events("notification_subscribe").isNotEmpty() || ktracking.events("notification_unsubscribe").isNotEmpty() }

        tapText(settings()!!, "Ngôn ngữ")
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tapText(settings()!!, "Tài khoản liên kết")
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is ExternalAccountDialogFragment && it.view != null } }
    }
}
