/*
 * Request body holding one reward id.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * Body naming one reward: asked for its detail, or (as RedeemRewardRequest) redeemed.
 */
open class RewardDetailRequest {
    /**
     * Non-null, so Gson always writes reward_id; set it before the call.
     */
    @SerializedName("reward_id")
    var rewardId: String = ""
}
