package com.talvozo.guestapp.services.api.model.common.extenalaccount

/**
 * Answer of linking or unlinking the external account.
 */
typealias LinkHaravanResponse = LinkHaraworkResponse
