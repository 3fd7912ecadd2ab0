package com.talvozo.guestapp.services.api.model.error

import com.google.gson.annotations.SerializedName

/**
 * The "error" object of a server answer.
 */
data class ServerError(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("title") var title: String? = null
)
