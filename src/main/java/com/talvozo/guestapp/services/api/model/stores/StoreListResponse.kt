/*
 * Gson reads stores/all; error comes from BaseResponseModel, and stores stays null when the key is
 * missing.
 */
package com.talvozo.guestapp.services.api.model.stores

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of stores/all.
 */
class StoreListResponse : BaseResponseModel() {
    @SerializedName("stores")
    var stores: ArrayList<Store>? = null
}
