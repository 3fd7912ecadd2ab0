/*
 * Keeps the voucher screen's state for the screen and forwards its requests to the application's
 * rewards manager. dataViewForCouponListAdapter is a val, so it keeps one identity while callers
 * change its contents and hand it to the adapter. mListCoupon and mListReward stay null until a
 * caller sets them.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResponse
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResults
import com.talvozo.guestapp.services.api.model.rewards.RedeemCouponResponse
import com.talvozo.guestapp.services.api.model.rewards.Reward

/**
 * The voucher screen's data: the vouchers per shipping type and the rewards of the last load, and
 * the rows the list shows (campaigns, rewards, or one message text).
 */
class CouponsViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val dataViewForCouponListAdapter = ArrayList<Any>()

    var mListCoupon: ArrayList<CouponsChannelResults>? = null

    var mListReward: ArrayList<Reward>? = null

    /** A new request on each read. */
    val membership: LiveData<Resource<GetMembershipResponse>>
        get() = application.requireRewardsManager().getMembership()

    fun getCouponsChannel(): LiveData<Resource<CouponsChannelResponse>> =
        application.requireRewardsManager().getCouponsChannel()

    fun redeemCoupon(code: String): LiveData<Resource<RedeemCouponResponse>> =
        application.requireRewardsManager().redeemCoupon(code)
}
