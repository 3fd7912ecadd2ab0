/*
 * Message and status strings filled by Gson; each stays null if the key is absent.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import com.google.gson.annotations.SerializedName

class ContentState {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("status")
    val status: String? = null
}
