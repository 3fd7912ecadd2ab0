/*
 * Describes one rank tier with min and max bounds, name, gradient colors, icon and benefits;
 * absent keys fall back to defaults such as id 1 and two copies of one hex color.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RankInfoItem(
    @SerializedName("min") var min: Int? = 0,
    @SerializedName("max") var max: Int? = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("id") var id: Int? = 1,
    @SerializedName("gradients") var gradients: List<String>? = arrayListOf("#E57905", "#E57905"),
    @SerializedName("icon") var icon: String? = "",
    @SerializedName("benefits") val benefits: List<Benefit>? = arrayListOf()
)
