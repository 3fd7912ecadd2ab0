/*
 * Gson-parsed reply holding an optional ServerError and a collections list that starts empty when
 * the key is missing.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class GetCollectionsResponse(
    @SerializedName("error") var error: ServerError? = null,
    @SerializedName("collections") var collections: List<CollectionDetails> = arrayListOf()
)
