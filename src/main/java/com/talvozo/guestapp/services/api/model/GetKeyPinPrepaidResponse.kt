/*
 * Gson-mapped response model that adds a nullable private_key string to the shared base response
 * fields.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

class GetKeyPinPrepaidResponse : BaseResponseModel() {
    @SerializedName("private_key")
    var privateKey: String? = null
}
