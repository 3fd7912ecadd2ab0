/*
 * Response model whose nullable status Boolean is read from the status key and stays null when the
 * key is absent.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

class PostPrepaidVerifyPinResponse : BaseResponseModel() {
    @SerializedName("status")
    var status: Boolean? = null
}
