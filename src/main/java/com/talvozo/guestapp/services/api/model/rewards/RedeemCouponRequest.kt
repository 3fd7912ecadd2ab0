/*
 * Request body that sends a coupon code under the JSON key coupon_code.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

class RedeemCouponRequest {
    @SerializedName("coupon_code")
    var couponCode: String = ""
}
