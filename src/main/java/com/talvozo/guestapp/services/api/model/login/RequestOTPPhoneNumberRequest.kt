/*
 * Request body for asking for an OTP: regionCode holds a whole Phone, sent under the "phone" key.
 */
package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName

data class RequestOTPPhoneNumberRequest(
    @SerializedName("phone")
    var regionCode: Phone = Phone(),

    @SerializedName("hostkey")
    var hostkey: String? = null
)
