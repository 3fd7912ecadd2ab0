/*
 * Subclasses inherit error, so one check serves every answer that BaseWebService handles.
 */
package com.talvozo.guestapp.services.api.server

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Base of the response bodies handled by CallApiWebService; error is filled when the server
 * answers with an error body.
 */
open class BaseResponseModel {
    @SerializedName("error")
    var error: ServerError? = null
}
