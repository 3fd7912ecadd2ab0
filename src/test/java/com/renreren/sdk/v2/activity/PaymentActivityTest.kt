/*
 * Drives the RenreRen payment screens in Robolectric against a RenreRenPaymentServer started on
 * port 0 before each test and stopped after. Its URL is published as the renreren.server system
 * property before any activity is built. Each flow starts from paymentIntent, the Intent the SDK
 * builds for a merchant, then runs PaymentActivity and the screens it leads to. runUntil pumps the
 * main looper until the activity finishes or starts a child for result. The server's challenge and
 * paid settings decide which path a test follows: OTP, a 3-D Secure page, or the wallet app and
 * its install screen.
 */
package com.renreren.sdk.v2.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import android.widget.EditText
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.RenreRenSdk
import com.renreren.sdk.v2.activity.view.JsBridge
import com.renreren.sdk.v2.stub.RenreRenPaymentServer
import com.renreren.sdk.v2.stub.RenreRenWalletApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentActivityTest {

    private lateinit var server: RenreRenPaymentServer
    private val order = """{"orderId":"A-17","payableAmount":45000,"currency":"VND","itemName":"Latte"}"""

    @Before
    fun start() {
        server = RenreRenPaymentServer.start(0)
        System.setProperty("renreren.server", server.url())
    }

    @After
    fun stop() = server.stop()

    /** The merchant's call, as the RN module makes it: the Intent PaymentActivity is started with. */
    private fun paymentIntent(orderJson: String): Intent {
        // A throwaway merchant Activity only serves to capture the Intent that
        // makePaymentInRenreRen starts for result.
        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        RenreRenSdk.makePaymentInRenreRen(merchant, orderJson)
        val started = shadowOf(merchant).nextStartedActivityForResult
        assertEquals(8194, started.requestCode)
        return started.intent
    }

    /**
     * Checks up to 200 times, idling the main looper and then sleeping 20 ms after each failed
     * check. A flow therefore gets roughly 4 seconds plus the idle work before the AssertionError,
     * and the sleeps give the server's replies time to arrive.
     */
    private fun <T : Activity> runUntil(activity: T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(activity)) return activity
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the payment stand-in")
    }

    /**
     * Stops when PaymentActivity finishes or starts a child for result. In the second case the
     * child is saved in started, because reading nextStartedActivityForResult removes it, and a
     * second read would not return it.
     */
    private fun runPayment(orderJson: String = order) =
        runUntil(Robolectric.buildActivity(PaymentActivity::class.java, paymentIntent(orderJson)).setup().get()) {
            it.isFinishing || shadowOf(it).nextStartedActivityForResult?.also { s -> started = s } != null
        }

    /**
     * Set only by runPayment's check; tests that expect a child screen read it with !!.
     */
    private var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null

    @Test
    fun paymentRunsAgainstTheServerAndStaysUnpaid() {
        val activity = runPayment()
        // The activity finishes with RESULT_OK even though the payment stays unpaid. The outcome
        // is in the extras, here order_staus 5 together with error_msg unpaid.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(5, result.getIntExtra("order_staus", -1))
        assertEquals("unpaid", result.getStringExtra("error_msg"))
        assertEquals("A-17", result.getStringExtra("air_pay_merchant_order_id"))
    }

    @Test
    fun invalidOrderEndsWithTheServerError() {
        // A zero amount with no currency or item name, for which the test expects order_staus 2.
        val activity = runPayment("""{"orderId":"A-18","payableAmount":0}""")
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("order_staus", -1))
    }

    @Test
    fun otpIsAskedForThenSentBack() {
        // With these settings, runPayment stops when PaymentActivity starts Otp3dsActivity for
        // result with request code 4369.
        server.setChallenge(2)
        server.setPaid(true)
        val payment = runPayment()
        val otpRequest = started!!
        assertEquals(4369, otpRequest.requestCode)
        val otp = Robolectric.buildActivity(Otp3dsActivity::class.java, otpRequest.intent).setup().get()
        otp.findViewById<EditText>(R.id.edtOtp).setText("123456")
        otp.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("123456", shadowOf(otp).resultIntent.getStringExtra("OTP"))
        // receiveResult hands the OTP screen's result to PaymentActivity as onActivityResult
        // would. Since the server was set to paid, the payment must then finish with order_staus
        // 0.
        shadowOf(payment).receiveResult(otpRequest.intent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        runUntil(payment) { it.isFinishing }
        assertEquals(0, shadowOf(payment).resultIntent.getIntExtra("order_staus", -1))
    }

    @Test
    fun threeDSecurePagePostsItsFormAndReturnsPaRes() {
        // The page is loaded as data and holds a form that posts to the server's 3ds/acs, with
        // TermUrl pointing at 3ds/term.
        server.setChallenge(1)
        runPayment()
        val otp = Robolectric.buildActivity(Otp3dsActivity::class.java, started!!.intent).setup().get()
        val webView = otp.findViewById<WebView>(R.id.webView)
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("action=\"${server.url()}3ds/acs\""))
        assertTrue(page.contains("name=\"TermUrl\" value=\"${server.url()}3ds/term\""))
        // Finishing on the term URL makes the client load a javascript: URL calling
        // HTMLOUT.getData. The test then calls that bridge directly with a PaRes value.
        shadowOf(webView).webViewClient.onPageFinished(webView, server.url() + "3ds/term")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:window.HTMLOUT.getData"))
        (shadowOf(webView).getJavascriptInterface("HTMLOUT") as JsBridge).getData("PARES-x", "x")
        // Idling lets the bridge call's work reach the activity before its result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PARES-x", shadowOf(otp).resultIntent.getStringExtra("PaRes"))
    }

    /**
     * Sets challenge 3, waits until the use-RenreRen button is visible, taps it, and returns the
     * next Intent started. Other tests hand that Intent to the install screen or to the gateway.
     */
    private fun payInWalletApp(): Intent {
        server.setChallenge(3)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, paymentIntent(order)).setup().get()
        val pay = payment.findViewById<View>(R.id.btnUseRenreRen)
        runUntil(payment) { pay.visibility == View.VISIBLE }
        pay.performClick()
        return shadowOf(payment).nextStartedActivity
    }

    @Test
    fun withoutTheWalletAppTheInstallScreenOpensTheStore() {
        val install = payInWalletApp()
        val screen = Robolectric.buildActivity(RenreRenInstallationActivity::class.java, install).setup().get()
        val next = screen.findViewById<TextView>(R.id.btnNextAction)
        assertEquals(screen.getString(R.string.airpaysdk_button_install), next.text.toString())
        next.performClick()
        // The install button opens the market details URI for the wallet package.
        assertEquals("market://details?id=com.beeasy.toppay", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun installScreenHelpLoadsTheFaqPage() {
        val screen = Robolectric.buildActivity(RenreRenInstallationActivity::class.java, payInWalletApp()).setup().get()
        screen.findViewById<View>(R.id.tvHelp).performClick()
        val help = Robolectric.buildActivity(InformativeWebViewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(screen.getString(R.string.renreren_faq_url), shadowOf(help.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun walletInstalledInABatchBeforeTheLastOneIsDetected() {
        val screen = Robolectric.buildActivity(RenreRenInstallationActivity::class.java, payInWalletApp()).setup().get()
        val next = screen.findViewById<TextView>(R.id.btnNextAction)
        next.performClick()
        // the store installs the wallet app between two polls, with other apps changing around it
        installWalletApp()
        val pm = shadowOf(screen.packageManager)
        pm.addChangedPackage(0, "com.example.other")
        pm.addChangedPackage(1, "com.beeasy.toppay")
        pm.addChangedPackage(2, "com.example.other")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(screen.getString(R.string.airpaysdk_button_continue), next.text.toString())
    }

    /**
     * Registers the wallet package together with a launcher MAIN activity, so it can be found both
     * as installed and as launchable.
     */
    private fun installWalletApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.beeasy.toppay"
            applicationInfo = ApplicationInfo().apply { packageName = "com.beeasy.toppay" }
            longVersionCode = 70000
        })
        val main = ComponentName("com.beeasy.toppay", "com.beeasy.toppay.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * With the wallet installed, the gateway launches the wallet's package.
     * RenreRenWalletApp.reply builds the wallet's answer, and newIntent delivers it to the running
     * gateway. For a failed reply the test expects order_staus 104 and error code 5.
     */
    @Test
    fun walletAppReplyComesBackThroughTheGateway() {
        installWalletApp()
        val gateway = Robolectric.buildActivity(MerchantGatewayActivity::class.java, payInWalletApp()).setup()
        val launch = shadowOf(gateway.get()).nextStartedActivity
        assertEquals("com.beeasy.toppay", launch.component!!.packageName)
        gateway.newIntent(RenreRenWalletApp.reply(launch, false))
        val result = shadowOf(gateway.get()).resultIntent
        assertEquals(104, result.getIntExtra("order_staus", -1))
        assertEquals(5, result.getIntExtra("com.renreren.KEY.ERROR_CODE", -1))
    }

    @Test
    fun aGatewayRecreatedWhileTheWalletAppIsInFrontStillReturnsTheOrder() {
        installWalletApp()
        val gateway = Robolectric.buildActivity(MerchantGatewayActivity::class.java, payInWalletApp()).setup()
        val launch = shadowOf(gateway.get()).nextStartedActivity
        // recreate destroys and rebuilds the gateway while the wallet is in front. The order must
        // survive this, which the test checks by the merchant order id still being in the result.
        gateway.recreate()
        gateway.newIntent(RenreRenWalletApp.reply(launch, false))
        val result = shadowOf(gateway.get()).resultIntent
        assertEquals(104, result.getIntExtra("order_staus", -1))
        assertTrue(result.hasExtra("air_pay_merchant_order_id"))
    }

    @Test
    fun cancellingOtpFailsThePayment() {
        server.setChallenge(2)
        val payment = runPayment()
        val otp = Robolectric.buildActivity(Otp3dsActivity::class.java, started!!.intent).setup().get()
        otp.findViewById<View>(R.id.btnCancel).performClick()
        // The test delivers RESULT_OK together with the cancelled screen's extras, so the failure,
        // order_staus 104, must come from those extras.
        shadowOf(payment).receiveResult(started!!.intent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        assertEquals(104, shadowOf(payment).resultIntent.getIntExtra("order_staus", -1))
    }
}
