/*
 * Parcelable request body with an id, defaulting to empty, and an optional tracking URL,
 * serialized by Gson as id and tracking_url.
 */
package com.talvozo.guestapp.services.api.model.common.media

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class PostMediaReadPopupBannerRequest(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("tracking_url")
    var trackingUrl: String? = null

): Parcelable {

}
