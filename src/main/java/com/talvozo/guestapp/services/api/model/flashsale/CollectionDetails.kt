/*
 * Gson model of one collection from GetCollectionDetailsResponse, with its menus and discount
 * window.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.orders.Menu

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults; positionIndex is transient, so Gson neither reads nor writes it.
 */
data class CollectionDetails(
    @SerializedName("image") var image: String? = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("discount_end") var discountEnd: Long = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("discount_start") var discountStart: Long = 0,
    @SerializedName("menu") var menus: List<Menu> = ArrayList(),
    @Transient var positionIndex: Int? = null
)
