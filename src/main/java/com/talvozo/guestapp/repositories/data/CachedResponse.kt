/*
 * Holds a response body together with the time and payload of the request that produced it.
 */
package com.talvozo.guestapp.repositories.data

data class CachedResponse<RequestPayload, ResponseBody>(
    val requestTime: Long,
    val requestPayload: RequestPayload,
    val response: ResponseBody,
)
