/*
 * Gson-mapped product lookup reply with an optional ServerError and Product, each null when its
 * key is missing.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class GetProductDetailResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("product")
    var product: Product? = null
}
