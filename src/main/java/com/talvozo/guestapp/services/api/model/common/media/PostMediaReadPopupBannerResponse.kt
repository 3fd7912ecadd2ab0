/*
 * Gson response whose only field is an optional server error, left null when the key is absent.
 */
package com.talvozo.guestapp.services.api.model.common.media

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class PostMediaReadPopupBannerResponse {
    @SerializedName("error")
    var error: ServerError? = null
}
