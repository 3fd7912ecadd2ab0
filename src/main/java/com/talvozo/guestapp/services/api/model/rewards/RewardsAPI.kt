package com.talvozo.guestapp.services.api.model.rewards

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.GET

interface RewardsAPI {
    @GET("rewards/dashboard")
    fun getPromotionDashboard(): LiveData<ApiResponse<PromotionDashboardResponse>>

    @GET("rewards/suggest")
    fun suggestRewardProminent(): LiveData<ApiResponse<SuggestRewardsProminentResponse>>
}
