package com.talvozo.guestapp.services.api.model

/**
 * Successful response without a body, e.g. HTTP 204.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
