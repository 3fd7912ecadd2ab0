/*
 * Groups rating orders into store and delivery lists, each empty rather than null when its key is
 * absent.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatingCategories(
    @SerializedName("stores") val stores: List<RatingOrder> = arrayListOf(),
    @SerializedName("deliveries") val deliveries: List<RatingOrder> = arrayListOf()
)
