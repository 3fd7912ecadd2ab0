/*
 * Shows a signed-in user's coupons sorted into delivery, in-store and pickup tabs, with redeemable
 * rewards either mixed into that list or, in redeem-reward mode, shown in a second list behind a
 * voucher/reward header. reloadData observes the view model's coupons-channel request. Its
 * observer caches the response in AppManager, stores both lists in the view model, updates the tab
 * counters and rebuilds the screen through initListCoupon and setupShowRedeemReward.
 * initListCoupon refills the view model's shared dataViewForCouponListAdapter list and pushes it
 * to mAdapter. Choosing a coupon, entering or scanning a code, or redeeming a reward ends in a
 * local broadcast carrying a campaign id or a coupon code.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.TrackingScreenService
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.FragmentCouponsBinding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.AccumulatePointsViewModelV2
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.rewards.Campaign
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResponse
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResults
import com.talvozo.guestapp.services.api.model.rewards.RedeemCouponResponse
import com.talvozo.guestapp.services.api.model.rewards.RedeemRewardResponse
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.services.api.model.rewards.RewardDetailResponse
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager
import com.talvozo.guestapp.views.hideKeyboard
import com.talvozo.guestapp.views.components.EmptyListLayoutView

import java.util.ArrayList

/**
 * All configuration comes from newInstance, which writes the private fields directly on the new
 * instance before the fragment is shown.
 */
class CouponsFragment : BaseFragment<CouponsViewModel>() {

    /**
     * Returns the same name that initViews logs in redeem-reward mode.
     */
    override fun getAnalyticScreenName(): String {
        return "Prominent_Redeem_Voucher-"
    }

    /**
     * Keeps the last reward detail sheet so showRewardDetailDialogFragment can skip opening a
     * second one while it is still showing.
     */
    private var rewardDetailDialogFragment: BaseBottomSheetDialogFragment? = null
    /**
     * When null, initToolbar removes the toolbar view. When set, it becomes the toolbar title and
     * the back button dismisses the screen.
     */
    private var mToolbarTitle: String? = null
    var mForOrderOnly: Boolean? = false
    /**
     * Holds one of DELI_COUPON_TAB, ON_STORE_COUPON_TAB or PICK_UP_COUPON_TAB. newInstance sets it
     * from the shipping method, initListCoupon overwrites it, and the tab listeners compare
     * against it so they skip rebuilding the tab already shown.
     */
    private var mCurrentCouponTab: String? = null
    /**
     * When true, setupItemScanBarCode puts a code entry and scan row above the list on every
     * rebuild.
     */
    private var mShowRedeemCode: Boolean? = false
    /**
     * Switches between the two layouts. True shows the voucher/reward header with rewards in
     * rvwRedeemReward. False shows the shipping-type tabs with rewards inserted into the coupon
     * list.
     */
    private var mShowRedeemReward: Boolean? = false
    /**
     * Invoked from onDestroy before the base class tears down.
     */
    private var onDestroyFragment: (() -> Unit)? = null

    /**
     * Rebuilt on each setupItemScanBarCode call. onActivityResult writes scanned codes into it and
     * applyBarcode reads from it.
     */
    private var itemScanBarcode: ItemRowAddCouponView? = null

    /**
     * When set, initListCoupon uses it as the first reward's bean count. When null, the count
     * comes from the membership observer.
     */
    var mNumBean: Int? = null

    /**
     * Bound in initViews and null before that, so every view access goes through a safe call.
     */
    private var binding: FragmentCouponsBinding? = null

    override val viewModelClass: Class<CouponsViewModel>
        get() = CouponsViewModel::
        class.java

