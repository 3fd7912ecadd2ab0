/*
 * Gson model for the home/recommend-product reply: a nullable server error, a title and a mutable
 * list of recommended products.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

import java.util.ArrayList

class GetRecommendProductsResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("products")
    var products: ArrayList<RecommendedProduct>? = null
}
