/*
 * Reward dashboard payload: categories and groups, each defaulting to empty, plus an optional
 * ServerError.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class GetRewardDashboard {
    @SerializedName("categories")
    val categories: List<Category> = ArrayList()

    @SerializedName("groups")
    val groups: List<GroupReward> = ArrayList()

    @SerializedName("error")
    var error: ServerError? = null
        /**
         * Gson fills the field reflectively despite the private setter.
         */
        private set
}
