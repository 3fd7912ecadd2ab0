/*
 * Shows the rewards tab for a logged-in member, or a rank preview for a guest, and opens the
 * coupon, reward, rank and bean-history dialogs from it. reloadData is the entry point: for a
 * logged-in user it observes the view model's promotion dashboard and membership LiveData, while
 * for a guest it builds rank cards from the application metadata. Dashboard results fill the
 * coupon and reward adapters through the view model's couponsViewList and rewardsViewList. A
 * GetMembershipResponse arriving through triggerFragmentRefresh sets profileRank, which later
 * clicks use for the bean count, the rank detail and the voucher list.
 */
package com.talvozo.guestapp.screens.rewards

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.FragmentAccumulatePoints2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.main.MainViewModel
import com.talvozo.guestapp.screens.more.newsandpromotions.webview.WebViewDialogFragment
import com.talvozo.guestapp.screens.rewards.RankMembershipDetail.RankMembershipDetailFragment
import com.talvozo.guestapp.screens.rewards.beanhistory.BeanHistoryDialogFragment
import com.talvozo.guestapp.screens.rewards.coupons.CouponListAdapter
import com.talvozo.guestapp.screens.rewards.coupons.CouponsFragment
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.screens.rewards.rewards.OtherRewardsListAdapter
import com.talvozo.guestapp.screens.rewards.rewards.RewardsFragment
import com.talvozo.guestapp.services.api.model.common.config.Benefit
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.membership.Profile
import com.talvozo.guestapp.services.api.model.rewards.Campaign
import com.talvozo.guestapp.services.api.model.rewards.PromotionDashboardResponse
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.getBackgroundGradient
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager
import com.talvozo.guestapp.views.marginBottom
import com.talvozo.guestapp.views.marginEnd
import com.talvozo.guestapp.views.marginStart
import com.talvozo.guestapp.views.marginTop
import com.talvozo.guestapp.views.setDrawable

/**
 * [AccumulatePointsFragmentV2] class: The class support the fragment logic
 * Supports for the fragments
 */
class AccumulatePointsFragmentV2 : BaseFragment<AccumulatePointsViewModelV2>() {

    // region Declarations
    private var mRankMembershipDetailFragment: RankMembershipDetailFragment? = null
    /**
     * Built on first use by the default mOnSwitchTabVoucher lambda and then reused, so its
     * settings stay as they were when it was first created.
     */
    private var mCouponsFragment: CouponsFragment? = null
    /**
     * Created eagerly with an empty callback, so the public openReward* methods always have a
     * target, even before the rewards dialog has been shown.
     */
    private var mRewardsFragment: RewardsFragment? = RewardsFragment.newInstance { }

    /**
     *  Instance [MainViewModel]
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Member profile from the latest GetMembershipResponse; it stays null until
     * triggerFragmentRefresh receives one, and the reward, rank and voucher actions depend on it.
     */
    private var profileRank: Profile? = null

    /**
     * Kept so showRewardDetailDialogFragment can refuse to open a second detail dialog while this
     * one is still showing.
     */
    private var rewardDialogFragment: BaseBottomSheetDialogFragment? = null

