/*
 * Mirrors Next field for field, with non-null types that Gson reflection does not enforce when
 * keys are missing.
 */
package com.talvozo.guestapp.services.api.model.common.music

import com.google.gson.annotations.SerializedName

data class Previous(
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
