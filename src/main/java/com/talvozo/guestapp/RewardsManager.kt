/*
 * Gives the screens the signed-in user's membership, bean history, rewards and vouchers, each as a
 * LiveData of Resource. Every method builds a new NetworkBoundResource, and its createCall picks
 * one endpoint of the membership, rewards or coupon service, so each call starts its own request
 * and its own LOADING, then SUCCESS or ERROR sequence. No method passes a response class, so
 * nothing is cached, and LOADING and ERROR always carry null data. Request and result types are
 * the same, so the body is handed on as it is. Call the methods on the main thread, as
 * NetworkBoundResource's constructor requires.
 */
package com.talvozo.guestapp

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.membership.GetBeanHistoryResponse
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResponse
import com.talvozo.guestapp.services.api.model.rewards.GetRewardDashboard
import com.talvozo.guestapp.services.api.model.rewards.PromotionDashboardResponse
import com.talvozo.guestapp.services.api.model.rewards.RedeemCouponRequest
import com.talvozo.guestapp.services.api.model.rewards.RedeemCouponResponse
import com.talvozo.guestapp.services.api.model.rewards.RedeemRewardRequest
import com.talvozo.guestapp.services.api.model.rewards.RedeemRewardResponse
import com.talvozo.guestapp.services.api.model.rewards.RewardDetailRequest
import com.talvozo.guestapp.services.api.model.rewards.RewardDetailResponse
import com.talvozo.guestapp.services.api.model.rewards.SuggestRewardsProminentResponse
import com.talvozo.guestapp.services.api.server.CouponAPIService
import com.talvozo.guestapp.services.api.server.MembershipAPIService
import com.talvozo.guestapp.services.api.server.RewardsAPIService

/**
 * Membership, rewards and vouchers of the signed-in user.
 */
class RewardsManager(private val appExecutors: AppExecutors) {
    /**
     * These clients are made once with the manager and shared by all its requests. The membership
     * client serves membership and bean history, the rewards client the dashboards, details and
     * redemptions, and the coupon client the vouchers.
     */
    private val membershipAPIService = MembershipAPIService()
    private val rewardsAPIService = RewardsAPIService()
    private val couponAPIService = CouponAPIService()

    /**
     * Each call builds a new resource and a new request, so keep the returned LiveData rather than
     * calling again to see the same result.
     */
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

    /** One page (from 1) of the bean history. */
    fun getBeanHistory(page: Int, limit: Int): LiveData<Resource<GetBeanHistoryResponse>> =
        object : NetworkBoundResource<GetBeanHistoryResponse, GetBeanHistoryResponse>(appExecutors) {
            // page and limit go to the service unchanged. Nothing here checks that page starts at
            // 1 or that limit is positive, and every page is a separate request with its own
            // LiveData.
            override fun createCall(): LiveData<ApiResponse<GetBeanHistoryResponse>> =
                membershipAPIService.getMembershipService().getBeanHistory(page, limit)
        }.asLiveData()

    /** The rewards on offer, by category and in groups. */
    fun getRewardDashboard(): LiveData<Resource<GetRewardDashboard>> =
        object : NetworkBoundResource<GetRewardDashboard, GetRewardDashboard>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GetRewardDashboard>> =
                rewardsAPIService.getRewardsService().getRewardDashboard()
        }.asLiveData()

    fun getRewardDetail(rewardId: String): LiveData<Resource<RewardDetailResponse>> =
        object : NetworkBoundResource<RewardDetailResponse, RewardDetailResponse>(appExecutors) {
            // The id is set on a new RewardDetailRequest built inside createCall, so each call
            // carries only the id it was given.
            override fun createCall(): LiveData<ApiResponse<RewardDetailResponse>> =
                rewardsAPIService.getRewardsService().getRewardDetail(RewardDetailRequest().apply { this.rewardId = rewardId })
        }.asLiveData()

    /** Spends the reward's beans; the server refuses when the user has too few. */
    fun redeemReward(rewardId: String): LiveData<Resource<RedeemRewardResponse>> =
        object : NetworkBoundResource<RedeemRewardResponse, RedeemRewardResponse>(appExecutors) {
            // Every call sends one more redemption. A refusal arrives as ERROR with the server's
            // error and null data, since there is no cache to fall back on.
            override fun createCall(): LiveData<ApiResponse<RedeemRewardResponse>> =
                rewardsAPIService.getRewardsService().redeemReward(RedeemRewardRequest().apply { this.rewardId = rewardId })
        }.asLiveData()

    /** The user's vouchers per shipping type and the rewards to redeem. */
    fun getCouponsChannel(): LiveData<Resource<CouponsChannelResponse>> =
        object : NetworkBoundResource<CouponsChannelResponse, CouponsChannelResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CouponsChannelResponse>> =
                couponAPIService.getCouponService().getCouponsChannel()
        }.asLiveData()

    /** Adds the voucher of a typed or scanned code; the server refuses an unknown or used code. */
    fun redeemCoupon(code: String): LiveData<Resource<RedeemCouponResponse>> =
        object : NetworkBoundResource<RedeemCouponResponse, RedeemCouponResponse>(appExecutors) {
            // code is copied into couponCode exactly as given, so any trimming or case change has
            // to happen before this call. An unknown or used code comes back as ERROR.
            override fun createCall(): LiveData<ApiResponse<RedeemCouponResponse>> =
                couponAPIService.getCouponService().redeemCoupon(RedeemCouponRequest().apply { couponCode = code })
        }.asLiveData()
}
