/*
 * Gson reads the suggestion answer; the reward sits one level down, under suggest_reward.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Answer of rewards/suggest: the reward the user's beans can buy now, if any.
 */
class SuggestRewardsProminentResponse {
    @SerializedName("error")
    var error: ServerError? = null

    /**
     * Null when the key is missing; check it before reading reward.
     */
    @SerializedName("suggest_reward")
    var suggestReward: SuggestReward? = null

    class SuggestReward {
        @SerializedName("reward")
        var reward: Reward? = null
    }
}
