package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** Marks the product productId as the member's favourite (isFavourite true) or unmarks it. */
class FavouriteProductRequest(
    @SerializedName("product_id") var productId: String,
    @SerializedName("is_favourite") var isFavourite: Boolean
)
