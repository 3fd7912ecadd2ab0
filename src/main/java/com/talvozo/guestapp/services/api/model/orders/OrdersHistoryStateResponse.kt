/*
 * Gson model shared by the history and reorder calls; histories defaults to an empty list.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** The user's past orders in one state (done ones for reordering). */
class OrdersHistoryStateResponse {
    @SerializedName("histories")
    var histories: List<OrderHistory> = arrayListOf()
}
