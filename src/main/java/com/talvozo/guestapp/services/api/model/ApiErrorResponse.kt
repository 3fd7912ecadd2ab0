/*
 * Error result that carries the optional HTTP status code and the server's parsed error body.
 */
package com.talvozo.guestapp.services.api.model

import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse

data class ApiErrorResponse<T>(
    val errorCode: Int? = null,
    val serverError: ServerErrorResponse? = null
) : ApiResponse<T>()
