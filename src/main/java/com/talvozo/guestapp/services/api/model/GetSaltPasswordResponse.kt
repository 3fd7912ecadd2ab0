/*
 * Gson-mapped response model that adds the nullable salt_password value to the shared base
 * response fields.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

class GetSaltPasswordResponse : BaseResponseModel() {
    @SerializedName("salt_password")
    var saltPassword: String? = null
}
