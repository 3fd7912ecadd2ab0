/*
 * Gson response with an optional server error and an optional banner, each left null when its key
 * is missing.
 */
package com.talvozo.guestapp.services.api.model.common.media

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class GetBannerResponse {
    @SerializedName("error")
    var error: ServerError? = null
    @SerializedName("banner")
    var banner: Banner? = null
}
