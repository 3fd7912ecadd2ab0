/*
 * Body of PromotionDashboardResponse.result: rewards and campaigns, each defaulting to an empty
 * list.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

data class Result(
        @SerializedName("rewards")
        val rewards: List<Reward> = ArrayList(),
        @SerializedName("campaigns")
        val campaigns: List<Campaign> = ArrayList()
)
