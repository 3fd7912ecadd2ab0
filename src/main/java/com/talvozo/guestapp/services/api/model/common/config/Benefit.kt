package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A benefit of a rank: its icon and name.
 */
@Keep
data class Benefit(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null
)
