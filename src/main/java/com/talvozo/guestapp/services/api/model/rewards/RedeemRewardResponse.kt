/*
 * Gson reads a redemption answer: a message to show, or error when the server sends an error body.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Answer of a redemption: the message shown to the user.
 */
class RedeemRewardResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("error")
    var error: ServerError? = null
}
