package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * The calculated cart, as the server answers it: the order with its prices and fee, and the
 * payment methods there are.
 */
class CalculateOrderResponse(
    @SerializedName("order")
    var order: Order? = null,
    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<Payment> = arrayListOf()
)
