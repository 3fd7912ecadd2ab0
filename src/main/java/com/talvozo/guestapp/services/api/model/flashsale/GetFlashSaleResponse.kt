/*
 * Same shape as GetCollectionsResponse: an optional ServerError plus a collections list, empty
 * when the JSON omits that key.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class GetFlashSaleResponse(
    @SerializedName("error") var error: ServerError? = null,
    @SerializedName("collections") var collections: List<CollectionDetails> = arrayListOf()
)
