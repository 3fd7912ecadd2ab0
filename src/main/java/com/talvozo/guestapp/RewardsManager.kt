package com.talvozo.guestapp

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.PromotionDashboardResponse
import com.talvozo.guestapp.services.api.model.rewards.SuggestRewardsProminentResponse
import com.talvozo.guestapp.services.api.server.MembershipAPIService
import com.talvozo.guestapp.services.api.server.RewardsAPIService

/**
 * Membership, rewards and vouchers of the signed-in user.
 */
class RewardsManager(private val appExecutors: AppExecutors) {
    private val membershipAPIService = MembershipAPIService()
    private val rewardsAPIService = RewardsAPIService()

    fun getMembership(): LiveData<Resource<GetMembershipResponse>> =
        object : NetworkBoundResource<GetMembershipResponse, GetMembershipResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GetMembershipResponse>> =
                membershipAPIService.getMembershipService().getMembership()
        }.asLiveData()

    fun getPromotionDashboard(): LiveData<Resource<PromotionDashboardResponse>> =
        object : NetworkBoundResource<PromotionDashboardResponse, PromotionDashboardResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<PromotionDashboardResponse>> =
                rewardsAPIService.getRewardsService().getPromotionDashboard()
        }.asLiveData()

    fun suggestRewardProminent(): LiveData<Resource<SuggestRewardsProminentResponse>> =
        object : NetworkBoundResource<SuggestRewardsProminentResponse, SuggestRewardsProminentResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<SuggestRewardsProminentResponse>> =
                rewardsAPIService.getRewardsService().suggestRewardProminent()
        }.asLiveData()
}
