package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * The phone and the OTP the server sent to it.
 */
data class VerifyOTPPhoneNumberRequest(
    @SerializedName("phone")
    var phone: Phone = Phone(),

    @SerializedName("otp")
    var otp: String = ""
)
