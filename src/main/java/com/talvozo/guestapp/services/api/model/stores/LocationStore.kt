/*
 * Gson reads a store's coordinates; latLng has no backing field, so Gson neither reads nor writes
 * it, and it is computed on each access.
 */
package com.talvozo.guestapp.services.api.model.stores

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Coordinates of a store.
 */
class LocationStore {
    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("long")
    var long: Double? = null

    /** The store's position as a map point; null without both coordinates. */
    val latLng: LatLng?
        get() = if (lat != null && long != null) LatLng(lat!!, long!!) else null
}
