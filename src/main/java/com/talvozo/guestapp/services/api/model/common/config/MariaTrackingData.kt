/*
 * Holds one tracking event's fields under snake_case JSON keys; every field has a default, so keys
 * absent from the JSON leave an empty string or zero rather than null.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MariaTrackingData(
    @SerializedName("event_type") val eventType: String = "",
    @SerializedName("app_user_id") val appUserId: Int = 0,
    @SerializedName("notification_id") val notificationId: String = "",
    @SerializedName("brand") val brand: String = "",
    @SerializedName("maria_action_id") val mariaActionId: Int = 0,
    @SerializedName("message") val message: String = "",
)
