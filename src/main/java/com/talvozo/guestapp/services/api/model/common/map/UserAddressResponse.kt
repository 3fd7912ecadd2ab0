/*
 * Gson response holding an optional server error and two lists of address suggestions, saved and
 * recent.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class UserAddressResponse {
    @SerializedName("error")
    var error: ServerError? = null
        /**
         * Only Gson reflection writes this.
         */
        private set

    /**
     * When a key is absent, its list stays empty.
     */
    @SerializedName("saved")
    val savedAddresses = ArrayList<AddressSuggestion>()

    @SerializedName("recent")
    val recentAddresses = ArrayList<AddressSuggestion>()
}
