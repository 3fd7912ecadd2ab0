/*
 * Thin layer over the application's rewards manager. Each call hands back that manager's LiveData
 * of a Resource, which the screen observes for progress, success or failure. The only state held
 * here is beanHistoryList. It is public and mutable, so the screens that load history pages append
 * to it and clear it themselves.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.membership.BeanHistory
import com.talvozo.guestapp.services.api.model.membership.GetBeanHistoryResponse
import com.talvozo.guestapp.services.api.model.rewards.GetRewardDashboard
import com.talvozo.guestapp.services.api.model.rewards.RedeemRewardResponse
import com.talvozo.guestapp.services.api.model.rewards.RewardDetailResponse

/**
 * Rewards to redeem with beans, their detail, the redemption itself, and the bean history with the
 * rows loaded so far.
 */
class RewardsViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /** The bean history rows of the pages loaded so far. */
    val beanHistoryList = ArrayList<BeanHistory>()

    /**
     * Called on each load or pull-to-refresh of the rewards screen.
     */
    fun getRewardDashboard(): LiveData<Resource<GetRewardDashboard>> =
        application.requireRewardsManager().getRewardDashboard()

    fun getRewardDetail(rewardId: String): LiveData<Resource<RewardDetailResponse>> =
        application.requireRewardsManager().getRewardDetail(rewardId)

    fun redeemReward(rewardId: String): LiveData<Resource<RedeemRewardResponse>> =
        application.requireRewardsManager().redeemReward(rewardId)

    /**
     * page and limit pass through unchanged. Adding the returned rows to beanHistoryList is left
     * to the caller.
     */
    fun getBeanHistory(page: Int, limit: Int): LiveData<Resource<GetBeanHistoryResponse>> =
        application.requireRewardsManager().getBeanHistory(page, limit)
}
