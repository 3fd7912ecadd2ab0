package com.talvozo.guestapp.services.api.model.common.map

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A place the user can order to: its position, its name and full address, and how far it is
 * (metres).
 */
class AddressSuggestion @JvmOverloads constructor(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("full_address") var fullAddress: String? = null,
    @SerializedName("distance") var distance: Double? = null
) {
    /** The position as a map point; null without both coordinates. */
    val latLng: LatLng?
        get() = if (lat != null && lng != null) LatLng(lat!!, lng!!) else null
}
