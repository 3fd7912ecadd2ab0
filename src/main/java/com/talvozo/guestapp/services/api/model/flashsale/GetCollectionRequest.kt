/*
 * Request body shared by every CollectionAPI call.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import com.google.gson.annotations.SerializedName

/**
 * Coordinates default to -1.0 and screenTag to 0, the value of CollectionScreenTag.ALL; id stays
 * null unless set.
 */
data class GetCollectionRequest(
    @SerializedName("store_id") var storeId: Int? = 0,
    @SerializedName("screen_tag") var screenTag: Int? = 0,
    @SerializedName("type") var type: String? = "",
    @SerializedName("lat") var lat: Double = -1.0,
    @SerializedName("long") var long: Double = -1.0,
    @SerializedName("id") var id:String? = null
)
