package com.talvozo.guestapp.services.api.model.common.notification

import com.google.gson.annotations.SerializedName

/**
 * Marks one notification read; trackingUrl is the notification's tracking link, if any.
 */
data class ReadNotificationRequest(
    @SerializedName("id") val id: String,
    @SerializedName("tracking_url") val trackingUrl: String? = null
)