    /**
     * The factory receives this fragment and null. Whatever the second argument stands for is left
     * empty here.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return CouponsViewModelFactory(this, null)
    }

    override fun onDestroy() {
        onDestroyFragment?.invoke()
        super.onDestroy()
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_coupons
    }

    /**
     * Renders the cached channel response right away, so the list is filled before the request
     * from reloadData answers. It then wires the tabs, toolbar, list and login state.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentCouponsBinding.bind(view)
        // The screen name logged depends on the mode, and redeem-reward mode logs the same name as
        // getAnalyticScreenName.
        if (mShowRedeemReward == true) {
            TrackingScreenService.logScreenViewByLayoutResId(
                "Prominent_Redeem_Voucher-",
                layoutResId(),
            )
            getMainActivity()?.facebookAppEvents?.logViewPage(
                "Prominent_Redeem_Voucher-"
            )
        } else {
            TrackingScreenService.logScreenViewByLayoutResId(
                "Voucher_List-PhieuUuDaiCuaBan",
                layoutResId(),
            )
            getMainActivity()?.facebookAppEvents?.logViewPage(
                "Voucher_List-PhieuUuDaiCuaBan"
            )
        }
        // Null on the first open and after a failed request, in which case the list stays empty
        // until the response arrives.
        val couponAndRewardInfo = AppManager.couponsAndRewardChannelRes
        if (couponAndRewardInfo != null) {
            val listCoupon =
                couponAndRewardInfo.couponResults
            val listReward =
                couponAndRewardInfo.rewardResults
            // In redeem-reward mode rewards are not mixed into the coupon list. initListCoupon
            // gets only coupons, and the rewards go to their own list.
            if (mShowRedeemReward == true) {
                initListCoupon(mCurrentCouponTab ?: DELI_COUPON_TAB, listCoupon)
                setupShowRedeemReward(listReward)
            } else {
                // Here keyType is left at its default, DELI_COUPON_TAB, whatever tab newInstance
                // chose.
                initListCoupon(couponsData = listCoupon, rewardsData = listReward)
            }
        }
        binding?.apply {
            if (mShowRedeemReward == true) {
                lltTabHeader.visibility = View.VISIBLE
                tabTypeOfVoucher.visibility = View.GONE
            } else {
                lltTabHeader.visibility = View.GONE
                tabTypeOfVoucher.visibility = View.VISIBLE
                // The three tab listeners rebuild from the lists kept in the view model from the
                // last successful response. They pass empty lists when the view model is missing.
                tabDeli.setOnSafeClickListener {
                    if (mCurrentCouponTab != DELI_COUPON_TAB) {
                        initListCoupon(
                            DELI_COUPON_TAB,
                            mViewModel?.mListCoupon ?: ArrayList(),
                            mViewModel?.mListReward
                                ?: ArrayList()
                        )
                    }
                }
                tabTable.setOnSafeClickListener {
                    if (mCurrentCouponTab != ON_STORE_COUPON_TAB) {
                        initListCoupon(
                            ON_STORE_COUPON_TAB,
                            mViewModel?.mListCoupon ?: ArrayList(),
                            mViewModel?.mListReward
                                ?: ArrayList()
                        )
                    }
                }
                tabPickup.setOnSafeClickListener {
                    if (mCurrentCouponTab != PICK_UP_COUPON_TAB) {
                        initListCoupon(
                            PICK_UP_COUPON_TAB,
                            mViewModel?.mListCoupon ?: ArrayList(),
                            mViewModel?.mListReward
                                ?: ArrayList()
                        )
                    }
                }
                // Rewards only appear in mAdapter in this mode, so only here does mAdapter need
                // reward click and redeem handlers.
                mAdapter.setOnClickRewardListener { data -> showRewardDetailDialogFragment(data) }
                mAdapter.setOnRedeemBtnClickListener { data -> handleOnRedeemBtnClickListen(data) }
            }
        }
        // Pull-to-refresh re-requests the channel data. toggleViewLoggedInAndGuestUser enables it
        // only for logged-in users.
        addSwipeToRefreshLayout { reloadData() }
        initToolbar()
        binding?.rvwContent?.let { rvwContent ->
            rvwContent.adapter = mAdapter
            rvwContent.layoutManager =
                WrapContentLinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            // The same edge effect settings are used for rvwRedeemReward in setupShowRedeemReward.
            rvwContent.edgeEffectFactory = BounceEdgeEffectFactory(
                RecyclerView.VERTICAL,
                Pair(0.1f, 0.1f),
                Pair(0.1f, 0.4f)
            )
            // Hides the soft keyboard as soon as the user starts dragging the list.
            rvwContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        rvwContent.hideKeyboard()
                }
            })

            mViewModel?.dataViewForCouponListAdapter?.clear()
            // A coupon tap broadcasts its campaign id and data, collects the tap position for
            // tracking, then sends one analytics event. The event name depends on the mode and the
            // current tab.
            mAdapter.setOnClickCouponListener { itemRewardCode, data, pos ->
                applyCampaignId(itemRewardCode, data)
                sendEventTracking(pos)
                // A hidden shipping-tab bar means redeem-reward mode, which has a single event
                // name. Otherwise the name follows mCurrentCouponTab, and an unknown tab gives an
                // empty name.
                val analyticEventId = if (binding?.tabTypeOfVoucher?.visibility == View.GONE)
                    "NhapMaKhuyenMai_ChonKhuyenMai_Click"
                else
                    when (mCurrentCouponTab) {
                        DELI_COUPON_TAB -> "PhieuUuDaiCuaBan_GiaoHang_Phieu_Click"
                        ON_STORE_COUPON_TAB -> "PhieuUuDaiCuaBan_TaiCuaHang_Phieu_Click"
                        PICK_UP_COUPON_TAB -> "PhieuUuDaiCuaBan_MangDi_Phieu_Click"
                        else -> ""
                    }

                sendTrackingFirebaseEvent(
                    analyticEventId,
                    arrayListOf("VoucherName" to data.title)
                )
            }
            // Switches to the reward tab by clicking its header. rewardHeader only has a click
            // listener once setupShowRedeemReward has run.
            mAdapter.setOnClickBtnRedeemReward {
                binding?.rewardHeader?.performClick()
            }
            toggleViewLoggedInAndGuestUser()
        }
    }


    /**
     * First resets all three tab titles to the default colour, then highlights the selected one
     * and moves the indicator to its state: startBar, midBar or endBar. An unknown key leaves
     * every title default and the indicator where it was.
     */
    private fun changeColorTabShipping(key: String) {
        binding?.apply {
            tabTitleDeli.setTextColor(
                requireContext().getColor(R.color.colorTextTitle)
            )
            tabTitleStore.setTextColor(
                requireContext().getColor(R.color.colorTextTitle)
            )
            tabTitlePickup.setTextColor(
                requireContext().getColor(R.color.colorTextTitle)
            )
            when (key) {
                PICK_UP_COUPON_TAB -> {
                    tabTitlePickup.setTextColor(
                        requireContext().getColor(R.color.colorFoundation_BrandPrimary)
                    )
                    constraintLayout2.transitionToState(R.id.endBar)
                }
                ON_STORE_COUPON_TAB -> {
                    tabTitleStore.setTextColor(
                        requireContext().getColor(R.color.colorFoundation_BrandPrimary)
                    )
                    constraintLayout2.transitionToState(R.id.midBar)
                }
                DELI_COUPON_TAB -> {
                    tabTitleDeli.setTextColor(
                        requireContext().getColor(R.color.colorFoundation_BrandPrimary)
                    )
                    constraintLayout2.transitionToState(R.id.startBar)
                }
            }
        }
    }

