/*
 * Gson model of one order's tracking. The tracking, cancel and rating calls of OrderAPI all answer
 * it, so after a cancel or a rating the caller gets the order as it now stands. Lists default to
 * empty and canCancel to false, so an absent key does not leave these null.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.common.config.CancelReasonsItem

/**
 * One order as its tracking shows it: code (ref), status (processing, done or cancel) with its
 * message, the steps it went through (logs), shipping type, store, address, queue number, lines,
 * total, payment state, whether it can still be cancelled and for which reasons, and its rating.
 */
class GetOrderTrackingResponse {
    @SerializedName("ref")
    var ref: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("logs")
    var logs: List<Log> = arrayListOf()

    @SerializedName("shipping_type")
    var shippingType: String? = null

    @SerializedName("store_name")
    var storeName: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * The queue number for pickup; null when the answer has none.
     */
    @SerializedName("pu_queue")
    var puQueue: Int? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("orderlines")
    var orderlines: ArrayList<OrderLine> = arrayListOf()

    @SerializedName("total_str")
    var totalStr: String? = null

    @SerializedName("payment_status")
    var paymentStatus: String? = null

    /**
     * Defaults to false when the answer leaves the key out.
     */
    @SerializedName("can_cancel")
    var canCancel: Boolean = false

    @SerializedName("cancel_reasons")
    var cancelReasons: List<CancelReasonsItem> = arrayListOf()

    @SerializedName("cancel_reason")
    var cancelReason: String? = null

    /**
     * The same rating type that OrderHistory uses; null while the order has no rating.
     */
    @SerializedName("rating")
    var rating: OrderHistory.OrderRating? = null

    /** A step of the order: what happened and when (seconds). */
    class Log {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("time")
        var time: Int? = null
    }
}
