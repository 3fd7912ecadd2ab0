/*
 * Response to the OTP request; error stays null when the JSON has no "error" object.
 */
package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class RequestOTPPhoneNumberResponse(
    @SerializedName("error")
    var error: ServerError? = null
)
