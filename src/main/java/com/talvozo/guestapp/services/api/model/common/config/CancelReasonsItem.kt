package com.talvozo.guestapp.services.api.model.common.config

import com.google.gson.annotations.SerializedName

/** A reason the user may give for cancelling an order: its code (id) and the text shown. */
data class CancelReasonsItem(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String
)
