/*
 * Extends the link answer, so one response holds both linked and account.
 */
package com.talvozo.guestapp.services.api.model.common.extenalaccount

import com.google.gson.annotations.SerializedName

/**
 * The linked external account, if any.
 */
class GetHaravanResponse : LinkHaraworkResponse() {
    @SerializedName("account")
    var account: String? = null
}
