/*
 * Gson model for an autocomplete reply, holding the suggested addresses, a session token and an
 * optional server error.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class AutoCompleteAddressResponse {
    @SerializedName("error")
    var error: ServerError? = null
        private set

    @SerializedName("session_token")
    var sessionToken: String? = null
        private set

    /**
     * Starts as an empty list, so it stays empty rather than null when the JSON omits the key.
     */
    @SerializedName("addresses")
    val addresses = arrayListOf<AddressSuggestion>()
}
