/*
 * An immutable snapshot of a request. The factories fix the status, and only error fills
 * serverError. data can be null in any state, and LOADING and ERROR can carry earlier cached data.
 */
package com.talvozo.guestapp.repositories

import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse

/**
 * A value with its loading state; serverError is set for ERROR.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val serverError: ServerErrorResponse? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(serverError: ServerErrorResponse?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, serverError)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
