package com.talvozo.guestapp.screens.home.v2

import androidx.fragment.app.viewModels
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.RxFlowObject
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.MultiviewAdapter
import com.talvozo.guestapp.views.components.LoginViewData
import java.util.Date

/**
 * Based on [HomeViewModel]
 */
class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null

    private var mReloadedTime: Long = 0

    private lateinit var triggerInitLightBox: RxFlowObject
    private lateinit var mAdapter: MultiviewAdapter

    private var rewardDetailDialogFragment: BaseBottomSheetDialogFragment? = null

    fun loadData() {
        // Stored in seconds since the epoch, not milliseconds.
        mReloadedTime = Date().time / 1000
        // Logged-in users get their card from the membership call; guests get a login prompt card
        // at the top instead.
        if (requireTCHApplication()?.requireClientManager()?.isLoggedIn() == true) {
            getAccumulatePointsViewModelV2().callGetMembership()
        } else {
            // Inserted at index 0 so the login card is the first row. Repeated guest reloads add
            // another copy each time, since nothing here removes an earlier one.
            mViewModel?.subList?.add(0, MultiViewLayoutModel().apply {
                dataAny = LoginViewData()
            })
            mAdapter.onLoginButtonClickListener = {
                mainActivity?.launchLoginActivity()
            }
            mAdapter.onRewardButtonClickListener = {
                showTalvoZoRewardDialogFragment()
            }
            mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
            // Nudges the list by one pixel after refreshData, the same step used after the
            // membership card is set.
            binding?.rvwContent?.scrollBy(0, 1)
        }

        // Order processing and reward suggestions run only once a profile has been loaded.
        if (mViewModel?.userInfo != null) {
            initOrderProcessing()
            mViewModel?.getSuggestReward_2()
        }

        // A null or empty method skips flash sales entirely, and a method outside these four cases
        // loads none.
        if (!mainActivity?.mOrderFragment?.currentMethod.isNullOrEmpty()) {
            when (mainActivity?.mOrderFragment?.currentMethod) {
                // Delivery uses the user's current location and no store id.
                ShippingType.DELI -> {
                    initFlashSale(
                        mainActivity?.mOrderFragment?.currentMethod,
                        AppManager.userCurrentLocation?.latLng,
                        null
                    )
                }
                ShippingType.PICKUP -> {
                    initFlashSale(
                        mainActivity?.mOrderFragment?.currentMethod,
                        mainActivity?.mOrderFragment?.currentPickUpInfo()?.locationStore?.latLng,
                        mainActivity?.mOrderFragment?.currentPickUpInfo()?.id,
                    )
                }
                // Table orders pass only the store id and no coordinates.
                ShippingType.TABLE -> {
                    initFlashSale(
                        mainActivity?.mOrderFragment?.currentMethod,
                        null,
                        mainActivity?.mOrderFragment?.currentTableInfo()?.storeId,
                    )
                }
                ShippingType.USEATSTORE -> {
                    initFlashSale(
                        mainActivity?.mOrderFragment?.currentMethod,
                        mainActivity?.mOrderFragment?.currentUseAtStoreInfo()?.locationStore?.latLng,
                        mainActivity?.mOrderFragment?.currentUseAtStoreInfo()?.id,
                    )
                }
            }
        }

        mViewModel?.callGetRecommendedProducts()
        mViewModel?.callGetNewsAndPromotions()

        // The refresh spinner is turned on before the home request starts.
        binding?.lltSwipeRefresh?.setRefreshing(true)
        mViewModel?.callGetHome()
        mViewModel?.getPrepaidInfo_2()
        triggerInitLightBox.triggerReactiveAction {
            initLightboxMediaBanner()
        }
        initSuggestRating()

        mainActivity?.getNotifications()
    }

    private fun setMembershipCardDataV1(
        data: GetMembershipResponse,
        userInfo: Profile,
    ) {
        val ranks: ArrayList<RankInfoItem> = requireTCHApplication()?.metadata?.value?.rankInfo ?: arrayListOf()
        // Drops any earlier membership card and the guest login card so the list holds at most one
        // card from this path.
        mViewModel?.subList?.removeIf { viewItem ->
            viewItem.dataAny is MembershipCardData || viewItem.dataAny is LoginViewData
        }
        val membershipCardData = MembershipCardData(
            fullName = userInfo.fullName,
            barcode = data.profile?.barcode ?: userInfo.barcode.toStringOrEmpty(),
            beans = data.profile?.bean ?: 0,
            rankId = data.profile?.rankId ?: 1,
            rankName = data.profile?.rankName.orEmpty(),
            ranks = ranks,
            data = data
        )
        AppManager.membershipCardData = membershipCardData
        mAdapter.onExchangeBeanMembershipCardClickListener = {
            trackingTapMemberCard()
            val fragment = RewardsFragment.newInstance {}
            mainActivity?.let {
                fragment.show(it.supportFragmentManager, null)
            }
        }
        mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
        binding?.rvwContent?.scrollBy(0, 1)

        // The flag is cleared before the dialog is shown, so the prompt appears at most once per
        // time the flag is set.
        if (AppManager.shouldAskNavigateToBiometricRegisterScreen) {
            AppManager.shouldAskNavigateToBiometricRegisterScreen = false
            requireContext().showChoiceDialog(
                message = requireContext().getString(R.string.Dialog_NavigateToBiometricRegisterScreen),
                positiveText = requireContext().getString(R.string.AlertActionYes),
                onPositive = {
                    mainActivity?.navigateToSettingDialogFragment()
                },
                isCancelable = false,
            )
        }
    }

    override fun getAnalyticScreenName() = "Home-TrangChu"

    // region RewardsViewModel
    private val mRewardsViewModel: RewardsViewModel by viewModels()

    private fun showRewardDetailDialogFragment(reward: Reward) {
        // A reward without an id cannot be opened, so nothing happens.
        val rewardId = reward.id ?: return

        // Prevents stacking a second detail sheet while one is already visible.
        if (rewardDetailDialogFragment?.dialog?.isShowing == true) {
            return
        }

        rewardDetailDialogFragment = RewardDetailDialogFragment.newInstance(
            rewardId,
            {
                // Reloads the membership data, which rebuilds the card with the updated bean
                // count.
                getAccumulatePointsViewModelV2().callGetMembership()
            },
            reward = reward,
            showActionButton = true,
            TAG = javaClass.simpleName
        )

        // The sheet is shown only while the fragment has a host activity.
        mainActivity?.let {
            rewardDetailDialogFragment?.show(it.supportFragmentManager, null)
        }
    }
    // endregion
}
