package com.talvozo.guestapp.services.api.model.error

import com.google.gson.annotations.SerializedName

/**
 * A server answer that carries only an error object.
 */
data class ServerErrorResponse(
    @SerializedName("error") var error: ServerError? = null
)