    /**
     * Treats a missing application or client manager as logged out. Guests see the guest stub
     * instead of the list and cannot pull to refresh.
     */
    private fun toggleViewLoggedInAndGuestUser() {
        val isLoggedIn =
            requireTCHApplication()?.requireClientManager()?.isLoggedIn ?: false
        if (isLoggedIn) {
            binding?.rvwContent?.visibility = View.VISIBLE
            binding?.viewStubGuestCoupons?.viewStub?.visibility = View.GONE
            swipeRefreshLayout?.isEnabled = true
        } else {
            binding?.rvwContent?.visibility = View.GONE
            binding?.viewStubGuestCoupons?.viewStub?.visibility = View.VISIBLE
            swipeRefreshLayout?.isEnabled = false
        }
    }

    /**
     * The first network load is started here, alongside the base class's observers.
     */
    override fun observeViewModel(view: View, savedInstanceState: Bundle?) {
        super.observeViewModel(view, savedInstanceState)
        reloadData()
    }

    /**
     * Wires the guest stub's login link. The login callback is empty, so refreshing after login is
     * left to onLoggedInUserListener.
     */
    private fun initGuestUI() {
        binding?.apply {
            viewStubGuestCoupons?.viewStub?.findViewById<TextView>(R.id.txt_login)
                ?.setOnSafeClickListener {
                    (activity as? MainActivity)?.runFlowLogin {
                    }
                }
        }
    }

    /**
     * After login, shows the list again and loads the user's coupons.
     */
    override fun onLoggedInUserListener() {
        super.onLoggedInUserListener()
        toggleViewLoggedInAndGuestUser()
        reloadData()
    }

