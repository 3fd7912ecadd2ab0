/*
 * Request body model that sends the nullable saltPin under the JSON key salt_pin with the base
 * request fields.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

class PostPrepaidVerifyPinRequest : BaseRequestModel() {
    @SerializedName("salt_pin")
    var saltPin: String? = null
}
