package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * A voucher of the member, known by the code printed on it (barcode).
 */
class Coupon(
    @SerializedName("barcode")
    var barcode: String? = null
)
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A coupon code of a campaign: the barcode the cart applies.
 */
@Parcelize
data class Coupon(
    @SerializedName("barcode") val barcode: String? = null
) : Parcelable
