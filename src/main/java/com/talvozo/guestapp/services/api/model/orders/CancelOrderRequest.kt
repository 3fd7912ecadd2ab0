package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Cancels the order ref for the reason reasonId (a CancelReasonsItem id). */
@Parcelize
class CancelOrderRequest(
    @SerializedName("ref") var ref: String? = null,
    @SerializedName("reason_id") var reasonId: String? = null
) : Parcelable
