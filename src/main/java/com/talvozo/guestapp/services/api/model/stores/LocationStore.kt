package com.talvozo.guestapp.services.api.model.stores

import com.google.gson.annotations.SerializedName

/**
 * Coordinates of a store.
 */
class LocationStore {
    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("long")
    var long: Double? = null
}
