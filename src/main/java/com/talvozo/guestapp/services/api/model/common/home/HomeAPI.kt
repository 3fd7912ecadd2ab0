/*
 * Retrofit interface for the home endpoints, all sent as POST. Only the recommend-product and
 * event calls send a request body. Each method returns LiveData wrapping an ApiResponse, so
 * callers observe the result instead of receiving it directly.
 */
package com.talvozo.guestapp.services.api.model.common.home

import androidx.lifecycle.LiveData

import com.talvozo.guestapp.services.api.model.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface HomeAPI {

    @POST("home/get")
    fun getHomeData(): LiveData<ApiResponse<GetHomeResponse>>


    @POST("home/recommend-product")
    fun getRecommendProducts(@Body recommendProductsRequest: GetRecommendProductsRequest): LiveData<ApiResponse<GetRecommendProductsResponse>>

    @POST("home/suggest-rating")
    fun getSuggestRating(): LiveData<ApiResponse<GetSuggestRatingResponse>>

    @POST("home/event")
    fun getHomeEventData(@Body getHomeEventRequest: GetHomeEventRequest): LiveData<ApiResponse<GetHomeEventResponse>>
}