    // Adapter
    private val mCouponsAdapter by lazy { CouponListAdapter() }
    /**
     * Lazy, so the adapter is created only when initViews first binds it to phvRewards.
     */
    private val mRewardsAdapter by lazy { OtherRewardsListAdapter() }
    /**
     * Stays null until initViews binds the inflated view, which is why every access uses safe
     * calls.
     */
    var binding: FragmentAccumulatePoints2Binding? = null
    /**
     * Default voucher action, used only when the fragment is not built through newInstance.
     * newInstance replaces it with the caller's callback, or with a no-op when that callback is
     * null.
     */
    private var mOnSwitchTabVoucher: () -> Unit = {
        if (mCouponsFragment == null) {
            // The CouponsFragment is built once, with the bean value read at that moment; later
            // taps show the same instance, so a later change to the bean count does not reach it.
            val title = getString(R.string.RewardsScreen_YoursVouchers)
            mCouponsFragment = CouponsFragment.newInstance(title, false, false, null, null, profileRank?.bean)
        }
        mainActivity?.apply {
            try {
                // showNow commits synchronously, and an IllegalStateException (for example after
                // the state has been saved) is caught and printed rather than crashing the tab.
                mCouponsFragment?.showNow(supportFragmentManager, null)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // Observer mObserveGetMembership
    private val mObserveGetMembership by lazy {
        // Success handler for the membership request: it passes the whole response to
        // NotificationCenterManager together with the host activity; the fragment itself serves as
        // the processing callback.
        ObserverBaseResource<GetMembershipResponse>(
            context, { profile ->
                NotificationCenterManager.updateGetMemberShip(
                    profile,
                    requireActivity()
                )
            },
            onProcessing = this@AccumulatePointsFragmentV2
        )
    }

    // Observer mObserveMergeCouponReward
    private val mObserveMergeCouponReward by lazy {
        // A single dashboard response feeds both lists; a null result clears both sections,
        // because each init method receives null.
        ObserverBaseResource<PromotionDashboardResponse>(context, {
            initReadyToUseCoupons(it.result?.campaigns)
            initOtherRewards(it.result?.rewards)
        }, onProcessing = this@AccumulatePointsFragmentV2)
    }

    /**
     * viewModel.listRankInfo is filled only by the rankListInfo observer that
     * initCardMemberAnd4Button registers, so until a membership refresh has arrived this path
     * shows the generic error alert.
     */
    private var mOnOpenRankMembershipDetail: () -> Unit = {
        val listRankInfo = viewModel.listRankInfo
        if (profileRank != null && !listRankInfo.isNullOrEmpty()) {
            // The non-null assertions are safe here only because the surrounding condition has
            // already checked both values.
            mRankMembershipDetailFragment =
                RankMembershipDetailFragment.newInstance(profileRank!!, viewModel.listRankInfo!!)
            mainActivity?.apply {
                try {
                    mRankMembershipDetailFragment?.showNow(supportFragmentManager, null)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Besides printing the stack trace, this also sends the exception to the app's
                    // log helper.
                    log(ex)
                }
            }
        } else {
            // A missing profile or an empty rank list gives one generic error dialog, with no
            // retry.
            context?.showOneButtonAlertDialog(getString(R.string.AlertErrorTitle), getString(R.string.GeneralError))
        }
    }

    // endregion

    // region implement BaseFragment
    override val viewModelClass: Class<AccumulatePointsViewModelV2> =
        AccumulatePointsViewModelV2::class.java

    /**
     * The factory is given this fragment and a null second argument.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return AccumulatePointsViewModelFactoryV2(this, null)
    }

    /**
     * Only membership payloads are handled here; any other data type passes to the base class and
     * is then ignored.
     */
    override fun triggerFragmentRefresh(data: Any?) {
        super.triggerFragmentRefresh(data)
        if (data is GetMembershipResponse) {
            // Stored before the card is built, so the click handlers attached in
            // initCardMemberAnd4Button read the new profile.
            profileRank = data.profile
            initCardMemberAnd4Button(profileRank)
        }
    }

    /**
     * Binds the layout, wires the pull-to-refresh, both RecyclerViews and their click handlers,
     * then switches between the guest and logged-in layouts; the data itself arrives later through
     * observeViewModel.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentAccumulatePoints2Binding.bind(view)
        // Swipe để refresh views
        addSwipeToRefreshLayout {
            log("call initButtonCards2")
            // Pull-to-refresh reuses the same path as the first load; the swipe is disabled for
            // guests in toggleViewLoggedInAndGuestUser.
            reloadData()
        }

        // region Khởi tạo adapter cho Coupons
        binding?.phvCoupons?.adapter = mCouponsAdapter
        // A vertical list without reversed layout; the wrap-content manager lets the list size
        // itself to its items inside the page.
        binding?.phvCoupons?.layoutManager =
            WrapContentLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        // Clear data
        viewModel.couponsViewList.clear()
        // Click Coupons Item
        mCouponsAdapter.setOnClickCouponListener { campaignId, campaign, isBean ->
            val intent = Intent("add_couponcom.talvozo.guestapp")
                .setAction("add_couponcom.talvozo.guestapp")
                .setPackage(context?.packageName)
                .putExtra("campaign_id", campaignId)
                .putExtra("campaign_data", campaign)
                .putExtra("add_directly", false)
            // The tap only broadcasts the campaign with add_directly set to false; the receiver
            // registered for this action handles the voucher detail flow. The broadcast is sent
            // only while the fragment has a context.
            context?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }

            // All four voucher events get the reward tab as their source before the user reaches
            // the detail flow, so later events in that flow are attributed to this screen.
            TrackingEventService.updateSourceTrackingEvent(
                "View_Voucher_Detail",
                "Tab_Reward"
            )
            TrackingEventService.updateSourceTrackingEvent(
                "Apply_a_Voucher",
                "Tab_Reward"
            )
            TrackingEventService.updateSourceTrackingEvent(
                "Voucher_Applied_Failed",
                "Tab Reward"
            )
            TrackingEventService.updateSourceTrackingEvent(
                "Voucher_Applied_Successfully",
                "Tab_Reward"
            )
            // Sends the tapped campaign's title as VoucherName.
            sendTrackingFirebaseEvent(
                "UuDai_PhieuUuDaiCuaBan_Click",
                arrayListOf(
                    Pair("VoucherName", campaign.title)
                )
            )
        }
        // Refresh list Coupons
        mCouponsAdapter.refreshData(viewModel.couponsViewList as ArrayList<Any>)
        // endregion

        // region initialize for adapter Rewards
        binding?.phvRewards?.adapter = mRewardsAdapter
        // Set up the same way as the coupon list.
        binding?.phvRewards?.layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // Clear
        viewModel.rewardsViewList.clear()
        // Click reward item
        mRewardsAdapter.setOnClickReward {
            // Opening the detail comes first; the analytics event follows with the reward's name.
            showRewardDetailDialogFragment(it)
            sendTrackingFirebaseEvent("UuDai_DoiBeanList_Click",
                arrayListOf(
                    Pair("VoucherName", it.name)
                )
            )
        }
        // Refresh rewards list
        mRewardsAdapter.refreshDataList(viewModel.rewardsViewList)
        // endregion
        rootView.apply {
            // Chooses the layout now, in case reloadData has not yet run.
            toggleViewLoggedInAndGuestUser()
        }
    }

    /**
     * A null application or client manager does not compare equal to true, so that case is treated
     * as a guest.
     */
    private fun toggleViewLoggedInAndGuestUser() {
        // Both views are looked up on every call, with non-null types; if either ID is missing
        // from rootView, the visibility change below throws.
        val viewStubGuest = rootView.findViewById<View>(R.id.view_stub_guest_accumulate_point)
        val loggedInLayout = rootView.findViewById<View>(R.id.layout_logged_in_user)
        if (requireTCHApplication()?.requireClientManager()?.isLoggedIn() == true) {
            viewStubGuest.visibility = View.GONE
            loggedInLayout.visibility = View.VISIBLE
            // Pull-to-refresh is available only to logged-in users.
            swipeRefreshLayout?.isEnabled = true
        } else {
            // Turning off the swipe stops guests from calling reloadData through a refresh
            // gesture.
            swipeRefreshLayout?.isEnabled = false
            viewStubGuest.visibility = View.VISIBLE
            loggedInLayout.visibility = View.GONE
        }
    }

    /**
     * [observeViewModel] observe the view model
     * @param view pass argument new view
     * @param savedInstanceState pass result instance saved
     */
    override fun observeViewModel(view: View, savedInstanceState: Bundle?) {
        super.observeViewModel(view, savedInstanceState)
        // First data load for the screen; the choice between logged-in and guest is made inside
        // reloadData.
        reloadData()
    }

    /**
     * Guest content comes only from the application metadata: when there is no rank info, an empty
     * list is used, so the card falls back to its default gradient and no rank logos are added.
     */
    private fun initGuestUI() {
        // Khởi tạo view hiển thị hạng và tiêu chí
        val rankInfoList = requireTCHApplication()?.metadata?.value?.rankInfo ?: arrayListOf()
        val viewStubGuest = rootView.findViewById<View>(R.id.view_stub_guest_accumulate_point)
        initCardGuest(viewStubGuest, rankInfoList)
        // Attaches the login action to the guest view's login text, if that view is present.
        clickLoginListener(viewStubGuest)
        initRankLogoAndBenefit(viewStubGuest, rankInfoList)
    }

    /**
     * The rows are inflated without a parent and attached with explicit LayoutParams, which is why
     * the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun initRankLogoAndBenefit(viewStubGuest: View, rankInfoList: List<RankInfoItem>) {
        // The null-safe lookup skips the whole block if the guest layout has no logo container.
        viewStubGuest.findViewById<LinearLayout?>(R.id.layout_rank_logo)?.let { layoutRankLogo ->
            if (layoutRankLogo.childCount == 0) {
                // Each logo is added with width 0 and weight 1, so with 4 ranks the weightSum is 4
                // and each logo takes a quarter of the row.
                layoutRankLogo.weightSum = rankInfoList.size.toFloat()
                rankInfoList.forEachIndexed { index, rankInfoItem ->
                    val view =
                        LayoutInflater.from(layoutRankLogo.context)
                            .inflate(R.layout.item_rank_logo, null, false)
                    val imgIconRank = view.findViewById<ImageView>(R.id.img_icon_rank)
                    // Glide loads the icon asynchronously, tied to the row's context.
                    Glide.with(view.context).load(rankInfoItem.icon).into(imgIconRank)
                    val nameRank = view.findViewById<TextView>(R.id.txt_name_rank)
                    nameRank.text = rankInfoItem.name

                    // Attaching with explicit LayoutParams gives the row its equal share of the
                    // width; the margins set next adjust it by a few pixels.
                    layoutRankLogo.addView(
                        view, LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    )
                    view.marginTop(5f.DPtoPX())
                    view.marginBottom(5f.DPtoPX())
                    view.marginStart(1f.DPtoPX())
                    view.marginEnd(1f.DPtoPX())
                    // A tap resets the highlight on every other logo, highlights the tapped one
                    // and rebuilds the benefit list for that rank.
                    view.setOnClickListener {
                        layoutRankLogo.children.forEach {
                            // Each child is cast to CardView, so the root of item_rank_logo has to
                            // be a CardView, or this cast throws.
                            val childView = it as CardView
                            if (childView.cardElevation == 0f) {
                                // Logos that are already flat (elevation 0) are skipped; only the
                                // raised one is animated back down and its icon scaled back to 1.
                                return@forEach
                            } else {
                                animateChildElevation(childView, 0f)
                                val childRankLogo = it.findViewById<ImageView>(R.id.img_icon_rank)
                                animateScaleView(childRankLogo, 1f)
                            }
                        }
                        // The tapped logo rises to elevation 10 and its icon grows to 1.2 times,
                        // which marks the selected rank.
                        val viewCard = view as CardView
                        animateChildElevation(viewCard, 10f)
                        val viewRankLogo = view.findViewById<ImageView?>(R.id.img_icon_rank)
                        viewRankLogo?.let {
                            animateScaleView(viewRankLogo, 1.2f)
                        }
                        // A rank without benefits still shows one row: a fixed icon with the error
                        // title text as its name.
                        val benefitList = rankInfoItem.benefits ?: arrayListOf(
                            Benefit(
                                "https://assets.example/image/membercard/Member.png",
                                getString(R.string.AlertErrorTitle)
                            )
                        )

                        // The container is cleared first, so choosing another rank replaces the
                        // benefit rows instead of adding to them.
                        viewStubGuest.findViewById<LinearLayout>(R.id.rcv_rank_benefit)
                            ?.let { layoutRankBenefit ->
                                layoutRankBenefit.removeAllViews()
                                // The inner view shadows the outer rank-logo view; inside this
                                // loop it means the benefit row.
                                benefitList.forEachIndexed { index, benefitItem ->
                                    val view =
                                        LayoutInflater.from(layoutRankBenefit.context)
                                            .inflate(
                                                R.layout.item_row_rank_benefit,
                                                null,
                                                false
                                            )
                                    // Same async icon loading as the rank logos.
                                    val imgIconBenefit =
                                        view.findViewById<ImageView>(R.id.img_icon_rank_benefit)
                                    Glide.with(view.context).load(benefitItem.icon)
                                        .into(imgIconBenefit)
                                    val nameBenefit = view.findViewById<TextView>(R.id.txt_rank_benefit)
                                    nameBenefit.text = benefitItem.name
                                    // Only the last row hides its bottom divider; INVISIBLE keeps
                                    // the row height the same as the others. With 3 benefits, the
                                    // row at index 2 has no line.
                                    if(index == benefitList.lastIndex) {
                                        val line = view.findViewById<View>(R.id.view_line_bottom)
                                        line.visibility = View.INVISIBLE
                                    }
                                    // Added with the default LayoutParams from the container.
                                    layoutRankBenefit.addView(
                                        view
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * The login flow is started through MainActivity with an empty completion callback; if the
     * host is not a MainActivity, nothing happens.
     */
    private fun clickLoginListener(viewStubGuest: View) {
        viewStubGuest.findViewById<View?>(R.id.txt_login)?.setOnSafeClickListener {
            (this.activity as? MainActivity)?.runFlowLogin {

            }
        }

    }

    /**
     * The guest card uses the gradient of the first rank in the list; with no ranks, or a first
     * rank without gradients, it uses two equal colours, which gives a solid fill.
     */
    private fun initCardGuest(viewStubGuest: View, rankInfoList: List<RankInfoItem>) {
        viewStubGuest.findViewById<View>(R.id.layout_card_guest)?.let { rootCardGuest ->
            val gradients = if (rankInfoList.isNotEmpty()) rankInfoList[0].gradients else null
            val listGradients: List<String> =
                gradients ?: arrayListOf("#E57905", "#E57905")
            // Color.parseColor throws IllegalArgumentException for a string that is not a valid
            // colour, and nothing here catches it.
            val listGradHex = listGradients.map { grad ->
                Color.parseColor(grad)
            }.toIntArray()
            // The gradient runs from the top-left to the bottom-right of the card.
            rootCardGuest.background =
                GradientDrawable(GradientDrawable.Orientation.TL_BR, listGradHex)
        }
    }

    /**
     * Hiệu ứng phóng to thu nhỏ view
     */
    private fun animateScaleView(view: View, fl: Float) {
        // Each animator runs from the view's current scale to fl, so repeated taps animate
        // smoothly from wherever the last animation stopped.
        val scaleDown = ObjectAnimator.ofFloat(view, "scaleX", fl)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", fl)
        // Both axes are played together, so the view scales evenly.
        AnimatorSet().apply {
            play(scaleDown).with(scaleDownY)
            start()
        }
    }

    /**
     * Hiệu ứng đổ bóng view con
     */
    private fun animateChildElevation(childView: CardView, fl: Float) {
        // The animation starts at the current elevation, so a card that is halfway through an
        // earlier animation continues from where it is.
        ObjectAnimator.ofFloat(
            childView,
            "cardElevation",
            childView.cardElevation,
            fl
        ).apply { start() }
    }

    /**
     * After login, the layouts are switched before reloading, so the member data fills a layout
     * that is already visible.
     */
    override fun onLoggedInUserListener() {
        super.onLoggedInUserListener()
        toggleViewLoggedInAndGuestUser()
        reloadData()
    }

    /**
     * [listenViewInteractions] Khởi tạo sự kiện cho các views
     * @param view là view
     * @param savedInstanceState
     */
    override fun listenViewInteractions(view: View, savedInstanceState: Bundle?) {
        super.listenViewInteractions(view, savedInstanceState)

        // The see-all link opens the reward dialog only once the profile has a bean value; the
        // analytics events are sent either way.
        binding?.txtRewardTotal?.setOnSafeClickListener {
            if (profileRank?.bean != null) {
                mOnOpenRewardsFragment()
            }
            sendTrackingFirebaseEvent("UuDai_DoiBean_Xemtatca_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Đổi Bean_Xem tất cả")
        }

        // Uses the voucher action, which may be the callback passed into newInstance.
        binding?.txtSeeAllCoupons?.setOnSafeClickListener {
            mOnSwitchTabVoucher()
            sendTrackingFirebaseEvent("UuDai_PhieuUuDaiCuaBan_Xemtatca_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Voucher của bạn_Xem tất cả")
        }
    }

    /**
     * Sets the icon, title and click action of the four tool buttons; it runs on every membership
     * refresh, and setting the listeners again replaces the earlier ones.
     */
    private fun initButtonCards() {
        // Hạng và tiêu chí
        binding?.layoutYourViewRank?.imgIconTools?.setDrawable(R.drawable.ic_membership_info)
        binding?.layoutYourViewRank?.txtTitleTools?.text =
            getString(R.string.AccumulateScreen_PointsTitle)
        // Opens the rank detail; this works only after a rankListInfo emission has filled
        // viewModel.listRankInfo.
        binding?.layoutYourViewRank?.lltMainView?.setOnSafeClickListener {
            mOnOpenRankMembershipDetail()
            sendTrackingFirebaseEvent("UuDai_HangThanhVien_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Hạng thành viên")
        }
        // Đổi quà
        binding?.layoutRedeemReward?.imgIconTools?.setDrawable(R.drawable.ic_badge_redeem_24)
        binding?.layoutRedeemReward?.txtTitleTools?.text =
            getString(R.string.RewardsScreen_RedeemOffer)
        binding?.layoutRedeemReward?.lltMainView?.setOnSafeClickListener {
            // Same check as the see-all link: no bean value means the tap only sends analytics.
            if (profileRank?.bean != null) {
                mOnOpenRewardsFragment()
            }
            sendTrackingFirebaseEvent("UuDai_DoiBean_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Đổi Bean")
        }
        // Lịch sử tích luỹ đổi quà
        binding?.layoutRewardHistory?.imgIconTools?.setDrawable(R.drawable.ic_badge_transaction_history)
        binding?.layoutRewardHistory?.txtTitleTools?.text =
            getString(R.string.AccumulateScreen_BeansHistory)
        binding?.layoutRewardHistory?.lltMainView?.setOnSafeClickListener {
            // Each tap creates a new history dialog; it is shown only when a MainActivity host is
            // available.
            BeanHistoryDialogFragment().apply {
                this@AccumulatePointsFragmentV2.mainActivity?.apply {
                    show(supportFragmentManager, null)
                }
            }
            // This button sends the same Firebase event name as the redeem button; only the
            // screen-tracking label differs.
            sendTrackingFirebaseEvent("UuDai_DoiBean_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Lịch sử Bean")
        }
        // Quyền lợi của bạn
        binding?.layoutYourInterest?.imgIconTools?.setDrawable(R.drawable.ic_badge_your_interest)
        binding?.layoutYourInterest?.txtTitleTools?.text =
            getString(R.string.AccumulateScreen_YourBenefit)
        binding?.layoutYourInterest?.lltMainView?.setOnSafeClickListener {
            // The one URL is passed as both the link and the video URL of the post shown in the
            // web view dialog.
            val modelDashboard = viewModel.yourInterestUrl
            val titleScreenView =
                getString(R.string.AccumulateScreen_YourBenefit)
            WebViewDialogFragment.newInstance(
                PostsItem(urlLink = modelDashboard, videoUrl = modelDashboard, title = titleScreenView)
            ).apply {
                this@AccumulatePointsFragmentV2.mainActivity?.apply {
                    show(supportFragmentManager, null)
                }
            }
            mainActivity?.facebookAppEvents?.logViewPage("Member_Program_Page-")
            sendTrackingFirebaseEvent("UuDai_QuyenLoiCuaBan_Click", arrayListOf())
            FenvalorManager.ScreenTracking("Uu_dai", "Quyền lợi của bạn")
        }
    }


    /**
     *  Khởi tạo tab thẻ thành viên và 4 button bên trong
     *
     *  @param data: [Profile] truyền vào đối tượng thông tin hạng thẻ thành viên của người dùng
     */
    private fun initCardMemberAnd4Button(data: Profile?) {
        // The card container is shown even when data is null; only the profile fields and
        // listeners below are skipped in that case.
        binding?.lltMembershipCard?.visibility = View.VISIBLE
        data?.apply {
            binding?.membershipCard?.apply {
                // Missing text fields fall back to an empty string, so text from an earlier
                // profile does not remain.
                currentNameRank.text = rankName ?: ""
                bean?.apply {
                    // A bean value of 120 shows as "120 " followed by the localized Beans label; a
                    // null bean leaves the earlier text in place.
                    val beanText = "$this ${beanNum.context.getString(R.string.Beans)}"
                    beanNum.text = beanText
                }
                txtBeanExpired.text = beanExpire ?: ""
                // The barcode text is assigned as it is, even when it is null.
                txtBarcode.text = barcode

                imgBarcode.apply {
                    // The bitmap needs the view's real size: if layout is complete, it is encoded
                    // at once; otherwise encoding waits for the next layout pass.
                    if (this.isLaidOut && !this.isLayoutRequested) {
                        try {
                            // An empty or null barcode leaves the image unchanged; encoder errors
                            // are printed and swallowed.
                            if (!barcode.isNullOrEmpty()) {
                                // Encoded as CODE_128 at the exact pixel size of the view, so the
                                // bars fill the image.
                                val barcodeEncoder = BarcodeEncoder()
                                val bitmap = barcodeEncoder.encodeBitmap(
                                    barcode,
                                    BarcodeFormat.CODE_128,
                                    this.width, this.height
                                )
                                binding?.membershipCard?.imgBarcode?.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Encode the barcode once the view has a size
                        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            // Runs once the view has been laid out and has a size.
                            override fun onLayoutChange(
                                v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // The listener removes itself first, so it encodes once and does
                                // not run again on later layout changes.
                                v.removeOnLayoutChangeListener(this)
                                try {
                                    // The same encoding as the immediate branch; the size is read
                                    // again from the binding, and 0 is used if the binding has
                                    // gone.
                                    if (!barcode.isNullOrEmpty()) {
                                        val barcodeEncoder = BarcodeEncoder()
                                        val bitmap = barcodeEncoder.encodeBitmap(
                                            barcode, BarcodeFormat.CODE_128,
                                            binding?.membershipCard?.imgBarcode?.width ?: 0,
                                            binding?.membershipCard?.imgBarcode?.height ?: 0
                                        )
                                        // The result is set through the binding, not through v.
                                        binding?.membershipCard?.imgBarcode?.setImageBitmap(bitmap)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                }
            }
            // Each membership refresh registers this observer again. When rank info arrives, it
            // stores the list for the rank-detail dialog and colours the card for the member's
            // rank.
            viewModel.rankListInfo.observe(this@AccumulatePointsFragmentV2) {
                val res = it.rankInfo
                if (res != null) {
                    viewModel.listRankInfo = res
                    // Rank IDs are treated as starting at 1: rankId 3 reads res[2], while a null
                    // rankId gives index -1, which fails the range check and selects the default
                    // gradient.
                    val i = (rankId ?: 0) - 1
                    val gradients =
                        if (i in 0 until res.size) res[i].gradients else null

                    // When the gradient list is null or empty, getBackgroundGradient is called
                    // without arguments.
                    binding?.membershipCard?.backgroundCard?.background =
                        if (gradients.isNullOrEmpty()) {
                            getBackgroundGradient()
                        } else {
                            getBackgroundGradient(gradients)
                        }
                }
            }
            // The voucher button on the card uses the same voucher action as the see-all link.
            binding?.membershipCard?.voucherBt?.setOnSafeClickListener {
                mOnSwitchTabVoucher()
                sendTrackingFirebaseEvent("UuDai_VoucherCuaToi_Click", arrayListOf())
                FenvalorManager.ScreenTracking("Uu_dai", "Voucher của tôi")
            }
        }


        // All four tool buttons are made visible and wired, even when the profile is null.
        binding?.layoutRedeemReward?.lltMainView?.visibility = View.VISIBLE
        binding?.layoutYourViewRank?.lltMainView?.visibility = View.VISIBLE
        binding?.layoutRewardHistory?.lltMainView?.visibility = View.VISIBLE
        binding?.layoutYourInterest?.lltMainView?.visibility = View.VISIBLE
        initButtonCards()

        // Khởi tạo tiêu chí hạng tiếp theo
        val currentRankInfo =
            requireTCHApplication()?.metadata?.value?.rankInfo?.find { it.id == data?.rankId }
        if (currentRankInfo != null && mainViewModel.getUserInfo() != null) {
            val nextRankInfo =
                requireTCHApplication()?.metadata?.value?.rankInfo?.find {
                    it.min == (currentRankInfo.max ?: 0) + 1
                }
        }
    }

    /**
     * [initOtherRewards]: function use initial the other rewards
     */
    private fun initOtherRewards(rewards: List<Reward>?) {
        // The list is cleared first, so each dashboard emission replaces the rewards instead of
        // adding to them.
        viewModel.rewardsViewList.clear()
        // With no rewards, the title and the see-all link are hidden; the adapter is still
        // refreshed with the empty list.
        if (rewards.isNullOrEmpty()) {
            binding?.txtRewardTitle?.visibility = View.GONE
            binding?.txtRewardTotal?.visibility = View.GONE
        } else {
            binding?.txtRewardTitle?.visibility = View.VISIBLE
            binding?.txtRewardTotal?.visibility = View.VISIBLE
            viewModel.rewardsViewList.addAll(rewards)
            if (viewModel.rewardsViewList.isNotEmpty()) {
                // Only the last reward is flagged as the bottom item; with 3 rewards, the third is
                // flagged. The flag is set on the Reward object itself.
                viewModel.rewardsViewList.last().isBottomItem = true
            }
        }
        // Khởi tạo lại danh sách đổi quà
        mRewardsAdapter.refreshDataList(viewModel.rewardsViewList)
    }

    /**
     * [initReadyToUseCoupons]: use function initial the coupon
     */
    private fun initReadyToUseCoupons(coupons: List<Campaign>?) {
        // Cleared first for the same reason as the rewards list.
        viewModel.couponsViewList.clear()
        // With no coupons, the container, the title and the see-all link are all hidden.
        if (coupons.isNullOrEmpty()) {
            binding?.lltCoupon?.visibility = View.GONE
            binding?.txtCouponTitle?.visibility = View.GONE
            binding?.txtSeeAllCoupons?.visibility = View.GONE
        } else {
            binding?.lltCoupon?.visibility = View.VISIBLE
            binding?.txtCouponTitle?.visibility = View.VISIBLE
            binding?.txtSeeAllCoupons?.visibility = View.VISIBLE
            viewModel.couponsViewList.addAll(coupons)
        }
        // Load UI
        mCouponsAdapter.refreshData(viewModel.couponsViewList as ArrayList<Any>)
    }

    /**
     * A reward with a null id does nothing. The return inside apply leaves the whole function, so
     * while a detail dialog is showing, further taps are ignored.
     */
    private fun showRewardDetailDialogFragment(item: Reward) {
        item.id?.apply {
            if (rewardDialogFragment?.dialog?.isShowing == true) {
                return
            }
            rewardDialogFragment =
                RewardDetailDialogFragment.newInstance(
                    this,
                    {
                        // After an action in the detail dialog, the whole screen is reloaded, so
                        // the bean count and the lists show the change.
                        reloadData()
                    },
                    item,
                    true,
                    this@AccumulatePointsFragmentV2.javaClass.simpleName
                )
            // The new dialog replaces the stored reference, so the check above always tests the
            // dialog opened most recently.
            mainActivity?.apply {
                rewardDialogFragment?.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * The layout that initViews binds with FragmentAccumulatePoints2Binding.
     */
    override fun layoutResId(): Int = R.layout.fragment_accumulate_points2

    // endregion

    // region Support for the Fragment

    override fun getAnalyticScreenName(): String = "Membership_Home-UuDai"


    // endregion

    // region Support Public Methods
    /**
     * [reloadData] can use for refresh the UI
     */
    fun reloadData() {
        // Does nothing while the fragment has no context.
        context?.apply {
            // Logged-in users observe the dashboard and membership data; guests get the
            // metadata-driven guest UI instead.
            if (requireTCHApplication()?.requireClientManager()?.isLoggedIn() == true) {
                // The lazy observers are the same objects on every call, and LiveData does not
                // register the same observer twice for the same owner and LiveData, so repeated
                // reloads do not stack handlers.
                viewModel.promotionDashboard.observe(
                    this@AccumulatePointsFragmentV2,
                    mObserveMergeCouponReward
                )
                // The membership result is handled by mObserveGetMembership, which passes it to
                // NotificationCenterManager.
                viewModel.membership.observe(this@AccumulatePointsFragmentV2, mObserveGetMembership)
            } else {
                // Runs again on every guest reload; the child-count check in
                // initRankLogoAndBenefit keeps the logos from being duplicated.
                initGuestUI()
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to rank detail, rewards and vouchers; any other position does nothing.
     */
    fun switchToTab(tabPosition: Int) {
        when (tabPosition) {
            // Shows the error alert if rank info has not been loaded yet.
            ACCUMULATE_TAB_POSITION -> mOnOpenRankMembershipDetail()
            REWARD_TAB_POSITION -> mOnOpenRewardsFragment()
            COUPON_TAB_POSITION -> mOnSwitchTabVoucher()
        }
    }

    /**
     * Forwards to the eagerly created RewardsFragment, whether or not it is showing.
     */
    fun openRewardDetail(rewardId: String) {
        mRewardsFragment?.openRewardDetail(rewardId)
    }

    /**
     * Same forwarding, by supplier ID.
     */
    fun openRewardBySupplier(supplierId: String) {
        mRewardsFragment?.openRewardBySupplier(supplierId)
    }

    /**
     * Same forwarding, by category.
     */
    fun openRewardByCategory(category: String) {
        mRewardsFragment?.openRewardByCategory(category)
    }
    // endregion

    // region Support for the company methods
    private fun mOnOpenRewardsFragment() {
        // Shows the single RewardsFragment instance; showNow errors, such as showing after state
        // has been saved, are printed and logged instead of being thrown.
        mainActivity?.apply {
            try {
                mRewardsFragment?.showNow(supportFragmentManager, null)
            } catch (ex: Exception) {
                ex.printStackTrace()
                log(ex)
            }
        }
    }

    // endregion

    companion object {
        /**
         * A null callback becomes a no-op, so a fragment built this way never uses the built-in
         * CouponsFragment path from the voucher links.
         */
        fun newInstance(onSwitchTabVoucher: (() -> Unit)?): AccumulatePointsFragmentV2 =
            AccumulatePointsFragmentV2().apply {
                mOnSwitchTabVoucher = onSwitchTabVoucher ?: { }
            }

        /**
         * Tab positions accepted by switchToTab.
         */
        val ACCUMULATE_TAB_POSITION = 0
        val REWARD_TAB_POSITION = 1
        val COUPON_TAB_POSITION = 2
    }


}
