/*
 * Gson model of one past order, listed by both the history call and the reorder call; its nested
 * OrderRating is also used by the order tracking.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A past order of the user: its code (ref), shipping type, time (seconds), address, the names of
 * its products, the total as display text, its order type, store and rating.
 */
class OrderHistory {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("ref")
    var ref: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Seconds, held as an Int; null when the answer has none.
     */
    @SerializedName("time")
    var time: Int? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * Only the products' names, not their order lines; empty when the key is absent.
     */
    @SerializedName("products")
    var products: List<String> = arrayListOf()

    @SerializedName("total_str")
    var totalStr: String? = null

    @SerializedName("order_type")
    var orderType: String? = null

    @SerializedName("store_name")
    var storeName: String? = null

    /** The user's rating of the order; null while it is not rated. */
    @SerializedName("rating")
    var rating: OrderRating? = null

    /** Stars given to an order (1 to 5). */
    class OrderRating {
        @SerializedName("rating")
        var rating: Int? = null
    }
}
