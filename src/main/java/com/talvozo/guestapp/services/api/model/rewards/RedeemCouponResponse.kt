/*
 * Response to a coupon redemption, with the redeemed Campaign and an error, both nullable.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class RedeemCouponResponse {
    @SerializedName("result")
    var campain: Campaign? = null

    @SerializedName("error")
    var error: ServerError? = null
}
