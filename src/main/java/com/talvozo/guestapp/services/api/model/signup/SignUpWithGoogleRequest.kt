package com.talvozo.guestapp.services.api.model.signup

import com.google.gson.annotations.SerializedName

/**
 * The Google account id (the ID token's sub claim) and the ID token itself.
 */
data class SignUpWithGoogleRequest(
    @SerializedName("google_id")
    var googleId: String,

    @SerializedName("google_token")
    var googleToken: String
)
