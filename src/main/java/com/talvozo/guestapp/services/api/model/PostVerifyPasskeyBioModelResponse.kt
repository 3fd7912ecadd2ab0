/*
 * Read by Gson as a BaseResponseModel subclass. Its four fields carry the same JSON names as
 * AuthResponse, and any key the server leaves out stays null.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.authen.PreFill
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of auth/verify-passkey.
 */
class PostVerifyPasskeyBioModelResponse : BaseResponseModel() {
    @SerializedName("pre_fill")
    var preFill: PreFill? = null

    /**
     * Read against the same status constants as AuthResponse.profileStatus.
     */
    @SerializedName("profile_status")
    var profileStatus: Int? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("profile")
    var profile: Profile? = null
}
