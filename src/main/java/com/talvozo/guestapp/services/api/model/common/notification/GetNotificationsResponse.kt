/*
 * Response body for a notifications request, read by Gson into a list of notifications, an unread
 * count and an optional server error.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

open class GetNotificationsResponse (
        @SerializedName("data") val data: List<Notification> = arrayListOf(),
        @SerializedName("unread") val unread: Int? = null,
        @SerializedName("error") val error: ServerError? = null
)
