/*
 * Holds the rewards screen's data as LiveData read from the application's rewards and client
 * managers and its metadata. Membership is loaded on demand: callGetMembership sets a Boolean
 * flag, and getMembershipAPIObserve switch-maps that flag onto the manager's membership stream.
 * The model also keeps mutable rank, coupon and reward lists for the screen to fill.
 */
package com.talvozo.guestapp.screens.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.PromotionDashboardResponse

class AccumulatePointsViewModelV2(handle: SavedStateHandle) : BaseViewModel(handle) {
    private val _fetchGetMembershipAPIcall = MutableLiveData<Boolean>()
    private val _getMembershipAPIcall = MutableLiveData<Resource<GetMembershipResponse>>()
    var getMembershipAPIObserve: LiveData<Resource<GetMembershipResponse>>

    var listRankInfo: MutableList<com.talvozo.guestapp.services.api.model.common.config.RankInfoItem>? =
        null

    init {
        // Until the flag is first set, switchMap emits nothing. Each later true gives a new
        // manager call, because membership has no backing field, and a false falls back to the
        // never-filled _getMembershipAPIcall.
        getMembershipAPIObserve = _fetchGetMembershipAPIcall.switchMap { listener ->
            if (_fetchGetMembershipAPIcall.value == true) {
                membership
            } else {
                _getMembershipAPIcall
            }
        }
    }

    /**
     * Like the other getters here, this asks the manager again on every read, so it should be read
     * once per observer.
     */
    val promotionDashboard: LiveData<Resource<PromotionDashboardResponse>> get() {
        return application.requireRewardsManager().getPromotionDashboard()
    }

    fun callGetMembership() {
        _fetchGetMembershipAPIcall.value = true
    }

    val membership: LiveData<Resource<GetMembershipResponse>> get() {
        return application.requireRewardsManager().getMembership()
    }

    val yourInterestUrl: String get() {
        return application.requireClientManager().getYourInterestUrl()
    }

    val rankListInfo: LiveData<com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse> get() {
        val serviceImp = application
        return serviceImp.getMetadata()
    }

    var couponsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Campaign>
    var rewardsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Reward>

    init {
        couponsViewList = ArrayList()
        rewardsViewList = ArrayList()
    }
}
