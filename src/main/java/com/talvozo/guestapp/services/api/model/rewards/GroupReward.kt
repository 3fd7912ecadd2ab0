/*
 * One group of Reward items from the dashboard, carrying its name, id and a numeric style, all
 * nullable.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

data class GroupReward(
        @SerializedName("rewards")
        val rewards: List<Reward> = ArrayList(),
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("style")
        val style: Int? = null
)
