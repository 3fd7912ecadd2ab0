/*
 * success stays null when the key is missing, so callers must tell null apart from false.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of auth/verify-recaptcha.
 */
class PostVerifyRecaptchaResponse : BaseResponseModel() {
    @SerializedName("success")
    var success: Boolean? = null
}
