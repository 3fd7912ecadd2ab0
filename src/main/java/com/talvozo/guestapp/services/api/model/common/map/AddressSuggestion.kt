package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName

/**
 * A place the user can order to: its position.
 */
class AddressSuggestion(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null
)
