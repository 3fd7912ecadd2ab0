/*
 * Response model whose nullable saltPassword Gson fills from the salt_password key, next to the
 * base response fields.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

class PostPrepaidRegisterPinResponse : BaseResponseModel() {
    @SerializedName("salt_password")
    var saltPassword: String? = null
}
