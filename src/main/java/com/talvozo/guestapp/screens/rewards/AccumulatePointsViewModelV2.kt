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

    private var listRankInfo: List<com.talvozo.guestapp.services.api.model.common.config.RankInfoItem>? =
        null

    init {
        // A true value starts a fresh membership request; any other value falls back to
        // _getMembershipAPIcall, which nothing in this class ever posts to.
        getMembershipAPIObserve = _fetchGetMembershipAPIcall.switchMap { listener ->
            if (_fetchGetMembershipAPIcall.value == true) {
                getMembership()
            } else {
                _getMembershipAPIcall
            }
        }
    }

    fun getPromotionDashboard(): LiveData<Resource<PromotionDashboardResponse>> {
        return application.requireRewardsManager().getPromotionDashboard()
    }

    fun callGetMembership() {
        // Setting true again re-runs the request even if the value is already true, because
        // switchMap reacts to every emission.
        _fetchGetMembershipAPIcall.value = true
    }

    /**
     * Each call returns a new LiveData from the rewards manager; observers of
     * getMembershipAPIObserve get it through the switchMap.
     */
    fun getMembership(): LiveData<Resource<GetMembershipResponse>> {
        return application.requireRewardsManager().getMembership()
    }

    fun getYourInterestUrl(): String {
        return application.requireClientManager().getYourInterestUrl()
    }

    fun getListRankInfo(): List<com.talvozo.guestapp.services.api.model.common.config.RankInfoItem>? {
        return listRankInfo
    }

    fun setListRankInfo(
        listRankInfo: List<com.talvozo.guestapp.services.api.model.common.config.RankInfoItem>?
    ) {
        this.listRankInfo = listRankInfo
    }

    /**
     * Reads metadata through the application object directly, not through a manager.
     */
    fun getRankListInfo(): LiveData<com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse> {
        val serviceImp = application
        return serviceImp.getMetadata()
    }

    private var couponsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Campaign>
    private var rewardsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Reward>

    init {
        couponsViewList = ArrayList()
        rewardsViewList = ArrayList()
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up here.
     */
    fun getCouponsViewList(): ArrayList<com.talvozo.guestapp.services.api.model.rewards.Campaign> {
        return couponsViewList
    }

    /**
     * Replaces the stored reference; the list passed in is shared with the caller, not copied.
     */
    fun setCouponsViewList(couponsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Campaign>) {
        this.couponsViewList = couponsViewList
    }

    fun getRewardsViewList(): ArrayList<com.talvozo.guestapp.services.api.model.rewards.Reward> {
        return rewardsViewList
    }

    fun setRewardsViewList(rewardsViewList: ArrayList<com.talvozo.guestapp.services.api.model.rewards.Reward>) {
        this.rewardsViewList = rewardsViewList
    }
}