    /**
     * Rebuilds the shared adapter list for one tab. It empties the list, resets the code row,
     * records the tab, adds the tab's campaigns grouped with headers, inserts matching rewards,
     * adds a placeholder if nothing was added, refreshes mAdapter, and logs a screen view.
     */
    private fun initListCoupon(
        keyType: String = DELI_COUPON_TAB,
        couponsData: ArrayList<CouponsChannelResults> = ArrayList(),
        rewardsData: ArrayList<Reward> = ArrayList()
    ) {
        mViewModel?.dataViewForCouponListAdapter?.clear()
        setupItemScanBarCode()
        mCurrentCouponTab = keyType
        if (mShowRedeemReward == false)
            changeColorTabShipping(keyType)

        // Rewards are inserted right after the campaigns of the first two groups
        var numCouponDisplay = 0
        // Only the first channel entry whose type exactly equals keyType is used. Case matters
        // here, unlike the reward filter below.
        couponsData.firstOrNull { it.type == keyType }?.let { data ->
            val campaignGroup =data.results
            if (!campaignGroup.isNullOrEmpty()) {
                // Only each group's first campaign carries the group title. The rest are blanked,
                // because the same campaign objects are reused when tabs switch or data reloads.
                campaignGroup.forEachIndexed { groupIdx, group ->
                    if (group.campaigns.isNotEmpty()) {
                        group.campaigns.forEachIndexed { index, item ->
                            if (index == 0) {
                                item.headerText = group.title
                            } else {
                                item.headerText = ""
                            }
                        }
                    }
                    group.campaigns.forEach {
                        // Example: three groups with 3, 2 and 4 campaigns give numCouponDisplay 5,
                        // so rewards go to index 5, between the second and third groups.
                        if (groupIdx < 2) numCouponDisplay++
                        mViewModel?.dataViewForCouponListAdapter?.add(it)
                    }
                }
            }
        }
        // Rewards are mixed in only when redeem-reward mode is off.
        if (rewardsData.isNotEmpty() && mShowRedeemReward == false) {
            val listState = ArrayList<Reward>()
            rewardsData.forEach {
                // Keeps a reward if any of its shipping types equals keyType ignoring case. A
                // reward with a null type list is skipped.
                if (it.typeApplyForShipping?.firstOrNull {
                        it.equals(
                            keyType,
                            ignoreCase = true
                        )
                    } != null) {
                    // Only the first matching reward gets the section header and the bean count;
                    // the others lose a header left from another tab (the same objects are reused).
                    // If mNumBean was not passed in, the membership LiveData is observed and
                    // mObserveGetMemberShip fills the count in later.
                    if (listState.isNotEmpty()) {
                        it.headerText = ""
                    } else {
                        it.headerText =
                            getMainActivity()?.getString(R.string.CouponScreen_RedeemOffer)
                                ?: ""
                        if (mNumBean != null)
                            it.numBean = mNumBean
                        else
                            mViewModel?.membership?.observe(
                                this,
                                mObserveGetMemberShip
                            )
                    }
                    listState.add(it)
                }
            }
            // numCouponDisplay only counts items already added, so it never exceeds the list size
            // and the insert index stays in range.
            mViewModel?.dataViewForCouponListAdapter?.addAll(numCouponDisplay, listState)
        }
        // The shared list mixes Campaign, Reward and String items, and an empty tab shows a single
        // placeholder string.
        if (mViewModel?.dataViewForCouponListAdapter?.isEmpty() == true) {
            mViewModel?.dataViewForCouponListAdapter?.add(requireContext().getString(R.string.CouponScreen_NoProminentReward))
        }
        mAdapter.refreshData(mViewModel?.dataViewForCouponListAdapter ?: ArrayList())

        var title = ""
        // Picks the tracking label for the tab, and any other key falls back to the delivery
        // label.
        title = when (keyType) {
            ON_STORE_COUPON_TAB -> "Tại chỗ_Phiếu"
            PICK_UP_COUPON_TAB -> "Mang đi_Phiếu"
            else -> "Giao hàng_Phiếu"
        }
        FenvalorManager.ScreenTracking("Voucher_cua_ban_Xem_tat_ca", title)
    }

    /**
     * Only logs a screen view. Values other than VOUCHER_TAB and REWARD_TAB do nothing.
     */
    private fun setSelectedTab(value: String) {
        if (value == VOUCHER_TAB)
            TrackingScreenService.logScreenViewByLayoutResId(
                "Voucher_List-PhieuUuDaiCuaBan",
                layoutResId()
            )
        else if (value == REWARD_TAB)
            TrackingScreenService.logScreenViewByLayoutResId(
                "Prominent_Redeem_Voucher-",
                layoutResId()
            )
    }

    /**
     * Scoped to this fragment, so redeem and detail requests share one RewardsViewModel instance.
     */
    private val mRewardsViewModel by lazy {
        ViewModelProvider(this).get(RewardsViewModel::class.java)
    }

    private var selectedTab: String = ""

