/*
 * Request body whose properties map to snake_case JSON keys. Both fields start null and are filled
 * in by the caller before sending.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

/**
 * Sign-in with a passkey kept behind biometrics: the user and the signed challenge.
 */
class PostVerifyPasskeyBioModelRequest : BaseRequestModel() {
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("signature")
    var signature: String? = null
}
