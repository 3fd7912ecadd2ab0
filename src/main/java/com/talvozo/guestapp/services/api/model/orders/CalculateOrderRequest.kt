package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * The cart as sent to be calculated or placed: its lines, how it is served, how it is paid and
 * the coupon used.
 */
class CalculateOrderRequest(
    @SerializedName("order_lines")
    var orderLines: ArrayList<OrderLine>? = null,
    @SerializedName("shipping_type")
    var shippingType: String? = null,
    @SerializedName("payments")
    var payments: ArrayList<Payment> = arrayListOf(),
    @SerializedName("coupon_code")
    var couponCode: String? = null
)
