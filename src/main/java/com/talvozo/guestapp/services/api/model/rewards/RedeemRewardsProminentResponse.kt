/*
 * Response listing prominent rewards in a mutable ArrayList that starts empty, alongside an
 * optional ServerError.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class RedeemRewardsProminentResponse {
    @SerializedName("rewards")
    val rewards: ArrayList<Reward> = ArrayList()

    @SerializedName("error")
    var error: ServerError? = null
}
