/*
 * Gson model of an order in progress, listed by orders/processing; every field stays null when the
 * answer leaves its key out.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * An order of the user still being made or delivered: its code (ref), queue number for pickup,
 * shipping type, a status message and image, and its lines. DONE and CANCEL are the order states
 * after which it leaves this list (as the push payload's order status names them).
 */
class OrderProcessing {
    /**
     * DONE and CANCEL are instance fields, not constants, so they can only be read through an
     * OrderProcessing object.
     */
    val DONE = "done"
    val CANCEL = "cancel"

    @SerializedName("ref")
    var ref: String? = null

    @SerializedName("pu_queue")
    var puQueue: Int? = null

    @SerializedName("shipping_type")
    var shippingType: String? = null

    @SerializedName("order_type_str")
    var orderTypeStr: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("orderlines")
    var orderlines: ArrayList<OrderLine>? = null
}
