package com.talvozo.guestapp.services.api.model.authen

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.login.Profile

/**
 * Outcome of a sign-in: the profile, its status (see login.Login constants) and the token.
 */
class AuthResponse(
    @Transient val error: Error? = null,
    @SerializedName("pre_fill") val preFill: PreFill? = null,
    @SerializedName("profile_status") val profileStatus: Int? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("profile") val profile: Profile? = null
)
