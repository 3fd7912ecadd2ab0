/*
 * Runs one payment for the order carried in the launching intent and returns the outcome to the
 * caller as intent extras. onCreate starts PaymentManager.initPayment and observes
 * PaymentManager.paymentState, and handlePaymentState passes on only the events whose PaymentData
 * equals the current one, sending init and exec responses to their handlers. Depending on the
 * status action, a response either finishes with a result, calls execPayment, opens Otp3dsActivity
 * or shows the Pay button after storing a redirect URL. The OTP/3DS screen reports back through
 * onActivityResult, which builds a request token and calls execPayment again with the saved
 * paymentKey. Every initPayment or execPayment call here gets a fresh PaymentData, which becomes
 * the only one whose state events are handled.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renreren.sdk.v2.RenreRenSdk
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.data.AuthResponse
import com.renreren.sdk.v2.data.PaymentRequest
import com.renreren.sdk.v2.data.PaymentResponse
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.payment.PaymentManager
import com.renreren.sdk.v2.payment.PaymentStateEvent
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.data.PaymentData
import com.renreren.sdk.v2.util.Logger
import com.renreren.sdk.v2.util.error.ErrorMessages

class PaymentActivity : RenreRenBaseActivity(), RenreRenActionBar.OnActionListener {
    /**
     * Set from the order in onCreate and returned with every result. It stays empty if the screen
     * finishes before the order is read.
     */
    private var merchantOrderId: String = ""
    /**
     * Identifies the request in flight. It is replaced before each PaymentManager call, so state
     * events that compare unequal to it, such as late events from an earlier call, are ignored by
     * handlePaymentState.
     */
    private var paymentData: PaymentData = PaymentData()
    /**
     * Holds the key from the init (or first exec) response so that the execPayment call made after
     * OTP/3DS in onActivityResult can reuse it.
     */
    private var paymentKey: String = ""

    private fun getRequestData(): PaymentRequest {
        return requestDataLazy.value
    }

    /**
     * Reads the request from the intent once, on first access. If the extra is missing, the cast
     * to the non-null PaymentRequest type throws.
     */
    private val requestDataLazy = lazy {
        intent.getSerializableExtra("key_request_data") as PaymentRequest
    }

    /**
     * The result code is always RESULT_OK, so the caller must read the outcome from the extras.
     * errorMsg is null when it is not given.
     */
    private fun finishWithResult(orderStatus: Int, errorMsg: String? = null) {
        val data = Intent()
        data.putExtra("order_staus", orderStatus)
        data.putExtra("air_pay_merchant_order_id", merchantOrderId)
        data.putExtra("error_msg", errorMsg)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * A null response finishes without calling setResult, so the caller gets Android's default
     * RESULT_CANCELED and no extras.
     */
    private fun handleInitPaymentResult(response: PaymentResponse?) {
        if (response == null) {
            Logger.log("PaymentActivity.handleInitPaymentResult(): NULL RESPONSE")
            finish()
            return
        }

        val responseStatus = response.status
        if (null != responseStatus) {
            // The log lines map the actions as 0 none, 2 OTP, 1 3DS and 3 redirect. Any other
            // value matches no branch and leaves the screen unchanged.
            when (responseStatus.action) {
                0 -> {
                    if (response.resultCode != 0) {
                        Logger.log("PaymentActivity.handleInitPaymentResult(): NONE - ERROR ${response.resultCode}")
                        finishWithResult(
                            response.resultCode,
                            responseStatus.message
                        )
                    } else {
                        Logger.log("PaymentActivity.handleInitPaymentResult(): NONE - Success")
                        showProcessing()
                        paymentData = PaymentData()
                        // The key is stored in the field here, unlike the status-less success path
                        // below. This lets a later OTP/3DS step in the exec handler keep this key
                        // instead of taking the exec response's key.
                        paymentKey = response.paymentKey ?: ""

                        PaymentManager.execPayment(
                            paymentData,
                            paymentKey = paymentKey
                        )
                    }
                }

                2 -> {
                    Logger.log("PaymentActivity.handleInitPaymentResult(): OTP")
                    showProcessing()
                    paymentKey = response.paymentKey ?: ""

                    // The second argument is true for OTP and false in the 3DS branch below.
                    // onActivityResult treats request code 4369 as the result of this screen.
                    Otp3dsActivity.start(
                        this,
                        true,
                        responseStatus.actionInfo,
                        responseStatus.message ?: ""
                    )
                }

                1 -> {
                    Logger.log("PaymentActivity.handleInitPaymentResult(): 3DS")
                    showProcessing()
                    paymentKey = response.paymentKey ?: ""
                    Otp3dsActivity.start(
                        this,
                        false,
                        responseStatus.actionInfo,
                        responseStatus.message ?: ""
                    )
                }

                3 -> {
                    Logger.log("PaymentActivity.handleInitPaymentResult(): Redirect")
                    showPayButton()
                    // The redirect URL is stored on the request object, so the Pay button handler
                    // passes it to payInRenreRen along with the rest of the request.
                    getRequestData().setRedirectUrl(responseStatus.actionInfo?.redirectUrl)
                }
            }
        } else {
            // responseStatus is null in this branch, so the message is always null. For example,
            // resultCode 5 finishes with status 5 and no error_msg.
            if (response.resultCode != 0) {
                Logger.log("PaymentActivity.handleInitPaymentResult(): ERROR ${response.resultCode}")
                finishWithResult(
                    response.resultCode,
                    responseStatus?.message
                )
            } else {
                Logger.log("PaymentActivity.handleInitPaymentResult(): Success")
                paymentData = PaymentData()

                // paymentKey is not saved here, so if the exec response then asks for OTP/3DS, the
                // field is still empty and is filled from that exec response.
                PaymentManager.execPayment(
                    paymentData,
                    paymentKey = response.paymentKey ?: ""
                )
            }
        }
    }

    private fun handlePaymentState(stateEvent: PaymentStateEvent?) {
        val data = stateEvent?.paymentData
        // Drops null events and events for any other PaymentData. For example, after
        // onActivityResult replaces paymentData, an event still arriving for the previous exec
        // call is ignored.
        if (null == stateEvent || paymentData != data) {
            Logger.log("PaymentActivity.handlePaymentState() - wrong request ${stateEvent?.paymentData?.requestId}")
            return
        }

        // State 0 only logs, 1 shows progress, 2 carries an init response and 3 an exec response.
        // Other states are ignored.
        when (stateEvent.state) {
            0 -> {
                Logger.log("PaymentActivity.handlePaymentState() - ${stateEvent.paymentData.requestId}")
            }

            1 -> {
                Logger.log("PaymentActivity.handlePaymentState() - PROCESSING - ${stateEvent.paymentData.requestId}")
                showProcessing()
            }

            2 -> {
                Logger.log("PaymentActivity.handlePaymentState() - INIT - ${stateEvent.paymentData.requestId}")
                handleInitPaymentResult(stateEvent.response)
            }

            3 -> {
                Logger.log("PaymentActivity.handlePaymentState() - EXEC - ${stateEvent.paymentData.requestId}")
                handleExecPaymentResult(stateEvent.response)
            }
        }
    }

    /**
     * Mirrors handleInitPaymentResult, except that a success with resultCode 0 finishes the screen
     * with that code instead of starting execPayment.
     */
    private fun handleExecPaymentResult(response: PaymentResponse?) {
        if (response == null) {
            Logger.log("PaymentActivity.handleExecPaymentResult(): NULL RESPONSE")
            finish()
            return
        }

        val responseStatus = response.status
        if (null != responseStatus) {
            when (responseStatus.action) {
                0 -> {
                    if (response.resultCode != 0) {
                        Logger.log("PaymentActivity.handleExecPaymentResult(): NONE - ERROR ${response.resultCode}")
                        finishWithResult(
                            response.resultCode,
                            responseStatus.message
                        )
                    } else {
                        Logger.log("PaymentActivity.handleExecPaymentResult(): NONE - Success")
                        finishWithResult(response.resultCode)
                    }
                }

                2 -> {
                    Logger.log("PaymentActivity.handleExecPaymentResult(): OTP")
                    showProcessing()
                    // A key already taken from the init response wins. The exec response's key is
                    // used only when the field is still empty.
                    if (TextUtils.isEmpty(paymentKey)) {
                        paymentKey = response.paymentKey ?: ""
                    }
                    Otp3dsActivity.start(
                        this,
                        true,
                        responseStatus.actionInfo,
                        responseStatus.message ?: ""
                    )
                }

                1 -> {
                    Logger.log("PaymentActivity.handleExecPaymentResult(): 3DS")
                    showProcessing()
                    if (TextUtils.isEmpty(paymentKey)) {
                        paymentKey = response.paymentKey ?: ""
                    }
                    Otp3dsActivity.start(
                        this,
                        false,
                        responseStatus.actionInfo,
                        responseStatus.message ?: ""
                    )
                }

                3 -> {
                    Logger.log("PaymentActivity.handleExecPaymentResult(): Redirect")
                    // Stores the redirect URL on the request so the Pay button handler passes it
                    // to payInRenreRen.
                    showPayButton()
                    getRequestData().setRedirectUrl(responseStatus.actionInfo?.redirectUrl)
                }
            }
        } else {
            // As in the init handler, responseStatus is null here, so an error finishes with a
            // null message.
            if (response.resultCode != 0) {
                Logger.log("PaymentActivity.handleExecPaymentResult(): ERROR ${response.resultCode}")
                finishWithResult(
                    response.resultCode,
                    responseStatus?.message
                )
            } else {
                Logger.log("PaymentActivity.handleExecPaymentResult(): Success")
                finishWithResult(response.resultCode)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment
    }

    override val statusBarColor: Int
        get() = R.color.status_bar_blue

    private lateinit var btnPay: Button
    private lateinit var tvInfo: TextView
    private lateinit var actionBar: RenreRenActionBar
    private lateinit var progressBar: View

    /**
     * Hides the Pay button and the action bar action while a request is running. Together with the
     * ignored back key, this leaves no way out of the screen until a response arrives.
     */
    protected fun showProcessing() {
        progressBar.visibility = View.VISIBLE
        btnPay.visibility = View.GONE
        actionBar.setActionVisible(false)
        tvInfo.setText(R.string.airpaysdk_label_order_processing)
    }

    /**
     * Used only for the redirect action. From this state the user either pays through
     * payInRenreRen or cancels via the action bar.
     */
    protected fun showPayButton() {
        progressBar.visibility = View.GONE
        btnPay.visibility = View.VISIBLE
        actionBar.setActionVisible(true)
        tvInfo.setText(R.string.airpaysdk_label_pay_with_renreren)
    }

    /**
     * Assigns the lateinit views that showProcessing and showPayButton use. Either method throws
     * if it runs before this one.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initViews() {
        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)
        btnPay = findViewById(R.id.btnUseRenreRen)
        // The SDK hands off to payInRenreRen and this screen closes without setting a result.
        btnPay.setOnClickListener {
            RenreRenSdk.payInRenreRen(
                this,
                getRequestData()
            )
            finish()
        }
        tvInfo = findViewById(R.id.tvInfo)
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * Back is ignored so that a payment in progress cannot be left without a result. The action
     * bar back button goes through finishWithResult(ErrorMessages.ORDER_CANCELLED) instead.
     */
    override fun onBackPressed() {
        // Do NOTHING
    }

    /**
     * Passes ORDER_CANCELLED as the order status, with no error message.
     */
    override fun onBackClicked() {
        finishWithResult(ErrorMessages.ORDER_CANCELLED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 4369: result of the OTP / 3DS screen
        if (requestCode == 4369) {
            if (resultCode == Activity.RESULT_OK) {
                // The error extra holds a status code. getIntExtra falls back to ORDER_FAILED when
                // no int value is stored under that name.
                if (data?.hasExtra("key_error_occurred") == true) {
                    finishWithResult(
                        data.getIntExtra(
                            "key_error_occurred",
                            ErrorMessages.ORDER_FAILED
                        )
                    )
                    return
                }

                val paRes = data?.getStringExtra("PaRes")
                val md = data?.getStringExtra("MD")
                val otp = data?.getStringExtra("OTP")
                // PaRes, MD and OTP are each nullable. Which of them are present depends on
                // whether the OTP or the 3DS screen returned.
                val authResponse = AuthResponse(paRes, md, otp)
                // A fresh PaymentData makes this exec call's events the only ones handled from now
                // on.
                paymentData = PaymentData()

                // Reuses the key saved from the earlier response. If none was saved, the field is
                // still empty here.
                PaymentManager.execPayment(
                    paymentData = paymentData,
                    paymentKey = paymentKey,
                    reqToken = authResponse.toRequestToken()
                )
            } else {
                // Any result other than RESULT_OK from the OTP/3DS screen, including the user
                // leaving it, ends the payment as ORDER_FAILED.
                finishWithResult(ErrorMessages.ORDER_FAILED)
            }
            return
        }

        // Request codes other than 4369 go to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an order, no payment is started and the screen closes without setting a result.
        if (getRequestData().order == null) {
            finish()
            return
        }

        val order = getRequestData().order as Order
        merchantOrderId = order.getOrderId()

        paymentData = PaymentData()
        // The observer is registered right after initPayment. Any event it receives for a
        // PaymentData other than this one is discarded by handlePaymentState.
        PaymentManager.initPayment(paymentData, order, getRequestData().options)
        PaymentManager.paymentState.observe(this, Observer<PaymentStateEvent> {
            handlePaymentState(it)
        })
    }

    companion object
}
