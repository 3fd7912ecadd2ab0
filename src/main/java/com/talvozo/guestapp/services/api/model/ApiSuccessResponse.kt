/*
 * The success branch of ApiResponse. create mirrors the constructor for callers that hold a raw
 * header value, which may be null.
 */
package com.talvozo.guestapp.services.api.model

/**
 * Successful response with a body; link is the raw "link" header, if any.
 */
data class ApiSuccessResponse<T>(
    val body: T,
    val link: String? = null
) : ApiResponse<T>() {
    companion object {
        fun <T> create(body: T, linkHeader: String?): ApiSuccessResponse<T> =
            ApiSuccessResponse(body, linkHeader)
    }
}
