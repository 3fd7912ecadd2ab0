/*
 * One notification entry as Gson reads it from the notifications response. It holds display text,
 * an icon, a deeplink, a read flag, an optional popup and tracking fields for source, medium,
 * campaign and URL. Every property is a mutable var. Only id and time are non-null; the rest
 * default to null.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import com.google.gson.annotations.SerializedName

class Notification(
        @SerializedName("popup") var popup: Popup? = null,
        @SerializedName("read") var read: Boolean? = null,
        @SerializedName("deeplink") var deeplink: String? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("id") var id: String = "",
        @SerializedName("time") var time: Long = 0L,
        @SerializedName("title") var title: String? = null,
        @SerializedName("maria_action_id") var mariaActionId: Int? = null,
        @SerializedName("source") var source: String? = null,
        @SerializedName("medium") var medium: String? = null,
        @SerializedName("campaign") var campaign: String? = null,
        @SerializedName("tracking_url") var trackingUrl: String? = null
)
