/*
 * Gson model of the orders/processing answer; processing defaults to an empty list when the key is
 * absent.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** The user's orders still in progress. */
class GetOrdersProcessingResponse {
    @SerializedName("processing")
    var processing: List<OrderProcessing> = arrayListOf()
}
