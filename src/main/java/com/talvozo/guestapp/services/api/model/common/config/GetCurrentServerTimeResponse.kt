package com.talvozo.guestapp.services.api.model.common.config

/**
 * Answer of verify/get-current-time as read by TimeServer.
 */
typealias GetCurrentServerTimeResponse = GetCurrentTimeStampResponse
