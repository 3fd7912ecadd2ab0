package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * A voucher of the member, known by the code printed on it (barcode).
 */
class Coupon(
    @SerializedName("barcode")
    var barcode: String? = null
)
