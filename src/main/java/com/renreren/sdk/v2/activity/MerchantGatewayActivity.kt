/*
 * Relays a linking or payment request from the merchant app to an external app and turns that
 * app's reply into an activity result. The request comes in as a serializable extra, and onCreate
 * picks one of two launchers by its type code. Each launcher builds an intent and starts it, and
 * this activity then waits. The reply comes back through onNewIntent, which copies token, error
 * and user fields into a result intent and finishes. For payments, a PaymentData made before
 * launch survives recreation through saved state, so the reply's request id can be matched against
 * it.
 */
package com.renreren.sdk.v2.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.data.LinkingRequest
import com.renreren.sdk.v2.data.PaymentRequest
import com.renreren.sdk.v2.data.SdkInternalRequest
import com.renreren.sdk.v2.common.data.RenreRenConfig
import com.renreren.sdk.v2.common.data.PaymentData
import com.renreren.sdk.v2.util.ActivityHelper
import com.renreren.sdk.v2.util.error.ErrorMessages

/**
 * This activity is responsible for starting RenreRen to authorize a linking request or to make a Payment.
 * After RenreRen returns an error response/success to this Activity, it will finish and return result to Merchant App.
 */
class MerchantGatewayActivity : RenreRenBaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_FORWARD_RESULT passes the calling activity's pending result target to this
         * activity, so the result set here reaches whoever was waiting on the caller.
         */
        fun start(activity: Activity, request: SdkInternalRequest) {
            val intent = Intent(activity, MerchantGatewayActivity::class.java)
            intent.putExtra("key_request_data", request)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            activity.startActivity(intent)
        }

        /**
         * Requires that ActivityHelper can resolve the invoker to an activity. Assigning flags
         * replaces any others, leaving only FLAG_ACTIVITY_CLEAR_TOP, and ActivityHelper.start
         * launches from the invoker itself.
         */
        fun <T : Any> start(invoker: T, request: SdkInternalRequest) {
            val activity = ActivityHelper.activityOf(invoker)!!
            val intent = Intent(activity, MerchantGatewayActivity::class.java)
            intent.putExtra("key_request_data", request)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ActivityHelper.start(invoker, intent)
        }
    }

    /**
     * Set only by launchPaymentApp or by restoring saved state. While it is null, onNewIntent adds
     * no payment fields to the result.
     */
    private var gatewayState: PaymentData? = null
    /**
     * Evaluated once on first access, so the setIntent call in onNewIntent does not change the
     * request seen here.
     */
    private val requestLazy: Lazy<SdkInternalRequest?> = lazy {
        // this may return null when the extra is missing.
        intent.getSerializableExtra("key_request_data") as SdkInternalRequest?
    }
    private val requestData: SdkInternalRequest?
        get() = requestLazy.value

    /**
     * Any request that is not a LinkingRequest ends the activity at once. Otherwise an explicit
     * component intent carries the merchant, user, device secret, SDK version and this app's
     * package name to the named activity.
     */
    private fun launchLinkingApp() {
        val data = requestData
        if (data !is LinkingRequest) {
            finish()
            return
        }
        val componentName = ComponentName("com.beeasy.toppay", data.linkingActivity)
        val it = Intent()
        it.component = componentName
        it.putExtra("com.renreren.KEY.MERCHANT_ID", data.merchantId)
        it.putExtra("com.renreren.KEY.USER_ID", data.userId)
        it.putExtra("com.renreren.KEY.DEVICE_SECRET", data.deviceSecret)
        it.putExtra("com.renreren.KEY.SDK_VERSION", 6)
        it.putExtra("com.renreren.KEY.REQUIRED_RENREREN_VERSION", 65535)
        it.putExtra("com.renreren.KEY.MERCHANT_PROCESS", applicationContext.packageName)
        startActivity(it)
    }

    /**
     * A fresh PaymentData is created before the intent is built, because its requestId is both
     * sent as "renreren_request" and later compared in onNewIntent. This activity's own class name
     * is passed as the callback target.
     */
    private fun launchPaymentApp() {
        val data = requestData
        if (data !is PaymentRequest) {
            finish()
            return
        }
        gatewayState = PaymentData()
        val config = RenreRenConfig(6)
        val it = applicationContext.packageManager.getLaunchIntentForPackage("com.beeasy.toppay")!!
        it.putExtra("landing_url", data.redirectUrl)
        it.putExtra("order_source", data.orderSource)
        it.putExtra("renreren_request", gatewayState?.requestId)
        it.putExtra("air_third_app_package_name", applicationContext.packageName)
        it.putExtra("renreren_callback_activity", componentName.className)
        it.putExtra("payment_start_time", System.currentTimeMillis())
        it.putExtra("air_sdk_extra_data", config.toJson())
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_linking_gateway
    }

    override fun getBackgroundColor(): Int {
        return R.color.bg_color_white
    }

    override fun initViews() {
        // Nothing to initialize.
    }

    /**
     * User presses back on MerchantGatewayActivity; an error result is returned to the Merchant App.
     */
    override fun onBackPressed() {
        // Cancellation is still reported with RESULT_OK, so callers tell outcomes apart by error
        // code 5 and the status extra, not by result code.
        val it = Intent()
        it.putExtra("com.renreren.KEY.ERROR_CODE", 5)
        it.putExtra("order_staus", ErrorMessages.ORDER_CANCELLED)
        setResult(Activity.RESULT_OK, it)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the external app has already been launched, so only the saved request id
        // is restored. Without this return, a configuration change would launch the other app
        // again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_gateway_state")) {
                gatewayState = PaymentData(savedInstanceState.getInt("key_gateway_state"))
            }
            return
        }
        // A missing extra (null request) or an unrecognised type code falls through to else and
        // finishes without setting any result.
        when (requestData?.type) {
            8193 -> launchLinkingApp()
            8194 -> launchPaymentApp()
            else -> finish()
        }
    }

    /**
     * Only the requestId int is stored, and onCreate rebuilds PaymentData from it. Nothing is
     * written for linking requests.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        gatewayState?.let { outState.putInt("key_gateway_state", it.requestId) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent == null) {
            return
        }
        val renrerenToken = intent.getStringExtra("com.renreren.KEY.TOKEN")
        // Missing extras fall back to defaults: the error code reads as 1 and the backend status
        // as ORDER_FAILED before mapping.
        val errorCode = intent.getIntExtra("com.renreren.KEY.ERROR_CODE", 1)
        val errorMessage = intent.getStringExtra("com.renreren.KEY.ERROR_MSG")
        val mobileNumber = intent.getStringExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID")
        // map to backend status code
        val transactionBackendStatus = intent.getIntExtra("order_staus", ErrorMessages.ORDER_FAILED)
        val status =  ErrorMessages.mapOrderStatus(transactionBackendStatus)
        val sourceId = intent.getStringExtra("air_pay_merchant_order_id")
        val result = Intent()
        result.putExtra("com.renreren.KEY.TOKEN", renrerenToken)
        result.putExtra("com.renreren.KEY.ERROR_CODE", errorCode)
        result.putExtra("com.renreren.KEY.ERROR_MSG", errorMessage)
        result.putExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID", mobileNumber)
        // Add payment info if return from a payment
        val target = PaymentData(intent.getIntExtra("renreren_request", -1))
        // The payment fields are added only when this instance started a payment and the returned
        // "renreren_request" matches the PaymentData it sent; linking replies and foreign intents
        // carry only token and error fields.
        if (gatewayState != null && gatewayState == target) {
            result.putExtra("order_staus", status)
            result.putExtra("air_pay_merchant_order_id", sourceId)
        }
        // The result is always RESULT_OK; success or failure travels only in the error code and
        // status extras.
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
