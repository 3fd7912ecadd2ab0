package com.talvozo.guestapp.services.api.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A voucher campaign the user holds, with its coupon codes once they are given out. Parcelable: the
 * voucher screens pass it to the cart in the add-coupon broadcast.
 */
@Parcelize
data class Campaign(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("coupons") val coupons: List<Coupon>? = null,
    /** The group title the voucher list shows above the first campaign of a group; set on the app side. */
    var headerText: String? = null
) : Parcelable
