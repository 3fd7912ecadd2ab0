/*
 * Open so other request bodies can extend it and reuse these fields. Each field maps to a
 * snake_case key. The position is sent as lat and long, while storeId and screen_tag go as
 * integers.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

/**
 * Where and how the user orders: position, shipping type, store and the screen asking.
 */
open class GetRecommendProductsRequest : BaseRequestModel() {
    @SerializedName("lat")
    var latitude: Double? = null

    @SerializedName("long")
    var longitude: Double? = null

    @SerializedName("shipping_type")
    var shippingType: String? = null

    @SerializedName("store_id")
    var storeId: Int? = null

    @SerializedName("screen_tag")
    var screen_tag: Int? = null
}
