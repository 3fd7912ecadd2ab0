/*
 * Gson model of a table-service extra, sent in CalculateOrderRequest and answered in Order. active
 * is null, not false, when the answer leaves it out.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A table-service extra of an order ("0" is the one paid with beans): its text, its price as shown,
 * and whether the guest has it on.
 */
class OptionTableOrderDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("price_str")
    var priceStr: String? = null

    @SerializedName("active")
    var active: Boolean? = null
}
