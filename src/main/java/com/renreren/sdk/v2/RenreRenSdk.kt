package com.renreren.sdk.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.renreren.sdk.v2.activity.MerchantGatewayActivity
import com.renreren.sdk.v2.activity.PaymentActivity
import com.renreren.sdk.v2.activity.RenreRenInstallationActivity
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.result.RenreRenPaymentResult
import com.renreren.sdk.v2.data.PaymentRequest
import com.renreren.sdk.v2.util.Logger
import com.renreren.sdk.v2.util.error.ErrorMessages

/**
 * The merchant app's entry: pay an order (PaymentActivity, started for a result with request code 8194)
 * and read the result. Payments the server sends to the wallet app (com.beeasy.toppay) go through
 * MerchantGatewayActivity, or the installation screen when the wallet app is missing or too old.
 */
object RenreRenSdk {

    private const val WALLET_PACKAGE = "com.beeasy.toppay"
    private const val REQUIRED_WALLET_VERSION = 65535L

    /** order: the order as JSON (keys as the fields of [Order]). */
    @JvmStatic
    fun makePaymentInRenreRen(activity: Activity?, order: String?) {
        if (activity == null) {
            Logger.log("RenreRenSdk.makePaymentInRenreRen(): no activity")
            return
        }
        val parsed = try {
            Gson().fromJson(order, Order::class.java)
        } catch (e: JsonParseException) {
            Logger.log("RenreRenSdk.makePaymentInRenreRen(): bad order $e")
            null
        }
        val request = PaymentRequest(parsed, HashMap())
        val it = Intent(activity, PaymentActivity::class.java)
        it.putExtra("key_request_data", request)
        activity.startActivityForResult(it, request.type)
    }

    /** The result of a payment started here; null for other request codes. */
    @JvmStatic
    fun parsePaymentResult(requestCode: Int, resultCode: Int, data: Intent?): RenreRenPaymentResult? {
        if (requestCode != 8194) {
            return null
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return RenreRenPaymentResult(ErrorMessages.ORDER_CANCELLED, null, null)
        }
        return RenreRenPaymentResult(
            data.getIntExtra("order_staus", ErrorMessages.ORDER_FAILED),
            data.getStringExtra("air_pay_merchant_order_id"),
            data.getStringExtra("error_msg") ?: data.getStringExtra("com.renreren.KEY.ERROR_MSG")
        )
    }

    /** Hands the payment to the wallet app, or to the installation screen first. */
    fun payInRenreRen(activity: Activity, request: PaymentRequest) {
        request.complete(findRenreRenApp(activity, true))
        if (request.state() == 0) {
            MerchantGatewayActivity.start(activity, request)
        } else {
            RenreRenInstallationActivity.launchNewTask(activity, request)
        }
    }

    /** 0 when the wallet app is there, 4097 when it is not installed, 4098 when [checkVersion] finds it too old. */
    fun findRenreRenApp(context: Context, checkVersion: Boolean): Int {
        val info = try {
            context.packageManager.getPackageInfo(WALLET_PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return 4097
        }
        return if (checkVersion && PackageInfoCompat.getLongVersionCode(info) < REQUIRED_WALLET_VERSION) 4098 else 0
    }
}
