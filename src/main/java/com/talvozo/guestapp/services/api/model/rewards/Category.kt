package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * A category of rewards (e.g. drinks, partners) with its rewards.
 */
data class Category(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("rewards") val rewards: List<Reward> = ArrayList()
)
