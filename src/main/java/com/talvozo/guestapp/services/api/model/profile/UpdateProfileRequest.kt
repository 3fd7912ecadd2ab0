package com.talvozo.guestapp.services.api.model.profile

import com.google.gson.annotations.SerializedName

/**
 * The names and email a new user gives on sign-up.
 */
data class UpdateProfileRequest(
    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("email")
    var email: String? = null
)
