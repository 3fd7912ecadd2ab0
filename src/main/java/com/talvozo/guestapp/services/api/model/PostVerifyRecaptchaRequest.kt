/*
 * Request body with a single field, sent under the JSON key token. It is null until the caller
 * sets it.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

/**
 * The captcha token to check.
 */
class PostVerifyRecaptchaRequest : BaseRequestModel() {
    @SerializedName("token")
    var token: String? = null
}
