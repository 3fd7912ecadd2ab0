package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * The user's vouchers and the rewards on offer.
 */
class CouponsChannelResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("coupons")
    var couponResults: ArrayList<Campaign> = arrayListOf()

    @SerializedName("rewards")
    var rewardResults: ArrayList<Reward> = arrayListOf()
}
