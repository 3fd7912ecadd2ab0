/*
 * Body of orders/tracking and an open base class; ref names the order to track.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** Asks for the tracking of the order ref. */
open class GetOrderTrackingRequest {
    @SerializedName("ref")
    var ref: String? = null
}
