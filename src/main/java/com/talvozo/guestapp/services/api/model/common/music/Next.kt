/*
 * Track model with the same fields as Current but non-null types. Gson fills it by reflection, so
 * a missing key can still leave a null.
 */
package com.talvozo.guestapp.services.api.model.common.music

import com.google.gson.annotations.SerializedName

data class Next(
    @SerializedName("name")
    val name: String,
    @SerializedName("start")
    val start: Long,
    @SerializedName("end")
    val end: Long,
    @SerializedName("artist")
    val artist: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("album")
    val album: String
)
