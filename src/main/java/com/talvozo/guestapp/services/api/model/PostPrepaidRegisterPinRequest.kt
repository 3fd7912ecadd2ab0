/*
 * Request body model that sends the nullable pin under the JSON key pin, along with the base
 * request fields.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

class PostPrepaidRegisterPinRequest : BaseRequestModel() {
    @SerializedName("pin")
    var pin: String? = null
}
