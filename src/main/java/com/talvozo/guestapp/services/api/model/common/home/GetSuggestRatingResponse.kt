/*
 * Gson model for the home/suggest-rating reply: a nullable server error and one order history.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError
import com.talvozo.guestapp.services.api.model.orders.OrderHistory

class GetSuggestRatingResponse {

    @SerializedName("error")
    var error: ServerError? = null

    /**
     * Read from the JSON key data, not order.
     */
    @SerializedName("data")
    var order: OrderHistory? = null
}
