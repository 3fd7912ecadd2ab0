/*
 * The value is in seconds, not milliseconds: 90 here is 90000 ms. Compare it with
 * System.currentTimeMillis() / 1000, not with the raw millisecond clock.
 */
package com.talvozo.guestapp.services.api.model.common.config

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of verify/get-current-time: the server's clock in seconds.
 */
class GetCurrentTimeStampResponse : BaseResponseModel() {
    @SerializedName("current_time")
    var currentTime: Long? = null
}
