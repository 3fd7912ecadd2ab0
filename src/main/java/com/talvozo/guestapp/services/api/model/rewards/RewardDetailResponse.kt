/*
 * Gson reads the rewards/detail answer, and each part stays null when its key is missing.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * A reward in full, and the campaign the user got from redeeming it (with its coupon codes), if any.
 */
class RewardDetailResponse {
    @SerializedName("reward")
    var reward: Reward? = null

    @SerializedName("campaign")
    var campaign: Campaign? = null

    /**
     * Filled from an error body, and reward and campaign may then be null.
     */
    @SerializedName("error")
    var error: ServerError? = null
}
