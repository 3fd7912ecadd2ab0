/*
 * Parcelable Gson model splitting a phone into region code and number; @Parcelize generates the
 * parcel code.
 */
package com.talvozo.guestapp.services.api.model.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Phone (
    @SerializedName("region_code")
    var regionCode: String? = "+84",
    @SerializedName("phone_number")
    var phoneNumber: String = ""
) : Parcelable
