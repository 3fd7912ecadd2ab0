/*
 * Sign-up reply that pairs an optional server error with the returned Profile, read by Gson from
 * the "error" and "profile" keys.
 */
package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class SignUpWithFacebookResponse(
    @SerializedName("error")
    var error: ServerError? = null,

    @SerializedName("profile")
    var profile: Profile
)
