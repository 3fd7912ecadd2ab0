/*
 * Open so that the account info answer can extend it. linked stays null when the key is missing,
 * which is not the same as false.
 */
package com.talvozo.guestapp.services.api.model.common.extenalaccount

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of hrv/link: whether the account is now linked.
 */
open class LinkHaraworkResponse : BaseResponseModel() {
    @SerializedName("linked")
    var linked: Boolean? = null
}
