package com.talvozo.guestapp.services.api.model.common.map

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A place the user can order to: its position.
 */
class AddressSuggestion(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null
) {
    /** The position as a map point; null without both coordinates. */
    val latLng: LatLng?
        get() = if (lat != null && lng != null) LatLng(lat!!, lng!!) else null
}
