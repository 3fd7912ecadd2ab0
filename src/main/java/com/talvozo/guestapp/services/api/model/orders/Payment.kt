package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * How an order is paid: method is one of the method names below.
 */
class Payment(
    @SerializedName("method")
    var method: String? = null
) {
    @Transient
    val RENREREN = "renreren"
    @Transient
    val MOMO = "momo"
    @Transient
    val ZALOPAY = "zalopay"
    @Transient
    val ONETWOTHREEPAY = "123pay"
    @Transient
    val VNPAY = "vnpay"
    @Transient
    val COD = "cod"
}
