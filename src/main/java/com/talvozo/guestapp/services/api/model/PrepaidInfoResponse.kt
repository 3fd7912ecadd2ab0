/*
 * Read by Gson as a BaseResponseModel subclass. profileStatus maps to the status enum by position.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of app/get-card-info: the prepaid wallet of the user. profileStatus holds the ordinal of
 * a status value.
 */
class PrepaidInfoResponse : BaseResponseModel() {
    /**
     * For example, 0 is NotRegistered, 1 is Open and 2 is Closed. Reordering the enum entries
     * would change what each number means.
     */
    @SerializedName("profile_status")
    var profileStatus: Int? = null

    @SerializedName("profile")
    var profile: Profile? = null

    enum class status {
        NotRegistered,
        Open,
        Closed
    }
}
