/*
 * Reply from getCollectionsDetail: an optional ServerError, plus the object under the collection
 * key, stored in collectionDetail.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class GetCollectionDetailsResponse(
    @SerializedName("error") var error: ServerError? = null,
    @SerializedName("collection") var collectionDetail: CollectionDetails? = null
)
