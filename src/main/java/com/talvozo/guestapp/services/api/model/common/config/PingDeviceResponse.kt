/*
 * Ping reply; message and store id stay null when the response omits them.
 */
package com.talvozo.guestapp.services.api.model.common.config

import com.google.gson.annotations.SerializedName

class PingDeviceResponse {
    @SerializedName("message")
    val message: String? = null

    @SerializedName("store_id")
    val storeId: String? = null
}
