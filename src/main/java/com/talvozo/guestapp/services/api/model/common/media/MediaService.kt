/*
 * Retrofit interface whose calls return LiveData, which requires a LiveData call adapter. The two
 * reads take no arguments. Marking the pop-up as read posts a body to media/banner/read and
 * answers with its own response type.
 */
package com.talvozo.guestapp.services.api.model.common.media

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The media box (messages from the brand) and the home pop-up banner.
 */
interface MediaService {
    @GET("media/box")
    fun getMediaBox(): LiveData<ApiResponse<GetMediaBoxResponse>>

    @GET("media/banner")
    fun getBanner(): LiveData<ApiResponse<GetBannerResponse>>

    @POST("media/banner/read")
    fun postReadPopupBanner(@Body request: PostMediaReadPopupBannerRequest): LiveData<ApiResponse<PostMediaReadPopupBannerResponse>>
}
