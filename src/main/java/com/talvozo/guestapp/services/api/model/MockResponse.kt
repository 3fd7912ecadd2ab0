/*
 * Holds a canned HTTP code, an optional request payload and an optional typed or raw body.
 */
package com.talvozo.guestapp.services.api.model

class MockResponse<T>(
    var requestPayload: Any? = null,
    var httpCode: Int,
    var responseBody: T? = null,
    var responseBodyString: String? = null
)
