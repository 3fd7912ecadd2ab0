/*
 * Gson model for a reply that carries one suggested address or a server error; each is null when
 * its key is absent.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class AddressSuggestionResponse {
    @SerializedName("address")
    var address: AddressSuggestion? = null
        /**
         * Only this class or Gson's reflection can assign it, so callers can only read it.
         */
        private set

    @SerializedName("error")
    var error: ServerError? = null
        private set
}
