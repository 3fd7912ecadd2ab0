/*
 * Pairs a status string with one tracking record; a missing data key yields an empty record, not
 * null.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MariaTrackingResponse(
    @SerializedName("status") val status: String = "",
    @SerializedName("data") val data: MariaTrackingData = MariaTrackingData()
)
