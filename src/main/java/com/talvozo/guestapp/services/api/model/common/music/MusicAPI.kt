/*
 * Retrofit interface with one GET returning LiveData, which needs a LiveData call adapter
 * registered with Retrofit.
 */
package com.talvozo.guestapp.services.api.model.common.music

import androidx.lifecycle.LiveData

import com.talvozo.guestapp.services.api.model.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Headers

interface MusicAPI {

    @GET("music/current-status")
    @Headers("Cache-Control: no-cache")
    fun getMusicPlaying(): LiveData<ApiResponse<MusicResponse>>

}