    /**
     * Created lazily, so every initListCoupon call observes with the same instance. LiveData
     * ignores a repeat registration of the same observer and owner, so observers do not pile up.
     * On success it passes the membership on, then copies the bean count into rewards with a
     * non-blank header, which is the first matching reward.
     */
    private val mObserveGetMemberShip by lazy {
        ObserverBaseResource<GetMembershipResponse>(context, onSuccess = { memberShip ->
            NotificationCenterManager.updateGetMemberShip(memberShip, requireActivity())

            memberShip.profile?.bean?.let { numBean ->
                mViewModel?.dataViewForCouponListAdapter?.forEach {
                    if (it is Reward && it.headerText.isNullOrBlank().not())
                        it.numBean = numBean
                }
                mAdapter.refreshData(mViewModel?.dataViewForCouponListAdapter ?: ArrayList())
            }
        }, onProcessing = this)
    }
    /**
     * Builds the redeem-reward layout: it wires the reward adapter and both header tabs, selects
     * the voucher tab, shows the bean count and fills rvwRedeemReward. The voucher tab is selected
     * again on every call, including each reload.
     */
    private fun setupShowRedeemReward(rewardsData: ArrayList<Reward>) {
        if (binding == null) return
        mRewardProminentAdapter.setOnItemClickListener { data -> showRewardDetailDialogFragment(data) }
        mRewardProminentAdapter.setOnRedeemBtnClickListener { data -> handleOnRedeemBtnClickListen(data) }
        binding?.apply {
            rvwRedeemReward.adapter = mRewardProminentAdapter
            rvwRedeemReward.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            rvwRedeemReward.edgeEffectFactory = BounceEdgeEffectFactory(
                RecyclerView.VERTICAL,
                Pair(0.1f, 0.1f),
                Pair(0.1f, 0.4f)
            )
            rvwRedeemReward.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        // Hides the soft keyboard when the reward list starts being dragged.
                        rvwContent.hideKeyboard()
                }
            })
            // The voucher tab highlights its own icon and label, greys the reward ones, moves the
            // indicator to the first position and shows the coupon list instead of the reward
            // list.
            voucherHeader.setOnClickListener {
                setSelectedTab(VOUCHER_TAB)
                imgVoucherHeader.setImageTintList(
                    ColorStateList.valueOf(
                        requireContext().getColor(
                            R.color.colorFoundation_BrandPrimary
                        )
                    )
                )
                txtVoucherHeader.setTextColor(requireContext().getColor(R.color.colorFoundation_BrandPrimary))
                imgRewardHeader.setImageTintList(
                    ColorStateList.valueOf(
                        requireContext().getColor(
                            R.color.colorTextTitle
                        )
                    )
                )
                txtRewardHeader.setTextColor(requireContext().getColor(R.color.colorTextTitle))
                lltIndicator.transitionToState(R.id.indicatorTab1)
                rvwContent.visibility = View.VISIBLE
                lltRedeemReward.visibility = View.GONE
            }
            // The mirror of the voucher tab: it highlights the reward header, moves the indicator
            // to the second position and shows the reward list.
            rewardHeader.setOnClickListener {
                setSelectedTab(REWARD_TAB)
                imgRewardHeader.setImageTintList(
                    ColorStateList.valueOf(
                        requireContext().getColor(
                            R.color.colorFoundation_BrandPrimary
                        )
                    )
                )
                txtRewardHeader.setTextColor(requireContext().getColor(R.color.colorFoundation_BrandPrimary))
                imgVoucherHeader.setImageTintList(
                    ColorStateList.valueOf(
                        requireContext().getColor(
                            R.color.colorTextTitle
                        )
                    )
                )
                txtVoucherHeader.setTextColor(requireContext().getColor(R.color.colorTextTitle))
                lltIndicator.transitionToState(R.id.indicatorTab2)
                rvwContent.visibility = View.GONE
                lltRedeemReward.visibility = View.VISIBLE
            }
            voucherHeader.performClick()
            // Read from AppManager at setup. triggerFragmentRefresh updates it later when new
            // membership data arrives.
            txtBeanQuantity.text = (AppManager.membershipCardData?.bean).toString()
        }
        // The empty view follows the whole reward list, before the tab filter below.
        showOrHideEmptyLayout(rewardsData.isEmpty())
        val listState = ArrayList<Reward>()
        if (rewardsData.isNotEmpty()) {
            rewardsData.forEach {
                // Same shipping-type match as in initListCoupon, but against mCurrentCouponTab. A
                // null tab matches no reward.
                if (it.typeApplyForShipping?.firstOrNull {
                        it.equals(
                            mCurrentCouponTab,
                            ignoreCase = true
                        )
                    } != null) {
                    listState.add(it)
                }
            }
        }
        mRewardProminentAdapter.refreshDataList(listState)
    }

    /**
     * Builds a fresh empty-state view on each call and replaces the container's children, so at
     * most one such view is ever inside it.
     */
    private fun showOrHideEmptyLayout(isShow: Boolean) {
            val emptyView = EmptyListLayoutView(
                requireContext(),
                R.drawable.ic_logo_select_shipping_method,
                null,
                requireContext().getString(R.string.CouponScreen_NoProminentReward),
                null,
                null
            )
            binding?.lltNoData?.removeAllViews()
            binding?.lltNoData?.addView(emptyView)
            if (isShow) {
                binding?.lltNoData?.visibility = View.VISIBLE
            } else {
                binding?.lltNoData?.visibility = View.GONE
            }
    }

    /**
     * Asks for confirmation with the reward's name and point cost. On confirm it runs the login
     * flow, and only on success with a non-null id does it redeem. After a successful redeem it
     * shows the server message, fetches the reward's coupon and applies it, then reloads. An error
     * shows the server error text.
     */
    private fun handleOnRedeemBtnClickListen(data: Reward) {
        val activity = getMainActivity() ?: return

        val message = activity.getString(
            R.string.RewardsScreen_ConfirmRedeem,
            data.name, data.point.toString()
        )
        activity.showChoiceDialog(
            title = activity.getString(R.string.Confirm),
            message = message,
            positiveText = activity.getString(R.string.Confirm),
            negativeText = activity.getString(R.string.CloseButton),
            onPositive = {
                activity.runFlowLogin { isSuccess ->
                    if (isSuccess && data.id != null) {
                        mRewardsViewModel.redeemReward(data.id).observe(viewLifecycleOwner, ObserverBaseResource<RedeemRewardResponse>(
                            context,
                            onSuccess = {
                                getMainActivity()?.also { activity ->
                                    it.message?.let { message ->
                                        activity.showTopViewMessage(message)
                                    }
                                }
                                processGetAndApplyBarCode(data.id)
                                reloadData()
                            },
                            onError = {
                                getMainActivity()?.also { activity ->
                                    activity.showOneButtonAlertDialog(
                                        title = "",
                                        content = it.error?.message.toString()
                                    )
                                }
                            },
                            onProcessing = this
                        ))
                    }
                }
            },
            onCancel = {

            })
    }

    /**
     * Request code that onActivityResult matches to recognise results from the scan screen.
     */
    private val SCAN_BARCODE_REQUEST = 111
    /**
     * Created lazily, so isShowLoading is evaluated once, on first use. It is true only if no
     * cached response existed at that moment.
     */
    private val mObserveGetCouponsChannel by lazy {
        ObserverBaseResource<CouponsChannelResponse>(context, onSuccess = { data ->
            AppManager.couponsAndRewardChannelRes = data
            mViewModel?.mListCoupon = data.couponResults
            mViewModel?.mListReward = data.rewardResults
            binding?.apply {
                // The three tab counters show the count of each channel type, or 0 when the
                // response has no entry of that type.
                numCouponDeli.text =
                    (mViewModel?.mListCoupon?.firstOrNull { it.type == DELI_COUPON_TAB }?.count
                        ?: 0).toString()
                numCouponTable.text =
                    (mViewModel?.mListCoupon?.firstOrNull { it.type == ON_STORE_COUPON_TAB }?.count
                        ?: 0).toString()
                numCouponPickup.text =
                    (mViewModel?.mListCoupon?.firstOrNull { it.type == PICK_UP_COUPON_TAB }?.count
                        ?: 0).toString()
            }
            if (mShowRedeemReward == true) {
                // Redeem-reward mode keeps the current tab. The normal mode below always returns
                // to the delivery tab after a reload.
                initListCoupon(
                    mCurrentCouponTab ?: DELI_COUPON_TAB,
                    mViewModel?.mListCoupon
                        ?: ArrayList()
                )
                setupShowRedeemReward(
                    mViewModel?.mListReward
                        ?: ArrayList()
                )
            } else {
                initListCoupon(
                    "DELI",
                    mViewModel?.mListCoupon
                        ?: ArrayList(),
                    mViewModel?.mListReward
                        ?: ArrayList()
                )
            }

            TrackingEventService.collectParamWithEventName(
                "View_Voucher_List",
                TrackingData("qtyVoucherInList", countCoupon(data.couponResults))
            )
            TrackingEventService.triggerSendTrackingEvent("View_Voucher_List")

        },
            onError = {
                setupItemScanBarCode()
                AppManager.couponsAndRewardChannelRes = null
            },
            isShowLoading = AppManager.couponsAndRewardChannelRes == null,
            onProcessing = this)
    }

    /**
     * Counts distinct non-null campaign ids across all types and groups. Example: DELI holding A
     * and B and STORE holding B and C gives 3.
     */
    private fun countCoupon(data: ArrayList<CouponsChannelResults>): Int {
        val listCouponId = ArrayList<String>()
        if (data.isEmpty()) return 0
        data.forEach {
            it.results?.forEach { campaignGroup ->
                campaignGroup.campaigns.forEach {
                    if (it.id != null && listCouponId.none { se -> se == it.id }) {
                        it.id?.let { id -> listCouponId.add(id) }
                    }
                }
            }
        }
        return listCouponId.size
    }

    /**
     * A new row is created on each call, so any code typed into the previous row is lost whenever
     * the list is rebuilt.
     */
    private fun setupItemScanBarCode() {
        if (mShowRedeemCode == true) {
            itemScanBarcode = ItemRowAddCouponView(
                requireContext(),
                onClickScanCode = {
                    openScanBarcodeActivity()
                },
                applyBarcode = { applyBarcode() }
            )
            binding?.layoutAddCoupon?.removeAllViews()
            itemScanBarcode?.let {
                binding?.layoutAddCoupon?.addView(it)
            }
            binding?.layoutAddCoupon?.visibility = View.VISIBLE
        } else
            binding?.layoutAddCoupon?.visibility = View.GONE
    }

    /**
     * Refreshes membership so the bean count updates, then fetches the reward's detail and
     * broadcasts its first coupon's barcode for direct use. In redeem-reward mode it then closes
     * the screen. A campaign without coupons shows an alert, and a first coupon without a barcode
     * does nothing. On error it shows the message, switches back to the voucher tab and reloads.
     */
    private fun processGetAndApplyBarCode(idReward: String) {
        accumulatePointsViewModelV2.callGetMembership()
        mRewardsViewModel.getRewardDetail(idReward).observe(viewLifecycleOwner, ObserverBaseResource<RewardDetailResponse>(
            context,
            onSuccess = {
                val listCoupon = it.campaign?.coupons
                if (it.campaign == null || listCoupon.isNullOrEmpty()) {
                    getMainActivity()?.also { activity ->
                        activity.showOneButtonAlertDialog(
                            title = getString(R.string.AlertErrorTitle),
                            content = requireContext().getString(R.string.CouponScreen_NoProminentReward)
                        )
                    }
                } else {
                    it.campaign?.coupons?.get(0)?.barcode?.let { code ->
                        applyBarcode(code)
                        if (mShowRedeemReward == true) {
                            dismiss()
                        }
                    }
                }
            },
            onError = {
                getMainActivity()?.also { activity ->
                    activity.showOneButtonAlertDialog(
                        title = "",
                        content = it.error?.message.toString()
                    )
                }
                binding?.voucherHeader?.performClick()
                reloadData()
            },
            onProcessing = this
        ))
    }

    /**
     * Redeems the code currently in the entry row. This differs from applyBarcode(code), which
     * broadcasts a code without redeeming it.
     */
    private fun applyBarcode() {
        itemScanBarcode?.getBarcode()?.let { barcode ->
            redeemBarcode(barcode)
        }
    }

    /**
     * Scoped to this fragment. It is only used to refresh membership after a reward is redeemed.
     */
    private val accumulatePointsViewModelV2
            by lazy {
                ViewModelProvider(this).get(
                    AccumulatePointsViewModelV2::class.java
                )
            }

    /**
     * The scanned code comes back through onActivityResult under SCAN_BARCODE_REQUEST.
     */
    private fun openScanBarcodeActivity() {
        getMainActivity()?.also { activity ->
            val intent =
                ScanQRActivity.createIntentScanCouponCode(
                    activity
                )
            startActivityForResult(intent, SCAN_BARCODE_REQUEST)
        }
    }

    /**
     * Redeems an entered code. On success it broadcasts the barcode of the first coupon in the
     * returned campaign, if there is one. On error it clears the entry row.
     */
    private fun redeemBarcode(code: String) {
        mViewModel?.redeemCoupon(code)
            ?.observe(this, ObserverBaseResource<RedeemCouponResponse>(context, onSuccess = {
                val activeCoupon =
                    it.campain?.coupons?.firstOrNull()
                if (activeCoupon?.barcode != null) {
                    applyBarcode(activeCoupon.barcode)
                }
            }, onError = {
                itemScanBarcode?.setBarcode("")
            }, true, onProcessing = this))
    }

    /**
     * Only collects the tap index for three events. None of them is sent here.
     */
    private fun sendEventTracking(index: Int) {
        TrackingEventService.collectParamWithEventName(
            "View_Voucher_Detail",
            TrackingData("selectedIndex", index)
        )
        TrackingEventService.collectParamWithEventName(
            "Voucher_Applied_Successfully",
            TrackingData("selectedIndex", index)
        )
        TrackingEventService.collectParamWithEventName(
            "Voucher_Applied_Failed",
            TrackingData("selectedIndex", index)
        )
    }

    /**
     * Sends, inside this app's package only, a local broadcast asking for the campaign to be added
     * without add_directly. If the context is already gone, nothing is sent.
     */
    private fun applyCampaignId(code: String, campaign: Campaign? = null) {
        val intent = Intent("add_couponcom.talvozo.guestapp")
        intent.action =
            "add_couponcom.talvozo.guestapp"
        intent.setPackage(context?.packageName)
        intent.putExtra("campaign_id", code)
        intent.putExtra("campaign_data", campaign as Parcelable?)
        intent.putExtra("add_directly", false)
        LocalBroadcastManager.getInstance(context ?: return).sendBroadcast(intent)
    }

    /**
     * Same broadcast action as applyCampaignId, but it carries a coupon code and sets add_directly
     * to true.
     */
    private fun applyBarcode(code: String) {
        val intent = Intent("add_couponcom.talvozo.guestapp")
        intent.action =
            "add_couponcom.talvozo.guestapp"
        intent.setPackage(context?.packageName)
        intent.putExtra("coupon_code", code)
        intent.putExtra("add_directly", true)
        LocalBroadcastManager.getInstance(context ?: return).sendBroadcast(intent)
    }

    /**
     * With a title, it shows the title and makes back close the screen. Without one, it removes
     * the toolbar, which only works if rootView is the toolbar's direct parent.
     */
    private fun initToolbar() {
        if (binding == null) return
        mToolbarTitle?.let {
            binding?.toolbar?.txtTitleSubScreen?.text = it
            binding?.toolbar?.imgBack?.setOnSafeClickListener {
                dismiss()
            }
        } ?: kotlin.run {
            (rootView as ViewGroup).removeView(binding?.toolbar?.root)
        }
    }

    /**
     * One adapter for the life of the fragment. initListCoupon refills it from the shared view
     * model list.
     */
    private val mAdapter by lazy {
        CouponListAdapter()
    }

    private val mRewardProminentAdapter by lazy {
        RewardProminentAdapter()
    }


    /**
     * A logged-in user triggers the channel request observed by the shared observer. A guest only
     * gets the login link wired.
     */
    private fun reloadData(loadAll: Boolean = false) {
        val isLogin =
            requireTCHApplication()?.requireClientManager()?.isLoggedIn ?: false
        if (isLogin) {
            mViewModel?.getCouponsChannel()
                ?.observe(this, mObserveGetCouponsChannel)
        } else {
            initGuestUI()
        }
    }

    /**
     * Only an OK result from the scan request carrying data is handled. The code goes into the
     * entry row without being redeemed, and the user still has to apply it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("activity result: $requestCode $resultCode $data")
        if (requestCode == SCAN_BARCODE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val barcode = data.getStringExtra(ScanQRActivity.RESULT_SCAN_CODE)
            log("barcode: $barcode")
            itemScanBarcode?.setBarcode(barcode)
        }
    }

    /**
     * Ignores rewards without an id and does not open a second sheet while one is showing.
     * Redeeming from the sheet closes it and applies the reward's coupon through
     * processGetAndApplyBarCode.
     */
    private fun showRewardDetailDialogFragment(reward: Reward) {
        trackingShowReward()
        val rewardId = reward.id ?: return
        if (rewardDetailDialogFragment?.dialog?.isShowing == true) {
            return
        } else {
            rewardDetailDialogFragment = RewardDetailDialogFragment.newInstance(
                rewardId,
                onRedeemReward = {
                    rewardDetailDialogFragment?.dismiss()
                    processGetAndApplyBarCode(rewardId)
                }, reward = reward, TAG = this.javaClass.simpleName
            ) as BaseBottomSheetDialogFragment
        }

        getMainActivity()?.also { activity ->
            rewardDetailDialogFragment?.show(activity.supportFragmentManager, null)
        }
    }

    private fun trackingShowReward() {
    }

    /**
     * Only a GetMembershipResponse updates the bean count. Any other data is left to the base
     * class.
     */
    override fun triggerFragmentRefresh(data: Any?) {
        super.triggerFragmentRefresh(data)
        when (data) {
            is GetMembershipResponse -> {
                data.profile?.bean?.also { numBean ->
                    binding?.txtBeanQuantity?.text = numBean.toString()
                }
            }
        }
    }

    companion object {
        /**
         * The three tab keys are compared with channel types exactly and with reward shipping
         * types ignoring case.
         */
        const val DELI_COUPON_TAB = "DELI"
        const val ON_STORE_COUPON_TAB = "STORE"
        const val PICK_UP_COUPON_TAB = "PICKUP"
        const val VOUCHER_TAB = "VOUCHER_TAB"
        const val REWARD_TAB = "REWARD_TAB"

        /**
         * Null flags become false. TABLE, STORE and USEATSTORE all open the in-store tab, and a
         * null or unknown shipping method opens the delivery tab.
         */
        fun newInstance(
            toolbarTitle: String? = null,
            forOrderOnly: Boolean? = false,
            showRedeemCode: Boolean? = false,
            showRedeemReward: Boolean? = false,
            shippingMethod: String? = null,
            numBean: Int? = null,
            onDestroyFragment: (() -> Unit)? = null,
        ): CouponsFragment {
            return CouponsFragment().also {
                it.mToolbarTitle = toolbarTitle
                it.mForOrderOnly = forOrderOnly ?: false
                it.mShowRedeemCode = showRedeemCode ?: false
                it.mShowRedeemReward = showRedeemReward ?: false
                when (shippingMethod) {
                    ShippingType.DELI -> {
                        it.mCurrentCouponTab = DELI_COUPON_TAB
                    }
                    ShippingType.TABLE, ShippingType.STORE -> {
                        it.mCurrentCouponTab = ON_STORE_COUPON_TAB
                    }
                    ShippingType.PICKUP -> {
                        it.mCurrentCouponTab = PICK_UP_COUPON_TAB
                    }
                    ShippingType.USEATSTORE -> {
                        it.mCurrentCouponTab = ON_STORE_COUPON_TAB
                    }
                    else -> {
                        it.mCurrentCouponTab = DELI_COUPON_TAB
                    }
                }
                it.mNumBean = numBean
                it.onDestroyFragment = onDestroyFragment
            }
        }
    }
}
