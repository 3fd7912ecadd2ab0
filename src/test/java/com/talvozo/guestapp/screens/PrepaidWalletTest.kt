/*
 * Drives the wallet card on the member's home in Robolectric against StubServer. startServer
 * resets the app, clears the PIN grace time, starts the server and fixes the device id before each
 * test. The tests then either register a new member through the terms and PIN screens, or use
 * walletOfAn, which registers An's PIN straight through UtilizeManager before opening home. Small
 * helpers find views on the home card, find the first fragment of a type whose view exists, find a
 * shown TextView by its exact text, and type a PIN into a pin view. Every wait on the server or
 * the UI polls through Await.until until its condition holds.
 */
package com.talvozo.guestapp.screens

import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.bioModule.UtilBioAuthorize
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.services.api.model.PostPrepaidRegisterPinRequest
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.views.PrepaidSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import testsupport.Await
import testsupport.FreshApp
import testsupport.ShadowBiometricPrompt
import testsupport.tapText

/**
 * The wallet card on a member's home (under the member card: a tall screen shows both): register
 * with a PIN, the balance behind the PIN, settings, gift card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PrepaidWalletTest {
    @Before
    fun startServer() {
        FreshApp.forget()
        // A PIN checked in the test before is not asked again for 10 s (a static of the process).
        AppManager.lastTimePrepaidVerify = 0
        StubServer.start()
        // A fixed ANDROID_ID keeps the device identifier the same in every test of this class.
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "prepaid-test")
    }

    /** Home of the member with this token, once its wallet card is shown. */
    private fun homeWithWalletCard(token: String): MainActivity {
        // The profile is set before MainActivity is built, so home loads as this member; only the
        // token is filled in.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = token))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The fragment's view is null until it is inflated, so the wait ends once the card's root
        // row exists in home's view.
        Await.until { main.mHomeFragment.view?.findViewById<View>(R.id.lltMainItemView) != null }
        return main
    }

    /** Registers An's wallet with PIN 246810 the way the PIN screen does, if not done yet. */
    private fun walletOfAn(): MainActivity {
        // Both the success and the failure callback set answered, so the wait ends whether the
        // server accepts the PIN or refuses it, for example when An already registered in an
        // earlier test.
        var answered = false
        // The register call is made as An, so the profile must be set before it as well as in
        // homeWithWalletCard.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-an"))
        UtilizeManager.postPrepaidRegisterPin(PostPrepaidRegisterPinRequest().apply { pin = "246810" },
            { answered = true }, { answered = true })
        Await.until { answered }
        val main = homeWithWalletCard("token-an")
        // The card's action row shows once the registered wallet has been read, so no test taps an
        // action before it exists.
        Await.until { card<View>(main, R.id.lltAction).visibility == View.VISIBLE }
        return main
    }

    /**
     * requireView throws if home's fragment has no view yet, so callers use this only after
     * homeWithWalletCard has waited.
     */
    private fun <T : View> card(main: MainActivity, id: Int): T = main.mHomeFragment.requireView().findViewById(id)

    /**
     * Only the activity's top-level fragments are searched. It returns null when none of type T
     * has a view, so "== null" also means that screen has closed.
     */
    private inline fun <reified T> shown(main: MainActivity): T? =
        main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).view != null }

    /**
     * Depth-first search in child order that returns the first TextView that is shown and whose
     * text equals text exactly; hidden views never match.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * All digits go in with one setText on the pin view's edtPinInput.
     */
    private fun enterPin(pinView: View, pin: String) = pinView.findViewById<EditText>(R.id.edtPinInput).setText(pin)

    @Test
    fun memberRegistersTheWalletWithAConfirmedPin() {
        // binh has no wallet on the server, so the card must offer the register row.
        val main = homeWithWalletCard("token-binh")
        assertEquals(View.VISIBLE, card<View>(main, R.id.lltRegister).visibility)
        card<View>(main, R.id.btnRegister).performClick()
        Await.until { shown<PrepaidTermConditionRegisterFragment>(main) != null }
        val terms = shown<PrepaidTermConditionRegisterFragment>(main)!!.requireView()
        // Register stays disabled until the confirm checkbox row is tapped just below.
        assertTrue(!terms.findViewById<View>(R.id.btnRegister).isEnabled)
        terms.findViewById<View>(R.id.layoutCheckboxConfirm).performClick()
        terms.findViewById<View>(R.id.btnRegister).performClick()

        Await.until { shown<PrepaidPinSetupFragment>(main) != null }
        enterPin(shown<PrepaidPinSetupFragment>(main)!!.requireView().findViewById(R.id.pinViewCreatePin), "135790")
        // The confirm step is looked up by its tag, and its view must exist before the second PIN
        // is typed; it must match the first, 135790.
        Await.until { main.supportFragmentManager.findFragmentByTag("PrepaidPinSetupFragmentConfirmPrepaid")?.view != null }
        val confirm = main.supportFragmentManager.findFragmentByTag("PrepaidPinSetupFragmentConfirmPrepaid")!!
        enterPin(confirm.requireView().findViewById(R.id.pinViewConfirmPin), "135790")

        // The settings screen opens and the card, read again from the server, offers the wallet's actions.
        Await.until { shown<PrepaidSettingFragment>(main) != null && shown<PrepaidPinSetupFragment>(main) == null }
        // After registering, home's card is read again and swaps the register row for the action
        // row.
        Await.until { card<View>(main, R.id.lltAction).visibility == View.VISIBLE }
        assertEquals(View.GONE, card<View>(main, R.id.lltRegister).visibility)

        // The settings card, filled once the wallet is read, shows its balance behind the PIN.
        val settings = shown<PrepaidSettingFragment>(main)!!.requireView()
        // The settings screen's own card fills in only after the wallet is read; btnShowData is
        // tapped only then.
        Await.until { settings.findViewById<View>(R.id.lltAction).visibility == View.VISIBLE }
        settings.findViewById<View>(R.id.btnShowData).performClick()
        Await.until { shown<PinVerifyFragment>(main) != null }
        enterPin(shown<PinVerifyFragment>(main)!!.requireView().findViewById(R.id.pinViewConfirmPin), "135790")
        // The verify screen closing is the sign that the PIN was accepted; a newly registered
        // wallet holds 0đ.
        Await.until { shown<PinVerifyFragment>(main) == null }
        assertEquals("0đ", settings.findViewById<TextView>(R.id.tvwBalance).text.toString())
    }

    @Test
    fun balanceShowsOnlyAfterTheRightPin() {
        val main = walletOfAn()
        // Before any PIN the balance view is gone.
        assertEquals(View.GONE, card<View>(main, R.id.tvwBalance).visibility)
        card<View>(main, R.id.btnShowData).performClick()
        Await.until { shown<PinVerifyFragment>(main) != null }
        val pinView = shown<PinVerifyFragment>(main)!!.requireView().findViewById<View>(R.id.pinViewConfirmPin)

        enterPin(pinView, "111111")
        // A wrong PIN leaves the verify screen open, so the wait is for at least one verify-pin
        // request and for the pin row's alpha to be back at 1f before checking that the screen
        // stayed.
        Await.until { StubServer.get().requests().count { it == "POST /prepaid/app/verify-pin" } >= 1 && pinView.findViewById<View>(R.id.rvwPinView).alpha == 1f }
        assertTrue(shown<PinVerifyFragment>(main) != null)
        // The wrong PIN must not reveal the balance.
        assertEquals(View.GONE, card<View>(main, R.id.tvwBalance).visibility)

        // The same pin view takes the right PIN, since the screen stayed open; closing it then
        // reveals the balance.
        enterPin(pinView, "246810")
        Await.until { shown<PinVerifyFragment>(main) == null }
        assertEquals(View.VISIBLE, card<View>(main, R.id.tvwBalance).visibility)
        assertEquals("0đ", card<TextView>(main, R.id.tvwBalance).text.toString())
    }

    @Test
    fun settingsStopTheWalletAfterConfirmingItsBalance() {
        val main = walletOfAn()
        card<View>(main, R.id.btnSetting).performClick()
        Await.until { shown<PrepaidSettingFragment>(main) != null }
        val settings = shown<PrepaidSettingFragment>(main)!!.requireView()
        val rows = settings.findViewById<RecyclerView>(R.id.rvwContent)
        // The stop row sits near the end of the settings list, and RecyclerView creates only rows
        // it lays out, so each poll scrolls to the last item before looking for the label.
        Await.until { rows.scrollToPosition(rows.adapter!!.itemCount - 1); textView(settings, "Ngừng sử dụng ví") != null }

        (textView(settings, "Ngừng sử dụng ví")!!.parent.parent.parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The confirm dialog's message puts the prompt and the balance on two lines, joined by a
        // newline.
        assertEquals("Xác nhận huỷ đăng kí ví\nSố dư: 0đ", dialog.findViewById<TextView>(R.id.tvwMessage).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        Await.until { shown<PrepaidSettingFragment>(main) == null }
        // Home shows the stopped wallet as unregistered.
        assertEquals(View.VISIBLE, card<View>(main, R.id.lltRegister).visibility)
        // After stopping, home's card goes back to the register row and hides the action row.
        assertEquals(View.GONE, card<View>(main, R.id.lltAction).visibility)
    }

    @Test
    fun biometricRowStandsInForThePinOnceConfirmed() {
        // Robolectric's BiometricManager shadow reports that the device can authenticate with
        // strong biometrics.
        Shadow.extract<ShadowBiometricManager>(TCHApplication.instance.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val main = walletOfAn()
        card<View>(main, R.id.btnSetting).performClick()
        Await.until { shown<PrepaidSettingFragment>(main)?.view?.let { textView(it, "Sử dụng sinh trắc học thay mã pin") } != null }
        tapText(shown<PrepaidSettingFragment>(main)!!.requireView(), "Sử dụng sinh trắc học thay mã pin")
        // Tapping the biometric row opens a confirm dialog; confirming it asks for the PIN before
        // the biometric prompt opens.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        Await.until { shown<PinVerifyFragment>(main) != null }
        enterPin(shown<PinVerifyFragment>(main)!!.requireView().findViewById(R.id.pinViewConfirmPin), "246810")
        // ShadowBiometricPrompt stands in for the system prompt: the test waits for it to open,
        // then confirm reports success.
        Await.until { ShadowBiometricPrompt.isOpen() }
        ShadowBiometricPrompt.confirm()
        // UtilBioAuthorize reads the grant stored after the prompt succeeded.
        Await.until { UtilBioAuthorize(main).isBiometricGrant() }

        // The balance now asks the finger, not the PIN.
        AppManager.lastTimePrepaidVerify = 0
        // With the grace time reset just above, the balance tap must authenticate again, and the
        // biometric prompt must open with no PinVerifyFragment shown.
        card<View>(main, R.id.btnShowData).performClick()
        Await.until { ShadowBiometricPrompt.isOpen() }
        assertTrue(shown<PinVerifyFragment>(main) == null)
        ShadowBiometricPrompt.confirm()
        Await.until { card<View>(main, R.id.tvwBalance).visibility == View.VISIBLE }
    }

    @Test
    fun giftCardIsAppliedOnlyWithCodeAndSerial() {
        val main = walletOfAn()
        val giftCard = card<View>(main, R.id.lltMainItemView).findViewById<RecyclerView>(R.id.rvwContent).let { actions ->
            Await.until { actions.childCount == 3 }
            // The card's action list binds three rows, and the gift card is the third, at index 2.
            actions.getChildAt(2)
        }
        assertEquals("Gift card", giftCard.findViewById<TextView>(R.id.tvwAction).text.toString())
        giftCard.findViewById<View>(R.id.lltAction).performClick()
        Await.until { shown<PrepaidGiftCardInputFragment>(main) != null }
        val input = shown<PrepaidGiftCardInputFragment>(main)!!.requireView()

        input.findViewById<EditText>(R.id.edtCodeInput).setText("GC-50000")
        input.findViewById<EditText>(R.id.edtSerialInput).setText("1234")
        // With a four-character serial Apply stays disabled; with five, the tap goes through.
        assertTrue(!input.findViewById<View>(R.id.btnApply).isEnabled)
        input.findViewById<EditText>(R.id.edtSerialInput).setText("12345")
        input.findViewById<View>(R.id.btnApply).performClick()
        // The test ends once applying has reached the server's get-salt-password request.
        Await.until { StubServer.get().requests().contains("POST /prepaid/app/get-salt-password") }
    }
}
