/*
 * Sign-up request body sending a Facebook id and token under snake_case keys; both are non-null.
 */
package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName

data class SignUpWithFacebookRequest(
    @SerializedName("facebook_id")
    var facebookId: String,

    @SerializedName("facebook_token")
    var facebookToken: String
)
