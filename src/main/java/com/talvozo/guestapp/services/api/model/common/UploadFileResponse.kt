/*
 * Response that adds one field to BaseResponseModel. url stays null whenever the answer lacks it.
 */
package com.talvozo.guestapp.services.api.model.common

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * One uploaded file: where it can be read.
 */
class UploadFileResponse : BaseResponseModel() {
    @SerializedName("url")
    var url: String? = null
}
