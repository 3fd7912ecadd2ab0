/*
 * Gson reads the voucher answer; when a key is missing, its list keeps the empty default instead
 * of becoming null.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * The user's vouchers, per shipping type, and the rewards on offer.
 */
class CouponsChannelResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("coupons")
    var couponResults: ArrayList<CouponsChannelResults> = arrayListOf()

    @SerializedName("rewards")
    var rewardResults: ArrayList<Reward> = arrayListOf()
}
