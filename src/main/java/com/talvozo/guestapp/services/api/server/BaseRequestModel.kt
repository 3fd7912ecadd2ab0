package com.talvozo.guestapp.services.api.server

/**
 * Base of the request bodies sent through CallApiWebService.
 */
open class BaseRequestModel
