/*
 * Ping body carrying a barcode and a Firebase token, both null until set; toString returns the
 * body as Gson JSON.
 */
package com.talvozo.guestapp.services.api.model.common.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class PingDeviceRequest {
    @SerializedName("barcode")
    var barcode: String? = null

    @SerializedName("firebase_token")
    var firebaseToken: String? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
