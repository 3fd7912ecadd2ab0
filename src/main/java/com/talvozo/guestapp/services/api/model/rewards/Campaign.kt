package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * A voucher campaign the user holds.
 */
data class Campaign(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
)
