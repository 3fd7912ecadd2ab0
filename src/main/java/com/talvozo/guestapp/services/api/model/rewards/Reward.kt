/*
 * One reward item: image, logo, text, discount rate, points and supplier from the server, plus
 * mutable fields kept on the client.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

data class Reward(
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("discount_rate")
        val discountRate: Int? = null,
        @SerializedName("point")
        val point: Int? = null,
        @SerializedName("supplier")
        val supplier: String? = null,
        @SerializedName("type")
        val typeApplyForShipping: List<String>? = null,
        var isBottomItem: Boolean = false,
        var headerText: String = "",
        var numBean:Int? = null,
        @Transient
        var categoryName: String? = null
)
