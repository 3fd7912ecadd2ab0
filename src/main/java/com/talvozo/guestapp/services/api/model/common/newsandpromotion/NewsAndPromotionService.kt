/*
 * A single Retrofit call with no arguments, returned as LiveData wrapped in ApiResponse.
 */
package com.talvozo.guestapp.services.api.model.common.newsandpromotion

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.GET

interface NewsAndPromotionService {
    @GET("news")
    fun getNewsAndPromotion(): LiveData<ApiResponse<NewsAndPromotionResponse>>
}
