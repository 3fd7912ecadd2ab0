package com.talvozo.guestapp.services.api.model.common.extenalaccount

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

/**
 * The code the external account's sign-in gave back.
 */
class LinkHaraworkRequest(
    @SerializedName("code") var code: String? = null
) : BaseRequestModel()
