/*
 * Gson model of the music status reply, with the previous, current and next tracks plus
 * schedulerTime and expire, all nullable with null defaults.
 */
package com.talvozo.guestapp.services.api.model.common.music

import com.google.gson.annotations.SerializedName

data class MusicResponse(
    @SerializedName("previous")
    val previous: Previous? = null,
    @SerializedName("current")
    val current: Current? = null,
    @SerializedName("next")
    val next: Next? = null,
    @SerializedName("schedulerTime")
    val schedulerTime: String? = null,
    @SerializedName("expire")
    val expire: Int? = null
)
