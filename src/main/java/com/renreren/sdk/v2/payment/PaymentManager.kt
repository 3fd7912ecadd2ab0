package com.renreren.sdk.v2.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.data.PaymentData
import com.renreren.sdk.v2.data.PaymentResponse
import com.renreren.sdk.v2.util.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.Executors

/**
 * Talks to the RenreRen payment server: initPayment then execPayment (again after OTP / 3-D Secure).
 * Each call publishes state 1 (processing) at once and state 2 / 3 with the answer on paymentState.
 * The server's address is the setting "renreren.server" (a system property), by default on this machine.
 */
object PaymentManager {

    private val state = MutableLiveData<PaymentStateEvent>()
    val paymentState: LiveData<PaymentStateEvent> get() = state

    private val executor = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()
    private val gson = Gson()

    private val serverUrl: String
        get() = System.getProperty("renreren.server", "http://127.0.0.1:8089/renreren/")

    fun initPayment(paymentData: PaymentData, order: Order, options: Map<String, String>?) {
        call(paymentData, 2, "payment/init", mapOf("requestId" to paymentData.requestId, "order" to order, "options" to options))
    }

    fun execPayment(paymentData: PaymentData, paymentKey: String, reqToken: String? = null) {
        call(paymentData, 3, "payment/exec", mapOf("paymentKey" to paymentKey, "reqToken" to reqToken))
    }

    private fun call(paymentData: PaymentData, answeredState: Int, path: String, body: Map<String, Any?>) {
        state.value = PaymentStateEvent(paymentData, 1, null)
        val request = Request.Builder()
            .url(serverUrl + path)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        executor.execute {
            val response = try {
                client.newCall(request).execute().use {
                    if (it.isSuccessful) gson.fromJson(it.body!!.charStream(), PaymentResponse::class.java) else null
                }
            } catch (e: Exception) {
                Logger.log("PaymentManager.$path: $e")
                null
            }
            state.postValue(PaymentStateEvent(paymentData, answeredState, response))
        }
    }
}
