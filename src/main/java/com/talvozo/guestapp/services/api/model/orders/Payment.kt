/*
 * Gson model of a payment method, sent with the cart and answered as the list of methods that can
 * be used.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * How an order is paid: method is one of the method names below; text, image and desc are how the
 * payment choice shows it, shippingTypes the shipping methods it may pay for.
 */
class Payment(
    @SerializedName("method")
    var method: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("shipping_types")
    var shippingTypes: List<String>? = null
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
