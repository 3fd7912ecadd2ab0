package com.talvozo.guestapp.services.api.model.rewards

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
