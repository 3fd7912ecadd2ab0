package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A rating category (e.g. the drinks, the service) and the short remarks a user may tick for it. */
@Keep
data class RatingOrder(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("hints") val hints: List<String> = arrayListOf()
)
