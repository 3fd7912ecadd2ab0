/*
 * Gson model for the pop-up, where every field may be null. buttons reuses the ButtonsItem type of
 * notifications, so the pop-up and notifications share one button shape and trackingUrl is a
 * separate field.
 */
package com.talvozo.guestapp.services.api.model.common.media

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.common.notification.ButtonsItem

/**
 * The pop-up (lightbox) banner shown on home.
 */
class Banner {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("buttons")
    var buttons: List<ButtonsItem>? = null

    @SerializedName("tracking_url")
    var trackingUrl: String? = null
}
