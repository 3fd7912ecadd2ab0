/*
 * Immutable Gson model of a track's name, artist, album, thumbnail and start and end times, where
 * every field is nullable and defaults to null.
 */
package com.talvozo.guestapp.services.api.model.common.music

import com.google.gson.annotations.SerializedName

data class Current(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("start")
    val start: Long? = null,
    @SerializedName("end")
    val end: Long? = null,
    @SerializedName("artist")
    val artist: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("album")
    val album: String? = null
)
