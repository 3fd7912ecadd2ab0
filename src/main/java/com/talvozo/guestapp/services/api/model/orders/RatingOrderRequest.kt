/*
 * Body of orders/rating. rating defaults to 0, and hints and products to empty lists, so a request
 * built with only ref sends those defaults.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** The rating of the order ref: its stars (1 to 5), the remarks ticked, and a like or dislike per product. */
class RatingOrderRequest(
    @SerializedName("ref") var ref: String? = null,
    @SerializedName("rating") var rating: Int = 0,
    @SerializedName("hints") var hints: List<String> = arrayListOf(),
    @SerializedName("products") var products: List<ProductRating> = arrayListOf()
) {
    class ProductRating(
        @SerializedName("product_id") var productId: String? = null,
        @SerializedName("like") var like: Boolean? = null
    )
}
