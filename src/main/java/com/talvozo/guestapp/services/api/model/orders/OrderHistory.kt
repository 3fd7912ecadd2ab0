package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A past order of the user: its code (ref), shipping type, time (seconds), address, the names of
 * its products and the total as display text.
 */
class OrderHistory {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("ref")
    var ref: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("products")
    var products: List<String> = arrayListOf()

    @SerializedName("total_str")
    var totalStr: String? = null
}
