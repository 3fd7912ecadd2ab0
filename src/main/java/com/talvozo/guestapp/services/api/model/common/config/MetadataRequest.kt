/*
 * Metadata request body; last_time defaults to Unix seconds at construction, not milliseconds.
 */
package com.talvozo.guestapp.services.api.model.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetadataRequest(
    @SerializedName("last_time")
    val last_time: Long = System.currentTimeMillis() / 1000
)
