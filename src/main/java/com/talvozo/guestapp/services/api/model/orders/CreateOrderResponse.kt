package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A placed order: its reference and total.
 */
class CreateOrderResponse(
    @SerializedName("ref")
    var ref: String? = null,
    @SerializedName("total")
    var total: Int? = null
)
