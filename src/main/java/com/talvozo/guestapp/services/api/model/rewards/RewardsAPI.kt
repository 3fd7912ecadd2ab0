/*
 * Retrofit builds these reward calls; each LiveData sends its request when first observed and
 * posts one ApiResponse.
 */
package com.talvozo.guestapp.services.api.model.rewards

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RewardsAPI {
    @GET("rewards/dashboard")
    fun getPromotionDashboard(): LiveData<ApiResponse<PromotionDashboardResponse>>

    @GET("rewards/suggest")
    fun suggestRewardProminent(): LiveData<ApiResponse<SuggestRewardsProminentResponse>>

    @GET("rewards")
    fun getRewardDashboard(): LiveData<ApiResponse<GetRewardDashboard>>

    /**
     * Posts one reward_id and gets back the reward, with its campaign if there is one.
     */
    @POST("rewards/detail")
    fun getRewardDetail(@Body request: RewardDetailRequest): LiveData<ApiResponse<RewardDetailResponse>>

    /**
     * Redeems the reward named in the body; the answer carries the message to show.
     */
    @POST("rewards/redeem")
    fun redeemReward(@Body request: RedeemRewardRequest): LiveData<ApiResponse<RedeemRewardResponse>>
}
