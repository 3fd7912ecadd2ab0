/*
 * Builds and maintains the home tab, which is a two-column staggered RecyclerView. The rows of
 * that list are kept in the view model's subList, and the whole list is pushed to one
 * MultiviewAdapter after each change. loadData starts the home, membership, recommendation, news,
 * flash sale, collection, prepaid, reward, popup banner and rating requests. The home response
 * rebuilds subList from the server's dynamic parts and then appends the category and product rows;
 * later responses and triggerFragmentRefresh replace only their own row at its old index. A scroll
 * listener reads the visible positions to move the sticky category bar, fade the activity header
 * and send one view event per section. The branch change path resets the cart and shipping state,
 * then waits for metadata and the store list before it calls back.
 */
package com.talvozo.guestapp.screens.home.v2

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.home.NewsPromotionFragment
import com.talvozo.guestapp.screens.more.feedback.FeedbackFragment
import com.talvozo.guestapp.screens.more.musicplaying.MusicPlayingDialogFragment
import com.talvozo.guestapp.screens.more.newsandpromotions.webview.WebViewDialogFragment
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderDetailDialogFragment
import com.talvozo.guestapp.screens.order.OrderViewModel
import com.talvozo.guestapp.screens.order.OrderViewModelFactory
import com.talvozo.guestapp.screens.order.filterproducts.CategoryProductBottomSheetDialogFragmentV3
import com.talvozo.guestapp.screens.order.flattenCategoriesInCollection
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.order.shippingmethod.ShortcutType
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistoryDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderDialogFragment
import com.talvozo.guestapp.screens.rewards.AccumulatePointsViewModelV2
import com.talvozo.guestapp.screens.rewards.RankMembershipDetail.RankMembershipDetailFragment
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.services.api.model.common.home.DynamicPart
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.Greeting
import com.talvozo.guestapp.services.api.model.common.home.HomeEnum
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.flashsale.CollectionScreenTag
import com.talvozo.guestapp.services.api.model.flashsale.GetCollectionsResponse
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.membership.Profile as MembershipProfile
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrdersProcessingResponse
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.services.api.model.orders.OrdersHistoryStateResponse
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.DeepLinkURL
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.RxFlowObject
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.openGooglePlayStoreByUrl
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBottomSheetDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.DialogLightboxMediaBanner
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.PrepaidSettingFragment
import com.talvozo.guestapp.screens.PrepaidTermConditionRegisterFragment
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.prepaidSecurityVerify
import com.talvozo.guestapp.views.MultiviewAdapter
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.BottomPaddingViewData
import com.talvozo.guestapp.views.components.BranchSelectionViewData
import com.talvozo.guestapp.views.components.CategoryViewData
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.FlashsaleViewData
import com.talvozo.guestapp.views.components.HeaderCategoryProductViewData
import com.talvozo.guestapp.views.components.LoginViewData
import com.talvozo.guestapp.views.components.PrepaidViewData
import com.talvozo.guestapp.views.components.ProcessingOrderViewData
import com.talvozo.guestapp.views.components.ProductViewData
import com.talvozo.guestapp.views.components.ReorderViewData
import com.talvozo.guestapp.views.components.ShortcutViewData
import com.talvozo.guestapp.views.components.SuggestRewardViewData
import com.talvozo.guestapp.views.components.UpdateOptionalViewData
import com.talvozo.guestapp.views.components.dataApiTriggerRefreshModel
import com.talvozo.guestapp.views.marginTop
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

/**
 * Home tab fragment. Headers, the floating cart, dialogs, login flows and deep links all go
 * through the host activity (mainActivity / getMainActivity), so most calls here do nothing when
 * the fragment is not attached to it.
 */
class HomeFragmentV2 :
    BaseFragment<HomeViewModel>() {

    /**
     * Set when a popup banner has loaded but could not be shown, because another tab was active or
     * a dialog-style fragment was open. onResumeTab shows the stored mLightboxMediaBanner once and
     * clears this flag.
     */
    private var mShowLightboxMediaBannerOnResume = false

    // Các biến đánh dấu đã gửi tracking cho màn Home lần đầu
    private var isCollection_View = false
    /**
     * AppTrackingComponentView sets these flags, and onResumeTab clears them all together. As a
     * result, each section's view event is sent at most once between two resets of the home tab.
     */
    private var isFlashSale_View = false
    private var isGameBanner_View = false
    private var isNews_View = false
    private var isPromotionBanner_View = false
    private var isRecomendProduct_View = false

    /**
     * Holds the most recently built popup banner dialog. initLightboxMediaBanner dismisses it
     * before it replaces it, and onResumeTab shows it later when its display was deferred.
     */
    private var mLightboxMediaBanner: DialogLightboxMediaBanner? = null
    /**
     * Kept so that showRewardDetailDialogFragment can refuse to open a second reward sheet while
     * the first one's dialog is still showing.
     */
    private var rewardDetailDialogFragment: BaseBottomSheetDialogFragment? = null
    /**
     * Kept so that tapping a processing order while its tracking sheet is showing does not stack
     * another sheet; a new sheet is created only when none exists or the old dialog is hidden.
     */
    private var trackingOrderDialogFragment: BaseBottomSheetDialogFragment? = null

    /**
     * Scoped to this fragment and created on first access. It loads membership data when the
     * screen loads, after a reward is redeemed and after an action in the reward detail sheet.
     */
    private val accumulatePointsViewModelV2 by lazy {
        ViewModelProvider(this).get(AccumulatePointsViewModelV2::class.java)
    }

    /**
     * Order view model built with this fragment as owner. Here it is used only for the flash sale
     * and collection requests that depend on the shipping method and location.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(this, null)
        ).get(OrderViewModel::class.java)
    }

    /**
     * Used together with getViewModelFactory by BaseFragment to obtain mViewModel, which holds
     * subList, menuList and the LiveData observed in inflateView.
     */
    override val viewModelClass = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeViewModelFactory(this, null)

    /**
     * Assigned in onCreateView. Every read goes through a safe call, so callbacks that arrive when
     * it is null leave the view untouched.
     */
    private var binding: FragmentHomeV2Binding? = null
    /**
     * Epoch seconds of the last loadData call; resetDataIfNeeded compares the current time against
     * it.
     */
    private var mReloadedTime: Long = 0

    /**
     * Interval, in seconds, for automatically reloading the home data.
     */
    private val mRefreshTimeIntervalInSeconds = 60 * 60 // 1 hour

    /**
     * A single adapter lives for the whole fragment instance, while the layout manager is
     * recreated with each view. Click listeners are assigned onto it as the sections are built,
     * and they stay null until then.
     */
    private val mAdapter: MultiviewAdapter = MultiviewAdapter().apply {
        setShowFooterEmpty(false)
    }

    /**
     * Assigned in inflateView. The scroll listener, the category click handler and scrollToTop
     * read it, so calling them before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mLayoutManager: StaggeredGridLayoutManager

    /**
     * loadData does not call initLightboxMediaBanner directly but passes it through this object's
     * triggerReactiveAction. The object is built from the fragment's disposable holder, the value
     * 2000L and a throttle-first tag.
     */
    private val triggerInitLightBox =
        RxFlowObject(getRxDisposableFragment(), 2000L, "THROTTLEFIRST_REACTIVE")

    /**
     * Inflates the data-binding layout without attaching it to the container; the fragment
     * machinery attaches the returned root. The view from super.onCreateView is discarded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)

        return binding?.root
    }

    /**
     * Setup waits until the view exists because inflateView reads binding and requireContext and
     * registers observers against the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inflateView()
    }

    /**
     * Runs on pull to refresh and when new metadata arrives. It reloads the home data, asks the
     * order fragment to refresh, and then makes sure the order fragment's current shipping method
     * is one that metadata still offers. For example, with methods [deli, pickup] and a current
     * method of "table", hasMethod is false and length is 2, so the method is switched to "deli".
     */
    private fun refreshData() {
        KTrackingService.onReloadHomeScreen()
        loadData()
        getMainActivity()?.mOrderFragment?.swipeToRefreshData()
        val deeplinkMethod = getMainActivity()?.mOrderFragment?.currentMethod
        // If metadata or its shippingMethods is null, the method stops here and leaves the current
        // shipping method unchanged.
        val shippingMethods =
            AppManager.tchApplication?.metadata?.value?.shippingMethods ?: return
        // The comparison ignores case, and a null current method matches nothing, so it also falls
        // back to the first offered method.
        val hasMethod = shippingMethods.any { shippingMethod ->
            shippingMethod.equals(deeplinkMethod, ignoreCase = true)
        }

        // length is 0 for an empty list, so the fallback below is skipped and first() is never
        // called on an empty list.
        var length = 0
        val shippingMethodsDefault =
            AppManager.tchApplication?.metadata?.value?.shippingMethods
        if (shippingMethodsDefault != null) {
            length = shippingMethodsDefault.size
        }
        // Fall back to the first available shipping method when the current one is not offered
        if (!hasMethod && length > 0) {
            getMainActivity()?.mOrderFragment?.setShippingMethodByDeepLink(
                AppManager.tchApplication?.metadata?.value?.shippingMethods?.first() ?: ""
            )
        }
    }

    /**
     * Sets up the list, the header buttons, the scroll listener, the adapter callbacks and every
     * LiveData observer. loadData comes last, so the responses it triggers always find their
     * observers registered.
     */
    private fun inflateView() {
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            refreshData()
        }
        // Made for each view: a layout manager serves one RecyclerView, and the view is made
        // again (e.g. when MainActivity is made again after a log in).
        mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Item animations are switched off so that swapping a row in subList and calling
        // refreshData does not animate the replaced rows. Up to 30 off-screen rows are cached, so
        // scrolling back to them skips rebinding.
        mLayoutManager.isItemPrefetchEnabled = true
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding?.rvwContent?.layoutManager = mLayoutManager
        binding?.rvwContent?.adapter = mAdapter
        binding?.rvwContent?.itemAnimator = null
        binding?.rvwContent?.setItemViewCacheSize(30)
        // Installs the bounce overscroll effect, with the arguments exactly as given to
        // BounceEdgeEffectFactory.
        binding?.rvwContent?.edgeEffectFactory = BounceEdgeEffectFactory(
            1,
            0.00f to 0.1f,
            0.00f to 0.4f,
        )
        // Links the activity's floating cart animation to this list.
        binding?.rvwContent?.let { mainActivity?.initializeAnimationFloatingCart(it) }

        // event view category
        binding?.lltCategoryName?.setOnSafeClickListener {
            mAdapter.onItemCategoryClickListener?.invoke(-1, Menu(-1))
            sendTrackingFirebaseEvent("Header_DanhMuc_Click", arrayListOf())
        }

        // Both the search and favourite buttons forward to adapter listeners that the home
        // response assigns. Until that response arrives the listeners are null, and a tap only
        // sends the analytics event.
        binding?.btnSearch?.setOnSafeClickListener {
            mAdapter.onSearchCategoryClickListener?.invoke()
            sendTrackingFirebaseEvent("Header_TimKiem_Click", arrayListOf())
        }
        binding?.btnFavourite?.setOnSafeClickListener {
            mAdapter.onFavouriteCategoryClickListener?.invoke()
            sendTrackingFirebaseEvent("Header_YeuThich_Click", arrayListOf())
        }
        // All scroll-driven UI is computed here on every onScrolled call. That includes header
        // show/hide, the sticky category bar offset and elevation, the highlighted category, the
        // header background alpha and the section view events.
        binding?.rvwContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener only acts while home is the active tab; otherwise the header
                // background is kept fully opaque (see the final else).
                if (mainActivity?.mActiveFragment == mainActivity?.mHomeFragment) {
                    // There are two spans (set above), and each find* call returns one position
                    // per span, with RecyclerView.NO_POSITION (-1) for a span that has none.
                    // minFirstVisible holds the larger of the two. For example, spans reporting
                    // [4, 5] give 5.
                    val firstVisibleItemPositions =
                        mLayoutManager.findFirstVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                    val minFirstVisible =
                        max(firstVisibleItemPositions[0], firstVisibleItemPositions[1])
                    val lastVisibleItemPositions =
                        mLayoutManager.findLastVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                    val maxLastVisible =
                        max(lastVisibleItemPositions[0], lastVisibleItemPositions[1])

                    // The larger of the two spans' first completely visible positions. It seeds
                    // categoryPosition, which is the row used to decide which category the bar
                    // names.
                    val firstCompletelyVisibleItemPositions =
                        mLayoutManager.findFirstCompletelyVisibleItemPositions(
                            IntArray(
                                mLayoutManager.spanCount
                            )
                        )
                    val maxFirstCompletelyVisible = max(
                        firstCompletelyVisibleItemPositions[0],
                        firstCompletelyVisibleItemPositions[1]
                    )
                    // Mutable because it is moved to a neighbouring row when it lands on a
                    // category header, or reset to 0 when it lands on a non-product row.
                    var categoryPosition = maxFirstCompletelyVisible
                    if (minFirstVisible >= 0) {
                        // The sticky bar logic only runs when categories exist; otherwise the bar
                        // is hidden, its elevation removed and the activity header shown.
                        if (!mViewModel?.menuList.isNullOrEmpty()) {
                            // Position of the category strip row in subList. It is compared with
                            // layout positions, so it relies on the adapter showing subList in the
                            // same order.
                            val categoryAddPosition = mViewModel?.subList?.indexOfFirst {
                                it.dataAny is CategoryViewData
                            } ?: -1
                            if (categoryAddPosition >= 0) {
                                // When the strip is the first fully visible row, its on-screen y
                                // decides the header, with two thresholds so the header does not
                                // flicker. With a measured height of 300, the header hides below y
                                // 200 (150 + 50) and shows above y 250 (150 + 100), and between
                                // those values it keeps its state. If the view is not found, a
                                // height of 200 gives 150 and 200.
                                if (categoryAddPosition == categoryPosition) {
                                    if (mViewModel?.subList?.get(categoryPosition)?.dataAny is CategoryViewData) {
                                        val position = IntArray(2)
                                        mLayoutManager.findViewByPosition(categoryPosition)
                                            ?.getLocationOnScreen(position)
                                        if (position[1] < (mLayoutManager.findViewByPosition(
                                                categoryPosition
                                            )?.measuredHeight
                                                ?: 200) / 2 + 50
                                        ) mainActivity?.hideHeader()
                                        if (position[1] > (mLayoutManager.findViewByPosition(
                                                categoryPosition
                                            )?.measuredHeight
                                                ?: 200) / 2 + 100
                                        ) {
                                            mainActivity?.showHeader()
                                        }
                                    } else {
                                        if (minFirstVisible > categoryAddPosition) {
                                            mainActivity?.hideHeader()
                                        } else if (minFirstVisible < categoryAddPosition) {
                                            mainActivity?.showHeader()
                                        }
                                    }
                                } else if (minFirstVisible > categoryAddPosition) {
                                    mainActivity?.hideHeader()
                                } else if (minFirstVisible < categoryAddPosition) {
                                    mainActivity?.showHeader()
                                }
                                // While the category row is the first visible item, the sticky
                                // category bar follows the scroll distance
                                if (minFirstVisible == categoryAddPosition) {
                                    // Scrolling back up (dy < 0) slides the bar up by the same
                                    // distance, clamped at -categoryViewHeight where it is fully
                                    // hidden. For example, with a height of 120, a margin of -30
                                    // and dy -50, the margin becomes -80; a dy of -100 would give
                                    // -130, which is clamped to -120.
                                    if (dy < 0) binding?.lltCategoryHolder?.let {
                                        val newTopMargin =
                                            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                                ?: 0) + dy
                                        if (newTopMargin > -mAdapter.categoryViewHeight
                                        ) binding?.lltCategoryHolder?.marginTop(
                                            newTopMargin
                                        ) else binding?.lltCategoryHolder?.marginTop(
                                            -mAdapter.categoryViewHeight
                                        )
                                    }
                                    // Scrolling down slides the bar back by dy, clamped at 0 where
                                    // it is fully shown. For example, a margin of -80 and a dy of
                                    // 50 give -30, and a dy of 100 gives 0.
                                    if (dy > 0) {
                                        binding?.lltCategoryHolder?.let {
                                            val newTopMargin =
                                                ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                                    ?: 0) + dy
                                            if (newTopMargin < 0) binding?.lltCategoryHolder?.marginTop(
                                                newTopMargin
                                            ) else binding?.lltCategoryHolder?.marginTop(0)
                                        }
                                    }
                                } else if (minFirstVisible > categoryAddPosition) {
                                    binding?.lltCategoryHolder?.marginTop(0)
                                } else if (minFirstVisible < categoryAddPosition) {
                                    binding?.lltCategoryHolder?.marginTop(-mAdapter.categoryViewHeight)
                                }
                                // The bar casts a shadow (elevation 6) unless it is fully hidden.
                                // Each value is only written when it differs, which avoids a
                                // property write on every scroll frame.
                                if (binding?.lltCategoryHolder?.let {
                                        ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                            ?: 0) == -mAdapter.categoryViewHeight
                                    } == true) {
                                    if (binding?.lltCategoryHolder?.elevation != 0f) binding?.lltCategoryHolder?.let {
                                        binding?.lltCategoryHolder?.elevation =
                                            0f
                                    }
                                } else {
                                    if (binding?.lltCategoryHolder?.elevation != 6f) binding?.lltCategoryHolder?.let {
                                        binding?.lltCategoryHolder?.elevation =
                                            6f
                                    }
                                }
                            }
                        } else {
                            // Without categories there is no strip to follow, so the bar stays
                            // hidden and flat and the header stays visible.
                            if (binding?.lltCategoryHolder?.elevation != 0f) binding?.lltCategoryHolder?.let {
                                binding?.lltCategoryHolder?.elevation =
                                    0f
                            }
                            binding?.lltCategoryHolder?.marginTop(-mAdapter.categoryViewHeight)
                            mainActivity?.showHeader()
                        }
                        // A section header sits between two blocks of rows. If the top of the
                        // header lies below the sticky bar (yBeforeHeader > categoryViewHeight),
                        // the row above is used, which is the previous category's last block;
                        // otherwise the row below is used, which is this header's first block. For
                        // example, with a bar of 120, a header at y 400 with height 60 gives 340,
                        // so the row above is used.
                        if (categoryPosition >= 0) {
                            if (mViewModel?.subList?.get(categoryPosition)?.dataAny is HeaderCategoryProductViewData) {
                                val position = IntArray(2)
                                mLayoutManager.findViewByPosition(categoryPosition)
                                    ?.getLocationOnScreen(position)
                                val heightHeader =
                                    mLayoutManager.findViewByPosition(categoryPosition)?.measuredHeight
                                        ?: 0
                                val yBeforeHeader = position[1] - heightHeader
                                if (yBeforeHeader > mAdapter.categoryViewHeight) {
                                    categoryPosition -= 1
                                } else {
                                    categoryPosition += 1
                                }
                            } else if (mViewModel?.subList?.get(categoryPosition)?.dataAny !is Menu) {
                                categoryPosition = 0
                            }
                        } else {
                            categoryPosition = minFirstVisible
                        }

                        // The upper bound for categoryPosition before subList.get is called; it is
                        // -1 when subList is null.
                        val maxListCategoty = if (mViewModel?.subList != null) {
                            mViewModel?.subList?.let { it.lastIndex } ?: -1
                        } else -1
                        if (categoryPosition <= maxListCategoty) {
                            // Every product block carries its category's id (the blocks are split
                            // from one menu), so any block of a category maps back to that
                            // category's index in menuList.
                            if (mViewModel?.subList?.get(
                                    categoryPosition
                                )?.dataAny is Menu
                            ) {
                                val categoryIndex = mViewModel?.menuList?.indexOfFirst {
                                    it.id == (mViewModel?.subList?.get(categoryPosition)?.dataAny as? Menu)?.id
                                } ?: -1
                                val maxListMenu = if (mViewModel?.menuList != null) {
                                    mViewModel?.menuList?.let { it.lastIndex } ?: -1
                                } else -1
                                // The bar's title and thumbnail are only reloaded when the
                                // selection actually changes, so Glide is not asked to load an
                                // image on every scroll frame.
                                if (categoryIndex >= 0 && categoryIndex <= maxListMenu && mAdapter.selectedPositionCategory != categoryIndex) {
                                    mAdapter.selectedPositionCategory = categoryIndex
                                    binding?.tvwCategoryName?.text =
                                        mViewModel?.menuList?.get(categoryIndex)?.title
                                    binding?.imgCategory?.let { it1 ->
                                        Glide.with(requireContext())
                                            .load(
                                                mViewModel?.menuList?.get(categoryIndex)?.thumbnail
                                            )
                                            .placeholder(R.drawable.ic_see_more_category)
                                            .error(R.drawable.ic_see_more_category)
                                            .into(it1)
                                    }
                                }
                            } else if (mViewModel?.menuList?.size
                                    ?: 0 > 0 && mViewModel?.subList?.get(categoryPosition)?.dataAny !is HeaderCategoryProductViewData && mViewModel?.subList?.get(
                                    categoryPosition
                                )?.dataAny !is BottomPaddingViewData && mAdapter.selectedPositionCategory != 0
                            ) {
                                mAdapter.selectedPositionCategory = 0
                                binding?.tvwCategoryName?.text = mViewModel?.menuList?.get(0)?.title
                                binding?.imgCategory?.let { it1 ->
                                    Glide.with(requireContext())
                                        .load(mViewModel?.menuList?.get(0)?.thumbnail)
                                        .placeholder(R.drawable.ic_see_more_category)
                                        .error(R.drawable.ic_see_more_category)
                                        .into(it1)
                                }
                            }
                        }
                        // Once the bottom padding row is fully visible the list is at its end, so
                        // the last category is selected even though its rows may never reach the
                        // bar.
                        val maxLastVisibleItemCompletely =
                            mLayoutManager.findLastCompletelyVisibleItemPositions(
                                IntArray(
                                    (mLayoutManager.spanCount)
                                )
                            ).let {
                                max(it[0], it[1])
                            }
                        if (maxLastVisibleItemCompletely >= 0 && mViewModel?.subList?.get(
                                maxLastVisibleItemCompletely
                            )?.dataAny is BottomPaddingViewData && mViewModel?.menuList?.size
                                ?: 0 > 0 && mAdapter.selectedPositionCategory != (mViewModel?.menuList?.lastIndex
                                ?: -1)
                        ) {
                            mAdapter.selectedPositionCategory = mViewModel?.menuList?.lastIndex ?: 0
                            binding?.tvwCategoryName?.text =
                                mViewModel?.menuList?.get((mViewModel?.menuList?.lastIndex ?: 0))?.title
                            binding?.imgCategory?.let { it1 ->
                                Glide.with(requireContext())
                                    .load(mViewModel?.menuList?.get((mViewModel?.menuList?.lastIndex ?: 0))?.thumbnail)
                                    .placeholder(R.drawable.ic_see_more_category)
                                    .error(R.drawable.ic_see_more_category)
                                    .into(it1)
                            }
                        }
                    }

                    // Header background alpha is the scroll distance divided by the first attached
                    // child's height, capped at 1. A height of 0 (or a missing child) is replaced
                    // by 1 to keep the divisor non-zero. For example, an offset of 150 over a
                    // height of 300 gives 0.5, and an offset of 450 gives 1.
                    if ((mViewModel?.subList?.size ?: 0) > 0) {
                        val firstItemHeight = mLayoutManager.getChildAt(0)?.measuredHeight ?: 1
                        val firstItemScrollOffset = if (firstItemHeight != 0) firstItemHeight else 1
                        var scrollOffset =
                            (binding?.rvwContent?.computeVerticalScrollOffset() ?: 0).toFloat() / firstItemScrollOffset
                        scrollOffset = if (scrollOffset > 1) 1f else scrollOffset
                        mainActivity?.setAlphaBackgroundHeader(scrollOffset)
                    }

                    // Six section types are checked against the visible range on each scroll; each
                    // one sends its view event only the first time it is seen (see
                    // AppTrackingComponentView).
                    if (minFirstVisible >= 0 && maxLastVisible >= 0) {
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.EVENT_BANNERS.ordinal
                        )
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.BANNER.ordinal
                        )
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.FLASHSALES.ordinal
                        )
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.COLLECTIONS.ordinal
                        )
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.RECOMMEND_PRODUCTS.ordinal
                        )
                        AppTrackingComponentView(
                            minFirstVisible,
                            maxLastVisible,
                            HomeEnum.NEWS.ordinal
                        )
                    }
                } else {
                    mainActivity?.setAlphaBackgroundHeader(1f)
                }
            }

        })
        // This tag is passed into the product detail and add-to-cart flows below, so those screens
        // know they were opened from home.
        mAdapter.screenTag = "HomeScreen"
        // A product tap opens the product detail dialog, and the plus button adds the product
        // through the order fragment, both tagged with "HomeScreen".
        mAdapter.onItemProductClickListener = { product ->
            mainActivity?.showProductDetailDialog(
                product.id, true, product = product, screenTag = "HomeScreen"
            )
        }

        mAdapter.onItemProductButtonSelectClickListener = { product ->
            mainActivity?.mOrderFragment?.onImgPlusClickListener(
                product = product, screenTag = "HomeScreen"
            )
        }

        // The home response rebuilds subList from scratch. Dynamic parts are sorted by id, and
        // each id is matched against a HomeEnum ordinal, so sections appear in ordinal order
        // whatever order the server sends. The login, membership and prepaid rows from the
        // previous list are carried over before the rebuild. The category and product rows are
        // always appended last, and scrolling returns to the top before refreshData.
        mViewModel?.getHomeAPIObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                binding?.lltSwipeRefresh?.isRefreshing = false
                updateHeader(mResponse.greeting, mResponse.couponCount)
                mResponse.dynamicParts =
                    mResponse.dynamicParts?.sortedBy { it.id }
                val membershipViewData =
                    mViewModel?.subList?.firstOrNull { it.dataAny is MembershipCardData }
                val loginViewData = mViewModel?.subList?.firstOrNull { it.dataAny is LoginViewData }
                val prepaidViewData = mViewModel?.subList?.firstOrNull { it.dataAny is PrepaidViewData }
                mViewModel?.subList = arrayListOf()
                if (loginViewData != null) {
                    // Login is inserted first and membership then goes in front of it, so when
                    // both exist the membership card comes first. The prepaid row goes after them.
                    // For example, an old list [membership, prepaid, ...] becomes [membership,
                    // prepaid] before the parts are added.
                    mViewModel?.subList?.add(0, loginViewData)
                }
                if (membershipViewData != null) mViewModel?.subList?.add(0, membershipViewData)
                if (prepaidViewData != null) mViewModel?.subList?.add(prepaidViewData)
                mResponse.dynamicParts?.forEach { model ->
                    when (model.id) {
                        // Each part first removes any row of its own type, so a repeated part id
                        // leaves only the last one. The click listener is reassigned on every
                        // rebuild.
                        HomeEnum.SHORTCUTS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is ShortcutViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = ShortcutViewData().apply {
                                    options = arrayListOf()
                                    if (!model.options.isNullOrEmpty()) options?.addAll(
                                        model.options ?: listOf()
                                    )
                                }
                            })
                            // A shortcut with a deep link is always handled as a notification
                            // payload. Only shortcuts without one are routed by id, and the
                            // analytics event below is sent in both cases.
                            mAdapter.onItemShortcutClickListener = { option ->
                                if (!option.deeplink.isNullOrEmpty()) mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        deeplink = option.deeplink,
                                        description = option.description,
                                        title = option.title,
                                        id = option.id
                                    )
                                ) else {
                                    when (option.id) {
                                        // Delivery, pickup, in-store and table shortcuts open the
                                        // order tab with the method set through a deep link; the
                                        // in-store and table shortcuts use the same link.
                                        ShortcutType.DELI -> {
                                            navigateToOrderWithMethod(
                                                "https://order.shop.example/order?method=deli"
                                            )
                                        }

                                        ShortcutType.PICKUP -> {
                                            navigateToOrderWithMethod(
                                                "https://order.shop.example/order?method=pickup"
                                            )
                                        }

                                        ShortcutType.USEATSTORE -> {
                                            navigateToOrderWithMethod(
                                                "https://order.shop.example/order?method=table"
                                            )
                                        }

                                        ShortcutType.TABLE -> {
                                            navigateToOrderWithMethod(
                                                "https://order.shop.example/order?method=table"
                                            )
                                        }

                                        // The rewards screen opens without a login check, whereas
                                        // feedback, orders and the rank detail go through
                                        // runFlowLogin first.
                                        ShortcutType.BEAN_EXCHANGE -> {
                                            mainActivity?.let {
                                                RewardsFragment.newInstance { }.show(
                                                    it.supportFragmentManager, null
                                                )
                                            }
                                        }

                                        // The sheet is shown only when login succeeded. The
                                        // return@runFlowLogin stops quietly if the activity is
                                        // gone by the time the login flow calls back.
                                        ShortcutType.FEEDBACK -> {
                                            mainActivity?.runFlowLogin { isLogged ->
                                                if (isLogged) {
                                                    FeedbackFragment.newInstance().show(
                                                        mainActivity?.supportFragmentManager ?: return@runFlowLogin,
                                                        null
                                                    )
                                                }
                                            }
                                        }

                                        // The rank detail screen needs both rank info from
                                        // metadata and a membership profile. When either is
                                        // missing, the app navigates to the points deep link
                                        // instead.
                                        ShortcutType.LOYALTY -> {
                                            mainActivity?.runFlowLogin {
                                                val currentRankInfo = requireTCHApplication()?.metadata?.value?.rankInfo
                                                if (currentRankInfo.isNullOrEmpty() || AppManager.membershipCardData?.membershipResponse?.profile == null) {
                                                    Uri.parse("https://${DeepLinkURL.HOST_URL_THE_COFFEE_HOUSE}/${DeepLinkURL.PATH_POINT}").also { uri ->
                                                        mainActivity?.navigateInAppByDeepLink(
                                                            uri
                                                        )
                                                    }
                                                } else {
                                                    // The trailing callback given to the rank screen is
                                                    // onResumeTab, so the home tab's state is refreshed
                                                    // through it.
                                                    RankMembershipDetailFragment.newInstance(AppManager.membershipCardData?.membershipResponse?.profile!!, requireTCHApplication()?.metadata?.value?.rankInfo!!) {
                                                        onResumeTab()
                                                    }.show(
                                                        mainActivity?.supportFragmentManager ?: return@runFlowLogin,
                                                        null
                                                    )
                                                }
                                            }
                                        }

                                        // The music player dialog opens without any login check.
                                        ShortcutType.MUSIC -> {
                                            mainActivity?.supportFragmentManager?.let {
                                                MusicPlayingDialogFragment().show(
                                                    it, null
                                                )
                                            }
                                        }

                                        ShortcutType.ORDERS -> {
                                            mainActivity?.runFlowLogin { isLogged ->
                                                if (isLogged) OrderHistoryDialogFragment().show(
                                                    mainActivity?.supportFragmentManager ?: return@runFlowLogin,
                                                    null
                                                )
                                            }
                                        }

                                        else -> {
                                            if (!option.branch.isNullOrEmpty()) {
                                                processOnBranchClick(option)
                                            }
                                        }
                                    }
                                }

                                when (option.id) {
                                    // Analytics run after the action for every shortcut, whether
                                    // it was handled by deep link or by id. NATIONWIDE only
                                    // appears here, so its navigation comes from its deep link or
                                    // branch.
                                    ShortcutType.DELI -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_GiaoHang_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.PICKUP -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_MangDi_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.USEATSTORE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_TaiBan_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.TABLE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_TaiBan_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.BEAN_EXCHANGE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_DoiBean_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.FEEDBACK -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_GopY_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.LOYALTY -> {
                                        sendTrackingFirebaseEvent(
                                            eventName = "TrangChu_HangThanhVien_Click",
                                            paramsList = arrayListOf()
                                        )
                                    }

                                    ShortcutType.MUSIC -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_Nhac_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.ORDERS -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_DonHang_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.NATIONWIDE -> {
                                        sendTrackingFirebaseEvent(
                                            eventName = "TrangChu_CaPheHatRang_Click",
                                            paramsList = arrayListOf()
                                        )
                                    }
                                }
                            }
                        }

                        // The banner carousel row. A tap forwards the banner as a notification
                        // payload and logs its title, or its image when the title is empty, along
                        // with its carousel position.
                        HomeEnum.BANNER.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is BannerViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = BannerViewData().apply {
                                    options = arrayListOf()
                                    if (!model.options.isNullOrEmpty()) options?.addAll(
                                        model.options ?: listOf()
                                    )
                                }
                            })
                            mAdapter.onItemBannerClickListener = { position, option ->
                                mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        description = option.description,
                                        title = option.title,
                                        deeplink = option.deeplink,
                                        id = option.id,
                                    )
                                )
                                sendTrackingFirebaseEvent(
                                    "TrangChu_PromotionBanner_Click",
                                    arrayListOf(
                                        Pair(
                                            "BannerName",
                                            option.title.takeIf { !it.isNullOrEmpty() } ?: option.image.orEmpty()
                                        ),
                                        Pair("Position", position.toString())
                                    )
                                )
                                FenvalorManager.ScreenTracking("Banner", "Promotion")
                            }
                        }

                        // The row is built from processingOrderList, which triggerFragmentRefresh
                        // fills when a GetOrdersProcessingResponse arrives; an empty list is used
                        // before that.
                        HomeEnum.ONGOING_ORDER.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is ProcessingOrderViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = ProcessingOrderViewData().apply {
                                    orderList = mViewModel?.processingOrderList ?: arrayListOf()
                                }
                            })
                            mAdapter.onItemProcessingOrderClickListener = { orderProcessing ->
                                if (trackingOrderDialogFragment == null || trackingOrderDialogFragment?.dialog?.isShowing != true) {
                                    trackingOrderDialogFragment =
                                        TrackingOrderDialogFragment.newInstance(
                                            orderRef = orderProcessing.ref, from = "tracking_screen_home"
                                        ) as BaseBottomSheetDialogFragment
                                    trackingOrderDialogFragment?.let {
                                        mainActivity?.supportFragmentManager?.let { it1 ->
                                            it.show(
                                                it1, null
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The row takes whatever the recommendation LiveData holds now. If that
                        // response has not arrived, its title and products are null, and the
                        // recommendation observer later replaces this row in place.
                        HomeEnum.RECOMMEND_PRODUCTS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is GetRecommendProductsResponse }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = GetRecommendProductsResponse().apply {
                                    title = mViewModel?.getRecommendProductsAPIObserve?.value?.data?.title
                                    products = mViewModel?.getRecommendProductsAPIObserve?.value?.data?.products
                                }
                            })
                        }

                        // The event (game) banner row. A tap forwards the payload and logs the
                        // title, falling back to the image when the title is null.
                        HomeEnum.EVENT_BANNERS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is EventBannerViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = EventBannerViewData().apply {
                                    options = arrayListOf()
                                    if (!model.options.isNullOrEmpty()) options?.addAll(
                                        model.options ?: listOf()
                                    )
                                }
                            })
                            mAdapter.onItemEventBannerClickListener = { position, option ->
                                mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        description = option.description,
                                        title = option.title,
                                        deeplink = option.deeplink,
                                        id = option.id
                                    )
                                )
                                FenvalorManager.ScreenTracking("Banner", "Game")
                                sendTrackingFirebaseEvent(
                                    "TrangChu_GameBanner_Click",
                                    arrayListOf(
                                        Pair("GameName", option.title ?: option.image),
                                        Pair("Position", position.toString())
                                    )
                                )
                            }
                        }

                        // The row is built from the latest news LiveData value. "See more" opens
                        // the full news list with the same data and does nothing while no news has
                        // loaded.
                        HomeEnum.NEWS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is NewsAndPromotionResponse }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = NewsAndPromotionResponse().apply {
                                    newsAndPromotions = mViewModel?.getNewsAndPromotionsObserve?.value?.data?.newsAndPromotions
                                }
                            })
                            mAdapter.onItemPostClickListener = { position, post, nameSection ->
                                openWebViewActivity(post, nameSection)
                                sendTrackingFirebaseEvent(
                                    eventName = "TrangChu_KhamPhaThem_Click",
                                    paramsList = arrayListOf(
                                        Pair("BannerName", post.title),
                                        Pair("Position", position.toString())
                                    )
                                )
                            }
                            mAdapter.onButtonSeeMoreNewsClickListener = {
                                mViewModel?.getNewsAndPromotionsObserve?.value?.data?.let {
                                    NewsPromotionFragment.newInstance(it)
                                        .show(mainActivity?.supportFragmentManager ?: return@let, null)
                                }
                            }
                        }

                        // The row is built from reorderList, which triggerFragmentRefresh fills
                        // from order history; a tap starts the activity's reorder flow with the
                        // order's ref and type.
                        HomeEnum.RECOMMEND_REORDER.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is ReorderViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = ReorderViewData().apply {
                                    reorderList = mViewModel?.reorderList ?: arrayListOf()
                                }
                            })
                            mAdapter.onItemReorderClickListener = { orderHistory ->
                                mainActivity?.runFlowReorder(orderHistory.ref, orderHistory.orderType)
                            }
                        }

                        // Uses the FlashsaleViewData built by fetchFlashSale, or an empty one if
                        // none exists yet. When a countdown ends, the activity rebroadcasts the
                        // shipping method; the collection row does the same.
                        HomeEnum.FLASHSALES.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is FlashsaleViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = mViewModel?.flashsaleViewData ?: FlashsaleViewData()
                            })
                            mAdapter.onCountDownFlashsaleFinish = {
                                (mainActivity as? MainActivity)?.sendBroadcastShippingMethod()
                            }
                        }

                        // The row is built from collectionList, which triggerFragmentRefresh fills
                        // when collections arrive. A tap opens the collection detail and logs its
                        // title, or its image when the title is empty.
                        HomeEnum.COLLECTIONS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is CollectionViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = CollectionViewData().apply {
                                    collectionList = mViewModel?.collectionList ?: arrayListOf()
                                }
                            })
                            mAdapter.onItemCollectionClickListener = { position, collectionDetail ->
                                mainActivity?.mOrderFragment?.showCollectionDetailDialog(
                                    collectionDetail.id
                                )
                                sendTrackingFirebaseEvent(
                                    "TrangChu_BoSuuTap_Click",
                                    arrayListOf(
                                        Pair(
                                            "CollectionName",
                                            if (collectionDetail.title.isNullOrEmpty()) {
                                                collectionDetail.image.toStringOrEmpty()
                                            } else {
                                                collectionDetail.title
                                            }
                                        ), Pair("Position", position.toString())
                                    )
                                )
                                FenvalorManager.ScreenTracking("Banner", "Bộ sưu tập")
                            }
                            mAdapter.onCountDownCollectionFinish = {
                                (mainActivity as? MainActivity)?.sendBroadcastShippingMethod()
                            }
                        }

                        // The row combines the part's options with the suggested reward, if that
                        // response has already arrived; the suggestReward observer fills the
                        // reward later otherwise.
                        HomeEnum.SUGGEST_REWARD.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is SuggestRewardViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = SuggestRewardViewData().apply {
                                    options = arrayListOf()
                                    if (!model.options.isNullOrEmpty()) options?.addAll(
                                        model.options ?: listOf()
                                    )
                                    mViewModel?.suggestReward?.value?.data?.suggestReward?.reward?.let {
                                        rewardData = it
                                    }
                                }
                            })
                            mAdapter.onButtonSeeMoreSuggestRewardClickListener = {
                                val rewardsFragment = RewardsFragment.newInstance { }
                                mainActivity?.let {
                                    rewardsFragment.show(it.supportFragmentManager, null)
                                }
                            }
                            mAdapter.onItemSuggestRewardClickListener = { itemData ->
                                itemData.rewardData?.let { rewardData ->
                                    showRewardDetailDialogFragment(rewardData)
                                }
                            }
                            // Redeeming goes through three steps: confirmation, then login, then
                            // the redeem call. The redeem result is observed on the view's
                            // lifecycle. A success shows the server message and then hands the
                            // reward id to processGetAndApplyBarCode.
                            mAdapter.onItemButtonRedeemSuggestRewardClickListener = { itemData ->
                                itemData.rewardData?.let { rewardData ->
                                    mainActivity?.showChoiceDialog(
                                        title = getString(R.string.Confirm),
                                        message = getString(
                                            R.string.RewardsScreen_ConfirmRedeem,
                                            rewardData.name,
                                            rewardData.point.toString()
                                        ),
                                        positiveText = getString(R.string.Confirm),
                                        negativeText = getString(R.string.CloseButton),
                                        onPositive = {
                                            mainActivity?.runFlowLogin { isLogin ->
                                                if (isLogin && rewardData.id != null) {
                                                    mRewardsViewModel.redeemReward(rewardData.id)
                                                        .observe(
                                                            viewLifecycleOwner,
                                                            ObserverBaseResource(
                                                                context = this@HomeFragmentV2.context,
                                                                onSuccess = {
                                                                    it.message?.let { message ->
                                                                        mainActivity?.showTopViewMessage(
                                                                            message = message
                                                                        )
                                                                    }
                                                                    processGetAndApplyBarCode(rewardData.id)
                                                                },
                                                                onError = {
                                                                    mainActivity?.showOneButtonAlertDialog("", it.error?.message.toString())
                                                                },
                                                                onProcessing = this@HomeFragmentV2
                                                            )
                                                        )
                                                }
                                            }
                                        },
                                        onCancel = {}
                                    )
                                }
                            }
                        }

                        // Records a branch-to-title mapping in AppManager.branchNameMappings for
                        // each option before the row is built, replacing any earlier entry for the
                        // same branch.
                        HomeEnum.BRANCH_SELECTION.ordinal -> {
                            model.options?.forEach {
                                AppManager.branchNameMappings.put(it.branch ?: "", it.title ?: "")
                            }
                            mViewModel?.subList?.removeIf { it.dataAny is BranchSelectionViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = BranchSelectionViewData().apply {
                                    options = arrayListOf()
                                    model.options?.let {
                                        if (it.isNotEmpty()) options?.addAll(it)
                                    }
                                }
                            })
                            // A branch option with a deep link is handled as a payload; otherwise
                            // its branch value switches branch through processOnBranchClick.
                            // Analytics follow the same id table as the shortcuts.
                            mAdapter.onItemBranchClickListener = { option ->
                                if (!option.deeplink.isNullOrEmpty()) mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        deeplink = option.deeplink,
                                        description = option.description,
                                        title = option.title,
                                        id = option.id
                                    )
                                ) else if (!option.branch.isNullOrEmpty()) {
                                    processOnBranchClick(option)
                                }

                                when (option.id) {
                                    ShortcutType.DELI -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_GiaoHang_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.PICKUP -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_MangDi_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.USEATSTORE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_TaiBan_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.TABLE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_TaiBan_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.BEAN_EXCHANGE -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_DoiBean_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.FEEDBACK -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_GopY_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.LOYALTY -> {
                                        sendTrackingFirebaseEvent(
                                            eventName = "TrangChu_HangThanhVien_Click",
                                            paramsList = arrayListOf()
                                        )
                                    }

                                    ShortcutType.MUSIC -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_Nhac_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.ORDERS -> {
                                        sendTrackingFirebaseEvent(eventName = "TrangChu_DonHang_Click", paramsList = arrayListOf())
                                    }

                                    ShortcutType.NATIONWIDE -> {
                                        sendTrackingFirebaseEvent(
                                            eventName = "TrangChu_CaPheHatRang_Click",
                                            paramsList = arrayListOf()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                mViewModel?.subList?.add(1, MultiViewLayoutModel().apply {
                    // The optional-update banner goes in at index 1, second after whatever row
                    // came first. It is created on every rebuild and shown only when metadata sets
                    // updateOptional.
                    dataAny = UpdateOptionalViewData().also {
                        it.shouldShow = requireTCHApplication()?.metadata?.value?.updateOptional ?: false
                        // Opens the store page for the app's package id.
                        it.onClickView = {
                            activity?.let { activity -> activity.openGooglePlayStoreByUrl("com.talvozo.guestapp") }
                        }
                    }
                })
                if ((mViewModel?.subList?.size ?: 0) > 0) {
                    // The server's background color is applied only when the first row is the
                    // membership card, the login row or branch selection. Color.parseColor throws
                    // on malformed strings such as "orange1", and that exception is swallowed, so
                    // the header keeps its previous color.
                    if (mViewModel?.subList?.get(0)?.dataAny is MembershipCardData || mViewModel?.subList?.get(
                            0
                        )?.dataAny is LoginViewData || mViewModel?.subList?.get(0)?.dataAny is BranchSelectionViewData
                    ) {
                        mAdapter.backgroundTopColor = mResponse.backgroundColor
                        try {
                            mAdapter.backgroundTopColor?.let {
                                val color = Color.parseColor(it)
                                mainActivity?.updateBackgroundMainHeader(color)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                mViewModel?.subList?.removeIf { model ->
                    model.dataAny is CategoryViewData || model.dataAny is HeaderCategoryProductViewData || model.dataAny is ProductViewData || model.dataAny is Menu
                }
                mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                    // After the dynamic parts, the category strip comes first, followed by a
                    // header row and product blocks for each menu, in menuList order.
                    dataAny = CategoryViewData().apply {
                        menuList = mViewModel?.menuList ?: arrayListOf()
                    }
                })
                mViewModel?.menuList?.forEach { menu ->
                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                        dataAny = HeaderCategoryProductViewData().apply {
                            category = menu
                        }
                    })
                    // Products are split into blocks of at most 8, and each block is a copy of the
                    // menu that keeps its id, style, name, title and thumbnail. For example, 19
                    // products give blocks of 8, 8 and 3; 16 give 8 and 8, and the last-product
                    // check then finds an empty block and adds nothing. A menu with 8 or fewer
                    // products is added as it is.
                    if (menu.products.size > 8) {
                        var listTemp = arrayListOf<Product>()
                        menu.products.forEach { product ->
                            listTemp.add(product)
                            if (listTemp.size == 8) {
                                mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                    dataAny = Menu(
                                        menu.id, menu.style, menu.name, menu.title, menu.thumbnail,
                                        products = listTemp
                                    )
                                })
                                listTemp = arrayListOf()
                            }

                            // The last product flushes a partial block, which is why the remainder
                            // of 3 in the 19-product case is not lost.
                            if (product == menu.products.last()) {
                                if (listTemp.size != 0) {
                                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                        dataAny = Menu(
                                            menu.id, menu.style, menu.name, menu.title,
                                            menu.thumbnail, products = listTemp
                                        )
                                    })
                                    listTemp = arrayListOf()
                                }
                            }
                        }
                    } else {
                        mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                            dataAny = menu
                        })
                    }
                }

                mAdapter.onItemCategoryClickListener = { position, category ->
                    if (category.id != -1) {
                        // Finds the header row of the tapped category and scrolls it to just under
                        // the sticky bar, at an offset of categoryViewHeight - 10.
                        val itemPosition =
                            mViewModel?.subList?.indexOfFirst { it.dataAny is HeaderCategoryProductViewData && (it.dataAny as HeaderCategoryProductViewData).category?.id == category.id }
                                ?: -1
                        if (itemPosition >= 0 && itemPosition <= (mViewModel?.subList?.lastIndex
                                ?: -1)
                        ) {
                            mLayoutManager.scrollToPositionWithOffset(
                                itemPosition, mAdapter.categoryViewHeight - 10
                            )
                            // The bar's title and image are set 200 ms later, after the jump has
                            // been processed, so the tapped category is what the bar finally
                            // shows. The position index refers to menuList, not subList.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding?.tvwCategoryName?.text =
                                    mViewModel?.menuList?.get(position)?.title
                                binding?.imgCategory?.let { it1 ->
                                    Glide.with(requireContext())
                                        .load(
                                            mViewModel?.menuList?.get(position)?.thumbnail
                                        )
                                        .placeholder(R.drawable.ic_see_more_category)
                                        .error(R.drawable.ic_see_more_category).into(it1)
                                }
                            }, 200)
                        }
                    } else {

                        // Id -1 opens the picker sheet with a copy of menuList. A pick is looked
                        // up by id and fed back into this same listener with its index, so it
                        // takes the scroll path above. The arrow rotates to 180 degrees while the
                        // sheet is open.
                        val dialogFragment = CategoryProductBottomSheetDialogFragmentV3.newInstance(
                            ArrayList<Menu>(mViewModel?.menuList), onClickItem = { itemCategory ->
                                val indexBlock = mViewModel?.menuList?.indexOfFirst {
                                    itemCategory.id == it.id
                                } ?: -1
                                if (indexBlock >= 0) mAdapter.onItemCategoryClickListener?.invoke(
                                    indexBlock, itemCategory
                                )
                            }, onDismissListener = {
                                binding?.imgArrowCollapse?.animate()?.rotation(0f)?.start()
                            })

                        mainActivity?.let {
                            binding?.imgArrowCollapse?.animate()?.rotation(180f)?.start()
                            dialogFragment.show(it.supportFragmentManager, null)
                        }
                    }
                }
                mAdapter.onSearchCategoryClickListener = {
                    mainActivity?.mOrderFragment?.openSearchProductDialogFragment(
                        mViewModel?.menuList ?: arrayListOf()
                    ) { searchKeyWord ->
                        sendTrackingFirebaseEvent(
                            "TrangChu_TimKiem_Click",
                            arrayListOf(Pair("SearchTerm", searchKeyWord))
                        )
                    }
                }
                mAdapter.onFavouriteCategoryClickListener = {
                    mainActivity?.runFlowLogin { isLogged ->
                        if (isLogged) mainActivity?.mOrderFragment?.openFavouriteProductDialogFragment()
                    }
                }
                binding?.rvwContent?.scrollToPosition(0)
                mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
            }, onError = {
                updateHeader(null, 0)
            }, onProcessing = this@HomeFragmentV2
        ))

        // Membership results go to NotificationCenterManager. On failure, a logged-in user still
        // gets a card as long as rank info exists in metadata: it is built with 0 beans and rank
        // 1.
        accumulatePointsViewModelV2.getMembershipAPIObserve.observe(this@HomeFragmentV2,
            ObserverBaseResource(
                context = requireContext(),
                onSuccess = { membership ->
                    NotificationCenterManager.updateGetMemberShip(membership, requireActivity())
                },
                onError = {
                    if (requireTCHApplication()?.metadata?.value?.rankInfo != null) {
                        // The user profile is read again for the argument; if it became null in
                        // between, the observer returns without building a card.
                        if (mViewModel?.getUserInfo() != null) setMembershipCardDataV1(
                            GetMembershipResponse().apply {
                                profile = MembershipProfile().apply {
                                    bean = 0
                                    rankId = 1
                                }
                            }, mViewModel?.getUserInfo() ?: return@ObserverBaseResource
                        )
                    }
                },
                onProcessing = this@HomeFragmentV2
            )
        )

        // The suggested reward only updates an existing row: the row is rebuilt at the same index,
        // keeping its options and taking the new reward. Without the row (no such part in the home
        // layout), nothing changes.
        mViewModel?.suggestReward?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                val positionSuggestReward =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is SuggestRewardViewData }
                        ?: -1
                if (positionSuggestReward >= 0) {
                    // The new data object is filled from the old row, which is found by find
                    // before removeIf drops it.
                    val suggestRewardData = SuggestRewardViewData().apply {
                        mViewModel?.subList?.find { it.dataAny is SuggestRewardViewData }
                            ?.let {
                                mResponse.suggestReward?.reward?.let { reward ->
                                    rewardData = reward
                                }
                                options = (it.dataAny as SuggestRewardViewData).options
                            }
                    }
                    mViewModel?.subList?.removeIf { it.dataAny is SuggestRewardViewData }
                    mViewModel?.subList?.add(positionSuggestReward, MultiViewLayoutModel().apply {
                        dataAny = suggestRewardData
                    })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    // scrollBy(0, 1) nudges the list by one pixel so RecyclerView calls
                    // onScrolled. The sticky bar, header alpha and view tracking are then
                    // recomputed against the new rows. The same nudge follows the other in-place
                    // updates.
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            }, onError = {
            }, onProcessing = this@HomeFragmentV2
        ))

        // The recommendations replace their row at the same index. The title falls back through
        // toStringOrEmpty, and products are copied into a new list. When the home layout has no
        // recommendation row yet, the home rebuild reads this value later instead.
        mViewModel?.getRecommendProductsAPIObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                // recommend product
                val positionRecommendProduct = mViewModel?.subList?.indexOfFirst {
                    it.dataAny is GetRecommendProductsResponse
                } ?: -1
                if (positionRecommendProduct >= 0) {
                    mViewModel?.subList?.removeIf { it.dataAny is GetRecommendProductsResponse }
                    mViewModel?.subList?.add(
                        positionRecommendProduct, MultiViewLayoutModel().apply {
                            dataAny = GetRecommendProductsResponse().apply {
                                this.title = mResponse.title.toStringOrEmpty()
                                this.products = arrayListOf()
                                if (!mResponse.products.isNullOrEmpty()) this.products?.addAll(
                                    mResponse.products ?: listOf()
                                )
                            }
                        })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            }, onError = {
            }, onProcessing = this@HomeFragmentV2
        ))

        // The news row is replaced at its index with the new list; without a news row in the
        // current layout, the response is only kept in the LiveData for the next home rebuild.
        mViewModel?.getNewsAndPromotionsObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                // news and promotion
                val positionNews =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is NewsAndPromotionResponse }
                        ?: -1
                if (positionNews >= 0) {
                    mViewModel?.subList?.removeIf { it.dataAny is NewsAndPromotionResponse }
                    mViewModel?.subList?.add(positionNews, MultiViewLayoutModel().apply {
                        dataAny = NewsAndPromotionResponse().apply {
                            newsAndPromotions = mResponse.newsAndPromotions
                        }
                    })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            }, onError = {
            }, onProcessing = this@HomeFragmentV2
        ))

        // Stores the prepaid info in AppManager, makes sure the wallet row exists, and then
        // updates it through triggerFragmentRefresh. That branch looks the row up and casts it, so
        // addPrepaidViewData has to run first.
        mViewModel?.prepaidInfo?.observe(this@HomeFragmentV2) {
            AppManager.prepaidInfoData = it
            addPrepaidViewData()
            triggerFragmentRefresh(it)
        }

        // Called only after all observers are registered, so no response can arrive before its
        // observer.
        loadData()
    }

    /**
     * The member's wallet card, first after the login or member card: register, settings, the
     * balance shown after the PIN check, gift card.
     */
    private fun addPrepaidViewData() {
        // Returns when the row already exists or subList is null (null != false). any() is false
        // for an empty list, so an empty list still gets the row, at index 0.
        if (mViewModel?.subList?.any { it.dataAny is PrepaidViewData } != false) return
        val first = mViewModel?.subList?.firstOrNull()?.dataAny
        // The wallet goes right after a login or membership row when one is first, and at the top
        // otherwise.
        val index = if (first is LoginViewData || first is MembershipCardData) 1 else 0
        mViewModel?.subList?.add(index, MultiViewLayoutModel().apply {
            dataAny = PrepaidViewData().apply {
                // The row keeps this fragment for navigation. Register and settings open their
                // screens, and actions that need protection run only after prepaidSecurityVerify
                // accepts.
                currentFragment = this@HomeFragmentV2
                onRegisterClickListener = { navigateToFragment(PrepaidTermConditionRegisterFragment.newInstance()) }
                onSettingClickListener = { navigateToFragment(PrepaidSettingFragment.newInstance(prepaidData)) }
                securityVerifyListener = { action -> prepaidSecurityVerify { action() } }
            }
        })
    }

    /**
     * Starts a full reload and records its time for resetDataIfNeeded. A logged-in user triggers
     * the membership request; a guest immediately gets a login row at the top, with login and
     * reward buttons, which is shown at once.
     */
    fun loadData() {
        mReloadedTime = Date().time / 1000
        if (requireTCHApplication()?.requireClientManager()?.isLoggedIn() == true) {
            accumulatePointsViewModelV2.callGetMembership()
        } else {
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
            binding?.rvwContent?.scrollBy(0, 1)
        }

        // Processing orders, reorder suggestions and the suggested reward are loaded only when a
        // user profile exists.
        if (mViewModel?.getUserInfo() != null) {
            initOrderProcessing()
            initOrderReorder()
            mViewModel?.getSuggestReward()
        }

        // The flash sale and collection location depends on the shipping method. Delivery uses the
        // user's location without a store; pickup and in-store use the chosen store's location and
        // id; table uses only the table's store id. Other methods, or none, skip both requests.
        if (!mainActivity?.mOrderFragment?.currentMethod.isNullOrEmpty()) {
            when (mainActivity?.mOrderFragment?.currentMethod) {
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

        // Recommendations and news start before the home request. The home rebuild reads whatever
        // they have stored by then, and their own observers replace the rows when they finish.
        mViewModel?.callGetRecommendedProducts()
        mViewModel?.callGetNewsAndPromotions()

        // The spinner is turned on here; the home observer's success callback turns it off.
        binding?.lltSwipeRefresh?.setRefreshing(true)
        mViewModel?.callGetHome()
        mViewModel?.getPrepaidInfo()
        // The popup banner and the rating suggestion are checked on every reload, along with the
        // activity's notifications.
        triggerInitLightBox.triggerReactiveAction {
            initLightboxMediaBanner()
        }
        initSuggestRating()

        mainActivity?.getNotifications()
    }

    /**
     * Replaces any login or membership row with a new membership card at the top. The card's
     * barcode comes from the membership profile, or else from the user profile. It has 0 beans and
     * rank 1 when the profile lacks them, and uses the rank list from metadata. The card is also
     * stored in AppManager for other screens.
     */
    private fun setMembershipCardDataV1(
        data: GetMembershipResponse,
        userInfo: Profile,
    ) {
        val ranks: ArrayList<RankInfoItem> = requireTCHApplication()?.metadata?.value?.rankInfo ?: arrayListOf()
        mViewModel?.subList?.removeIf { viewItem ->
            viewItem.dataAny is MembershipCardData || viewItem.dataAny is LoginViewData
        }
        val membershipCardData = MembershipCardData(
            fullName = userInfo.fullName,
            barcode = data.profile?.barcode ?: userInfo.barcode.toStringOrEmpty(),
            bean = data.profile?.bean ?: 0,
            rankId = data.profile?.rankId ?: 1,
            rankName = data.profile?.rankName.orEmpty(),
            rankInfos = ranks,
            membershipResponse = data
        )
        AppManager.membershipCardData = membershipCardData
        mViewModel?.subList?.add(0, MultiViewLayoutModel().apply { dataAny = membershipCardData })
        // Tapping the card's exchange button sends the member-card tracking event and opens the
        // rewards screen.
        mAdapter.onExchangeBeanMembershipCardClickListener = {
            trackingTapMemberCard()
            val fragment = RewardsFragment.newInstance {}
            mainActivity?.let {
                fragment.show(it.supportFragmentManager, null)
            }
        }
        mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
        binding?.rvwContent?.scrollBy(0, 1)

        // The biometric prompt is shown at most once per setting of the flag: the flag is cleared
        // before the dialog opens, and the dialog cannot be cancelled by tapping outside.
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

    /**
     * Screen name reported to analytics for this fragment.
     */
    override fun getAnalyticScreenName() = "Home-TrangChu"

    // region RewardsViewModel
    private val mRewardsViewModel: RewardsViewModel by viewModels()

    /**
     * Opens the reward detail sheet unless the reward has no id or a sheet is already showing. The
     * sheet's callback reloads membership so the bean balance updates.
     */
    private fun showRewardDetailDialogFragment(reward: Reward) {
        val rewardId = reward.id ?: return

        if (rewardDetailDialogFragment?.dialog?.isShowing == true) {
            return
        }

        rewardDetailDialogFragment = RewardDetailDialogFragment.newInstance(
            rewardId,
            {
                accumulatePointsViewModelV2.callGetMembership()
            },
            reward = reward,
            showActionButton = true,
            TAG = javaClass.simpleName
        )

        mainActivity?.let {
            rewardDetailDialogFragment?.show(it.supportFragmentManager, null)
        }
    }
    // endregion

    var mSuggestRatingView: SuggestRatingFloatingView? = null
        /**
         * Assigned only by showFloatingSuggestRatingOrder. removeCartAndRatingLayout hides the
         * view and removes it from the bottom area, but this reference is kept.
         */
        private set

    /**
     * Runs after a successful redeem. It reloads membership and then fetches the reward detail. If
     * a coupon with a barcode exists, the first one is sent as a local broadcast with add_directly
     * set to true. The intent is limited to this app's package, and nothing is sent when no
     * barcode exists.
     */
    private fun processGetAndApplyBarCode(idReward: String) {
        accumulatePointsViewModelV2.callGetMembership()
        mRewardsViewModel.getRewardDetail(idReward).observe(viewLifecycleOwner, ObserverBaseResource(
            context = context,
            onSuccess = { successResponse ->
                val barcode = successResponse.campaign?.coupons?.firstOrNull()?.barcode
                if (barcode != null) {
                    Intent("add_couponcom.talvozo.guestapp").also {
                        it.action = "add_couponcom.talvozo.guestapp"
                        it.setPackage(context?.packageName)
                        it.putExtra("coupon_code", barcode)
                        it.putExtra("add_directly", true)
                        context?.let { it1 ->
                            LocalBroadcastManager.getInstance(it1).sendBroadcast(it)
                        }
                    }
                }

            },
            onError = {
                mainActivity?.apply {
                    showOneButtonAlertDialog("", it.error?.message.toString())
                }
            },
            onProcessing = this
        ))
    }

    /**
     * The popup banner is requested only when allowCallingMediaBanner is set and either it was
     * never closed or more than a day (86,400 s) has passed since the last close. The stored close
     * time is in milliseconds, so the difference is divided by 1000. For example, a close 20 hours
     * ago gives 72,000 s, and no request is made.
     */
    private fun initLightboxMediaBanner() {
        val current = Date().time.toLong()
        val lastClose = AppManager.close_popup_media_banner_timestamp ?: 0L
        val diff = (current - lastClose) / 1000
        if ((diff > 1 * 24 * 60 * 60 || lastClose == 0L) && AppManager.allowCallingMediaBanner) {
            mViewModel?.getBanner()?.observe(this) {
                mainActivity?.apply {
                    // Any banner still added is dismissed before a new one replaces
                    // mLightboxMediaBanner, so two popups never stack.
                    if (mLightboxMediaBanner?.isAdded == true) {
                        mLightboxMediaBanner?.dismiss()
                    }
                    val builder = DialogLightboxMediaBanner.Builder(
                        host = this
                    )
                    builder.dialog_imageUrl = it.data?.banner?.image
                    val lightboxMediaBanner = builder.build()
                    // Closing records the time, which starts the one-day wait checked above.
                    // Tapping outside clears allowCallingMediaBanner, so later calls here do
                    // nothing while it stays false.
                    lightboxMediaBanner.setOnBtnCloseClickOperation {
                        AppManager.close_popup_media_banner_timestamp =
                            Date().time.toLong()
                        sendTrackingFirebaseEvent("PopUp_Tat_Click", arrayListOf())
                    }
                    lightboxMediaBanner.setOnOutsideClickListener {
                        AppManager.allowCallingMediaBanner = false
                        sendTrackingFirebaseEvent("PopUp_Ngoai_Click", arrayListOf())
                    }
                    // Tapping the image reports the banner as read (silently, with the dialog as
                    // lifecycle owner), opens the first button's deep link as a payload, dismisses
                    // the dialog and logs it.
                    lightboxMediaBanner.setOnImageClickListener {
                        mViewModel?.postReadPopupBanner(
                            it.data?.banner?.id, it.data?.banner?.trackingUrl
                        )
                            ?.observe(
                                lightboxMediaBanner, ObserverBaseResource(
                                    context = lightboxMediaBanner.context,
                                    onSuccess = {
                                        // Call success
                                    }, onError = {
                                        // Call fail
                                    },
                                    false,
                                    false,
                                    this@HomeFragmentV2
                                )
                            )
                        mainActivity?.let { activity ->
                            activity.handleNotificationPayload(
                                NotificationPayload(
                                    null,
                                    description = it.data?.banner?.content,
                                    id = it.data?.banner?.id,
                                    title = it.data?.banner?.title,
                                    deeplink = it.data?.banner?.buttons?.firstOrNull()?.deeplink
                                )
                            )
                        }
                        lightboxMediaBanner.dismiss()
                        // An empty title logs the image URL instead; a null title logs "" because
                        // only isEmpty() == true picks the image.
                        val bannerName = if (it.data?.banner?.title?.isEmpty() == true) {
                            it.data?.banner?.image ?: ""
                        } else {
                            it.data?.banner?.title ?: ""
                        }
                        sendTrackingFirebaseEvent(
                            "PopUp_Mo_Click",
                            arrayListOf("BannerName" to bannerName)
                        )
                    }
                    mLightboxMediaBanner = lightboxMediaBanner

                    // Nothing is shown for a banner without an image.
                    if ((it.data?.banner?.image?.length ?: 0) > 0) {
                        // The lightbox waits while another full-screen or bottom-sheet dialog is
                        // up or another tab is active; the flag defers it to the next resume.
                        // The tabs are full-screen fragments too, but not shown as dialogs.
                        val builtInFloatingFragment = supportFragmentManager.fragments.filter {
                            (it is BaseFullScreenDialogFragment && it.showsDialog) || it is BaseBottomSheetDialogFragment
                        }.isNotEmpty()
                        if (mActiveFragment == mHomeFragment && !builtInFloatingFragment) {
                            mLightboxMediaBanner?.show(supportFragmentManager, "")
                        } else {
                            mShowLightboxMediaBannerOnResume = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the activity parse the order deep link and switch method, then scrolls the order
     * fragment to the top.
     */
    private fun navigateToOrderWithMethod(deepLink: String) {
        mainActivity?.parseDeepLink(deepLink)
        mainActivity?.scrollOrderFragmentToTop()
    }

    /**
     * Only logged-in users get a rating suggestion; a missing application or client manager also
     * ends the method. The request shows neither loading nor errors, and any exception is printed
     * and swallowed.
     */
    private fun initSuggestRating() {
        try {
            requireTCHApplication()?.apply {
                requireClientManager()?.apply {
                    if (!isLoggedIn()) return
                } ?: return
            } ?: return

            mViewModel?.getSuggestRating()?.observe(this, ObserverBaseResource(
                context = context,
                onSuccess = {
                    it.order?.let { order ->
                        showFloatingSuggestRatingOrder(order)
                    }
                },
                isShowLoading = false,
                isShowError = false,
                onProcessing = this
            ))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows a rating card for the given order in the bottom area, in place of the floating cart
     * button. It is skipped while the cart has items or when the order's ref is already in the set
     * of refs that were offered.
     */
    private fun showFloatingSuggestRatingOrder(orderHistory: OrderHistory) {
        // Check cart has items
        if (mainActivity?.isExistItemInCart() == true) {
            return
        }

        // Check order ref shown
        if (AppManager.recently_show_home_rating_order_id?.contains(orderHistory.ref) == true) {
            return
        }

        val ctx = context ?: return
        mSuggestRatingView = SuggestRatingFloatingView(ctx)

        mSuggestRatingView?.let {
            // A view constructed a moment ago is not attached yet, so the doOnAttach path normally
            // runs once addView below attaches it. The cast expects the parent to give
            // LinearLayout.LayoutParams, with 16 dp side margins and 4 dp at the bottom.
            if (it.isAttachedToWindow) {
                mSuggestRatingView?.let {
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.setMargins(DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(4f))
                    it.layoutParams = layoutParams
                }
            } else {
                it.doOnAttach {
                    mSuggestRatingView?.let {
                        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.setMargins(DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(4f))
                        it.layoutParams = layoutParams
                    }
                }
            }
        }

        mSuggestRatingView?.updateData(orderHistory)

        // On a rating, the order ref is added to a copy of the shown-refs set, and the copy is
        // written back so AppManager's property is reassigned. The rating dialog then opens with
        // the chosen star count, and the card is removed so the cart button returns.
        mSuggestRatingView?.onRatingListener = setOnRatingListener@{
            val ratingValue = it
            // Mark order shown to rating
            var ratingOrderSet = (AppManager.recently_show_home_rating_order_id ?: mutableSetOf()).toMutableSet()
            ratingOrderSet.add(orderHistory.ref.orEmpty())

            AppManager.recently_show_home_rating_order_id = ratingOrderSet

            RatingOrderDetailDialogFragment.newInstance(
                ratingRef = orderHistory.ref,
                orderType = orderHistory.orderType,
                star = ratingValue.toInt()
            ).show(activity?.supportFragmentManager ?: return@setOnRatingListener, null)

            removeCartAndRatingLayout()
        }

        if (mSuggestRatingView != null) {
            mSuggestRatingView?.let {
                it.visibility = View.VISIBLE

                // Replace the bottom views with the rating card.
                mainActivity?.runOnUiThread {
                    // Any earlier content of the bottom area is cleared before the card is added,
                    // so at most one card is shown there.
                    binding?.lltBottom?.removeAllViews()
                    binding?.lltBottom?.addView(it)
                }

                // Hide floating cart button if it has shown
                if (mainActivity?.mActiveFragment == this) {
                    mainActivity?.interactionFloatingCart?.hide()
                }
            }
        }

    }

    /**
     * Shows the floating cart again and hides and detaches the rating card; any exception while
     * doing so is ignored.
     */
    fun removeCartAndRatingLayout() {
        mainActivity?.interactionFloatingCart?.show()
        try {
            mSuggestRatingView?.let {
                it.visibility = View.GONE
                mainActivity?.runOnUiThread {
                    binding?.lltBottom?.removeView(it)
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    // Sends a one-time view tracking event when the first non-empty section of the given
    // type lies within the visible range.
    private fun AppTrackingComponentView(
        onDisplayPosition: Int,
        onLastDisplayPosition: Int,
        typeOfView: Int
    ) {
        // Each name string starts empty on every call; only the one for the requested type is
        // filled.
        var promotionBannerNameView: String = ""
        var banner_nameView: String = ""
        var flash_sale_nameView: String = ""
        var collection_nameView: String = ""

        // Finds the first banner row that has options; without one, no event can be sent. The
        // event fires when the visible range covers more than one position, contains that row, and
        // this type has not fired since the last reset.
        if (typeOfView == HomeEnum.BANNER.ordinal) {
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is BannerViewData && ((it.dataAny as BannerViewData?)?.options?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isPromotionBanner_View) return
                isPromotionBanner_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is BannerViewData && ((it.dataAny as BannerViewData?)?.options?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? BannerViewData }
                    ?.options?.forEach {
                        // Titles are joined with a leading ", " each time, and null titles count
                        // as empty. For example, titles "Sale" and "New" give ", Sale, New", and
                        // drop(1) plus trim turn that into "Sale, New". With null and "New" the
                        // result is ", New".
                        promotionBannerNameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "BannerName",
                        if (promotionBannerNameView.isNotEmpty() && promotionBannerNameView.first().toString() == ",") {
                            promotionBannerNameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            promotionBannerNameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_PromotionBanner_View", arr)
            }
        } else if (typeOfView == HomeEnum.EVENT_BANNERS.ordinal) {
            // The same check for the event (game) banner row, sending the game banner view event
            // with the joined option titles.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is EventBannerViewData && ((it.dataAny as EventBannerViewData?)?.options?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isGameBanner_View) return
                isGameBanner_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is EventBannerViewData && ((it.dataAny as EventBannerViewData?)?.options?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? EventBannerViewData }
                    ?.options?.forEach {
                        banner_nameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "BannerName",
                        if (banner_nameView.isNotEmpty() && banner_nameView.first().toString() == ",") {
                            banner_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            banner_nameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_GameBanner_View", arr)
            }
        } else if (typeOfView == HomeEnum.FLASHSALES.ordinal) {
            // The same check for the flash sale row, which needs at least one element. The names
            // come from each element's collection title.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is FlashsaleViewData && ((it.dataAny as FlashsaleViewData?)?.flashsaleElementDataList?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isFlashSale_View) return
                isFlashSale_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is FlashsaleViewData && ((it.dataAny as FlashsaleViewData?)?.flashsaleElementDataList?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? FlashsaleViewData }
                    ?.flashsaleElementDataList?.forEach {
                        flash_sale_nameView += ", " + (it.collectionDetailData?.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "FlashSaleName",
                        if (flash_sale_nameView.isNotEmpty() && flash_sale_nameView.first().toString() == ",") {
                            flash_sale_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            flash_sale_nameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_FlashSale_View", arr)
            }
        } else if (typeOfView == HomeEnum.COLLECTIONS.ordinal) {
            // The same check for the collection row, which needs a non-empty collection list, with
            // names taken from the collection titles.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is CollectionViewData && ((it.dataAny as CollectionViewData?)?.collectionList?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (onDisplayPosition >= 0 &&
                onLastDisplayPosition >= 0 &&
                onDisplayPosition != onLastDisplayPosition &&
                pos in onDisplayPosition..onLastDisplayPosition
            ) {
                if (isCollection_View) return
                isCollection_View = true

                (mViewModel?.subList?.firstOrNull {
                    (it as? MultiViewLayoutModel)
                        ?.dataAny is CollectionViewData && ((it.dataAny as CollectionViewData?)?.collectionList?.isNotEmpty() == true)
                } as? MultiViewLayoutModel)?.dataAny?.let { it as? CollectionViewData }
                    ?.collectionList?.forEach {
                        collection_nameView += ", " + (it.title ?: "")
                    }

                val arr = ArrayList<Pair<String, String>>()
                arr.add(
                    Pair(
                        "CollectionName",
                        if (collection_nameView.isNotEmpty() && collection_nameView.first().toString() == ",") {
                            collection_nameView.drop(1).toStringOrEmpty().trim().toString()
                        } else {
                            collection_nameView
                        }
                    )
                )

                sendTrackingFirebaseEvent("TrangChu_BoSuuTap_View", arr)
            }
        } else if (typeOfView == HomeEnum.RECOMMEND_PRODUCTS.ordinal) {
            // The same once-only check for the recommendation row with products. The conditions
            // are nested differently but select the same cases, and the event carries no
            // parameters.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is GetRecommendProductsResponse && ((it.dataAny as GetRecommendProductsResponse?)?.products?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (pos in onDisplayPosition..onLastDisplayPosition) {
                if (onDisplayPosition >= 0 &&
                    onLastDisplayPosition >= 0 &&
                    onDisplayPosition != onLastDisplayPosition
                ) {

                    if (isRecomendProduct_View) return
                    else isRecomendProduct_View = true

                    val arr = ArrayList<Pair<String, String>>()
                    sendTrackingFirebaseEvent("TrangChu_GoiYRieng_View", arr)
                }
            }
        } else if (typeOfView == HomeEnum.NEWS.ordinal) {

            // The same once-only check for the news row with posts, sending the news view event
            // without parameters.
            val pos = mViewModel?.subList?.indexOfFirst {
                (it as? MultiViewLayoutModel)
                    ?.dataAny is NewsAndPromotionResponse && ((it.dataAny as NewsAndPromotionResponse?)?.newsAndPromotions?.isNotEmpty() == true)
            }.takeIf { it != -1 } ?: return

            if (pos in onDisplayPosition..onLastDisplayPosition) {
                if (onDisplayPosition >= 0 &&
                    onLastDisplayPosition >= 0 &&
                    onDisplayPosition != onLastDisplayPosition
                ) {

                    if (isNews_View) return
                    else isNews_View = true

                    val arr = ArrayList<Pair<String, String>>()

                    sendTrackingFirebaseEvent("TrangChu_KhamPhaThem_View", arr)
                }
            }
        }
    }

    /**
     * Called when the home tab becomes visible again. When no dialog-style fragment covers it and
     * the home tab is selected, it resets the view-event flags, removes the rating card and shows
     * a deferred popup banner. A failure to show (for example, when the dialog is already added)
     * is ignored.
     */
    fun onResumeTab() {
        val isDialogFragmentVisible =
            getMainActivity()?.supportFragmentManager?.fragments?.find { childfrargment ->
                ((childfrargment is BaseFullScreenDialogFragment && childfrargment.showsDialog) ||
                    childfrargment is BaseBottomSheetDialogFragment ||
                    childfrargment is BaseBottomSheetDialog)
            } != null

        // Only reset the home tab state when no dialog is covering it
        if (!isDialogFragmentVisible && getMainActivity()?.currentSelectedBottomTab == R.id.navigation_home) {
            isGameBanner_View = false
            isPromotionBanner_View = false
            isFlashSale_View = false
            isCollection_View = false
            isRecomendProduct_View = false
            isNews_View = false
            removeCartAndRatingLayout()

            if (mShowLightboxMediaBannerOnResume) {
                mShowLightboxMediaBannerOnResume = false
                getMainActivity()?.let {
                    try {
                        mLightboxMediaBanner?.show(it.supportFragmentManager, "")
                    } catch (ex: Exception) {
                    }
                }
            }
        }

        // The one-pixel nudge runs even when a dialog is open, so scroll-driven UI is recomputed
        // on every return.
        try {
            if (!mViewModel?.subList.isNullOrEmpty()) {
                binding?.rvwContent?.scrollBy(0, 1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Passes the greeting's image, text, deep link and text color with the coupon count to the
     * activity header. A null greeting (the error case) passes nulls.
     */
    private fun updateHeader(greeting: Greeting?, couponCount: Int?) {
        getMainActivity()?.updateMainHeader(
            greeting?.image,
            greeting?.text,
            couponCount,
            greeting?.deeplink,
            greeting?.text_color
        )
    }

    /**
     * Both order requests are handed by name to NotificationCenterManager and do not go through
     * the home view model.
     */
    private fun initOrderProcessing() {
        NotificationCenterManager.pushCallApiFromLocal(
            requireActivity(),
            "getOrdersProcessing"
        )
    }

    private fun initOrderReorder() {
        NotificationCenterManager.pushCallApiFromLocal(
            requireActivity(),
            "postRecommendReorder"
        )
    }

    /**
     * Rebuilds the reorder row at its old index from mViewModel.reorderList. When the current
     * layout has no reorder row, the list stays stored for the next home rebuild.
     */
    fun refreshReorderListData() {
        //findIndex
        val indexReorderList = mViewModel?.subList?.indexOfFirst {
            it.dataAny is ReorderViewData
        } ?: -1
        if (indexReorderList >= 0) {
            //refresh subList
            mViewModel?.subList?.removeIf {
                it.dataAny is ReorderViewData
            }
            mViewModel?.subList?.add(
                indexReorderList,
                MultiViewLayoutModel().apply {
                    dataAny = ReorderViewData().apply {
                        this.reorderList = mViewModel?.reorderList ?: ArrayList()
                    }
                })
            //refresh ui
            mAdapter.refreshData(mViewModel?.subList ?: ArrayList())
            binding?.rvwContent?.scrollBy(0, 1)
        }
    }

    /**
     * Updates the home list sections from refresh triggers sent to the fragment:
     * processing orders, order history, home events, membership, categories,
     * collections and prepaid data.
     */
    override fun triggerFragmentRefresh(data: Any?) {
        // Dispatches on the runtime type of data. Processing orders, order history, a home event
        // id, membership, category lists, metadata or collections, and prepaid info each update
        // only their own state or rows. Any other type is ignored.
        super.triggerFragmentRefresh(data)
        var index: Int
        if (data is GetOrdersProcessingResponse) {
            try {
                // The list is stored even when no processing-order row exists, so the next home
                // rebuild uses it; failures while rebuilding are ignored.
                mViewModel?.processingOrderList = ArrayList(data.processing)
                // Get index of ProcessingOrderView
                index = mViewModel?.subList?.indexOfFirst { it.dataAny is ProcessingOrderViewData } ?: -1
                if (index >= 0) {
                    mViewModel?.subList?.removeIf { it.dataAny is ProcessingOrderViewData }
                    mViewModel?.subList?.add(index, MultiViewLayoutModel().apply {
                        this.dataAny = ProcessingOrderViewData().apply {
                            orderList = mViewModel?.processingOrderList ?: arrayListOf()
                        }
                    })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is OrdersHistoryStateResponse) {
            try {
                mViewModel?.reorderList = ArrayList(data.histories)
                refreshReorderListData()
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is Int) {
            // An Int is a home event id. Its single dynamic part is fetched silently, and it
            // replaces the shortcut, banner or event banner row whose type matches the part's id.
            // Rows missing from the layout are not added, and the adapter is refreshed without the
            // scroll nudge.
            try {
                mViewModel?.apply {
                    getHomeEvent(data)?.observe(
                        this@HomeFragmentV2,
                        ObserverBaseResource(
                            context,
                            onSuccess = {
                                val dynamicPartData = DynamicPart().apply {
                                    id = it.id
                                    position = it.position
                                    options = it.options
                                }
                                val lHomePartData = arrayListOf(dynamicPartData)
                                val itemPosition =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is ShortcutViewData } ?: -1
                                if (itemPosition >= 0 && dynamicPartData.id == HomeEnum.SHORTCUTS.ordinal) {
                                    mViewModel?.subList?.removeIf { it.dataAny is ShortcutViewData }
                                    mViewModel?.subList?.add(
                                        itemPosition, MultiViewLayoutModel().apply {
                                            dataAny = ShortcutViewData().apply {
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.SHORTCUTS.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }
                                val bannerIndex =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is BannerViewData } ?: -1
                                if (bannerIndex >= 0 && dynamicPartData.id == HomeEnum.BANNER.ordinal) {
                                    mViewModel?.subList?.removeIf { it.dataAny is BannerViewData }
                                    mViewModel?.subList?.add(
                                        bannerIndex, MultiViewLayoutModel().apply {
                                            dataAny = BannerViewData().apply {
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.BANNER.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }
                                // event banner
                                val eventIndex =
                                    mViewModel?.subList?.indexOfFirst { item -> item.dataAny is EventBannerViewData } ?: -1
                                if (eventIndex >= 0 && dynamicPartData.id == HomeEnum.EVENT_BANNERS.ordinal) {
                                    mViewModel?.subList?.removeIf { it.dataAny is EventBannerViewData }
                                    mViewModel?.subList?.add(
                                        eventIndex, MultiViewLayoutModel().apply {
                                            dataAny = EventBannerViewData().apply {
                                                // The event banner matches on its own EVENT_BANNERS
                                                // id, so it receives only the event banner
                                                // options.
                                                lHomePartData.firstOrNull { partData ->
                                                    partData.id == HomeEnum.EVENT_BANNERS.ordinal
                                                }?.options
                                                    ?.let { optionDynamicParts ->
                                                        options = arrayListOf()
                                                        if (optionDynamicParts.isNotEmpty()) {
                                                            options?.addAll(optionDynamicParts)
                                                        }
                                                    }
                                            }
                                        })
                                }

                                mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                            },
                            isShowLoading = false,
                            isShowError = false,
                            onProcessing = this@HomeFragmentV2
                        ))
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is GetMembershipResponse) {
            // Membership data becomes the top card only while a user profile exists.
            mViewModel?.getUserInfo()?.let {
                setMembershipCardDataV1(data, it)
            }
        } else if (data is CategoryViewData) {
            // A new category list replaces every category, header and product row. The new rows
            // are appended at the end of subList, and categoryIndex (the list size when no strip
            // exists) only gates the rebuild. The blocks are split into groups of 8 exactly as in
            // the home rebuild.
            try {
                // update category list and refresh the category section
                mViewModel?.menuList = data.menuList
                // Get index of CategoryView
                var categoryIndex =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is CategoryViewData } ?: -1
                if (categoryIndex < 0) categoryIndex =
                    (mViewModel?.subList?.lastIndex ?: -1).plus(1)
                if (categoryIndex >= 0) {
                    // Remove current products section if we inserted ones
                    mViewModel?.subList?.removeIf {
                        it.dataAny is CategoryViewData ||
                                it.dataAny is HeaderCategoryProductViewData ||
                                it.dataAny is ProductViewData ||
                                it.dataAny is Menu
                    }

                    // Add new category section
                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                        dataAny = CategoryViewData().apply {
                            menuList = data.menuList
                        }
                    })

                    // Add new products from new category
                    mViewModel?.menuList?.forEach { newMenu ->
                        // Add menu header section
                        mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                            dataAny = HeaderCategoryProductViewData().apply {
                                category = newMenu
                            }
                        })
                        // Add products in groups of at most 8 items
                        if (newMenu.products.size > 8) {
                            var tempProducts = arrayListOf<Product>()
                            newMenu.products.forEach { product ->
                                tempProducts.add(product)
                                if (tempProducts.size == 8) {
                                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                        dataAny = Menu(
                                            newMenu.id,
                                            newMenu.style,
                                            newMenu.name,
                                            newMenu.title,
                                            newMenu.thumbnail,
                                            tempProducts
                                        )
                                    })
                                    tempProducts = arrayListOf()
                                }
                                if (product == newMenu.products.last() && tempProducts.size != 0) {
                                    mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                        dataAny = Menu(
                                            newMenu.id,
                                            newMenu.style,
                                            newMenu.name,
                                            newMenu.title,
                                            newMenu.thumbnail,
                                            tempProducts
                                        )
                                    })
                                    tempProducts = arrayListOf()
                                }
                            }
                        } else {
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = newMenu
                            })
                        }
                    }

                    // Refresh
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    binding?.rvwContent?.scrollBy(0, 1) // Refresh main screen

                    // Update floating category view
                    binding?.lltCategoryHolder?.alpha = 0f
                    if (!mViewModel?.menuList.isNullOrEmpty()) {
                        binding?.tvwCategoryName?.text = mViewModel?.menuList?.get(0)?.title

                        binding?.imgCategory?.let {
                            Glide.with(requireContext())
                                .load(mViewModel?.menuList?.get(0)?.thumbnail)
                                .placeholder(R.drawable.ic_see_more_category)
                                .error(R.drawable.ic_see_more_category)
                                .into(it)
                        }
                    }

                    // Wait until the dynamic header is measured, then show the floating category view
                    val handler = Handler(Looper.getMainLooper())
                    // The runnable is declared first with an empty body so the real body can
                    // reschedule itself. It first runs after 500 ms and then retries every 200 ms
                    // while the header measures 0. removeCallbacks keeps only one pending retry.
                    // If binding is gone, the height is null rather than 0, so it stops and uses
                    // 10.
                    var recallGetHeight = Runnable {}
                    recallGetHeight = Runnable {
                        if (binding?.lltDynamicHeader?.measuredHeight == 0) {
                            handler.removeCallbacks(recallGetHeight)
                            handler.postDelayed(recallGetHeight, 200)
                        } else {
                            binding?.lltCategoryHolder?.alpha = 1f
                            mAdapter.categoryViewHeight = (
                                binding?.lltDynamicHeader?.measuredHeight ?: 10
                            )
                        }
                    }
                    handler.postDelayed(recallGetHeight, 500)
                }
            } catch (ex: Exception) {
                // Failures while rebuilding the list are ignored
            }
        } else if (data is dataApiTriggerRefreshModel) {
            // New metadata triggers a full refresh, which also rechecks the shipping method. New
            // collections replace collectionList and the collection row at its index, without the
            // scroll nudge.
            if (data.dataAny is GetMetadataResponse) {
                refreshData()
            } else if (data.dataAny is GetCollectionsResponse) {
                // Update collection list and refresh the collection section
                mViewModel?.collectionList = arrayListOf()
                mViewModel?.collectionList?.addAll(
                    (data.dataAny as GetCollectionsResponse).collections
                )
                // Get index of CollectionView
                index = mViewModel?.subList?.indexOfFirst { it.dataAny is CollectionViewData } ?: -1
                if (index >= 0) {
                    mViewModel?.subList?.removeIf { it.dataAny is CollectionViewData }
                    mViewModel?.subList?.add(
                        index, MultiViewLayoutModel().apply {
                            dataAny = CollectionViewData().apply {
                                collectionList = mViewModel?.collectionList ?: arrayListOf()
                            }
                        })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                }
            }
        } else if (data is PrepaidInfoResponse || data is PrepaidViewData) {
            // A PrepaidViewData comes from the wallet's screens when the wallet was stopped (or
            // is being set up): its empty data shows the wallet as unregistered.
            val prepaidInfoResponse = data as? PrepaidInfoResponse ?: (data as PrepaidViewData).prepaidData
            // Takes the wallet data from either source and assigns it into the existing wallet
            // row, then refreshes the whole list. The cast expects that row to exist, which the
            // prepaidInfo observer ensures by calling addPrepaidViewData first.
            val prepaidViewData =
                mViewModel?.subList?.firstOrNull { it.dataAny is PrepaidViewData }?.dataAny as PrepaidViewData
            prepaidViewData.prepaidData = prepaidInfoResponse
            mAdapter.refreshData(mViewModel?.subList)
        }
    }

    /**
     * Sends the news access tracking event and then opens the post in the web view sheet, typed by
     * the section name.
     */
    fun openWebViewActivity(post: PostsItem, name: String) {
        val webViewSheet =
            WebViewDialogFragment.newInstance(post, type = name)
        sendEventTrackingNews()
        mainActivity?.let {
            webViewSheet.show(
                it.supportFragmentManager,
                null
            )
        }
    }

    /**
     * The tracking source is recorded before the send is triggered, so the sent event carries it.
     */
    private fun sendEventTrackingNews() {
        TrackingEventService.updateSourceTrackingEvent(
            "News_Accessed",
            "News"
        )
        TrackingEventService.triggerSendTrackingEvent("News_Accessed")
    }

    /**
     * The source and the event parameters are recorded under "Tap_Member_Card" before the same
     * event name is triggered.
     */
    private fun trackingTapMemberCard() {
        TrackingEventService.updateSourceTrackingEvent(
            "Tap_Member_Card",
            "Tap_Member_Card"
        )
        TrackingEventService.collectParamWithEventName(
            "Tap_Member_Card",
            TrackingData(
                "Tap_Member_Card",
                "Tap_Member_Card"
            )
        )
        TrackingEventService.triggerSendTrackingEvent("Tap_Member_Card")
    }

    /**
     * dialogFragment is declared before it is built so the callback can dismiss the sheet. After a
     * successful login from the sheet, the sheet closes and the home data reloads.
     */
    private fun showTalvoZoRewardDialogFragment() {
        var dialogFragment: TalvoZoRewardDialogFragment? = null
        dialogFragment =
            TalvoZoRewardDialogFragment.newInstance {
                (activity as? MainActivity)?.runFlowLogin {
                    if (it) {
                        dialogFragment?.dismiss()
                        resetData()
                    }
                }
            }
        activity?.supportFragmentManager?.let { dialogFragment?.show(it, null) }
    }

    /**
     * For long lists scrolled far down, the list first jumps to row 5 and then smooth-scrolls to 0
     * after 100 ms, so the animation only covers five rows. For example, with the first visible
     * row at 40, it jumps to 5 and then animates to 0. Shorter lists or nearby positions scroll
     * directly, and exceptions are printed.
     */
    fun scrollToTop() {
        try {
            if (viewModel.subList.size >= 5) {
                val firstVisibleItemPositions =
                    mLayoutManager.findFirstVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                val firstVisibleItemPositionsMax =
                    max(firstVisibleItemPositions[0], firstVisibleItemPositions[1])
                if (firstVisibleItemPositionsMax > 5) {
                    binding?.rvwContent?.scrollToPosition(5)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        binding?.rvwContent?.smoothScrollToPosition(0)
                    }, 100)
                } else {
                    binding?.rvwContent?.smoothScrollToPosition(0)
                }
            } else {
                binding?.rvwContent?.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads everything; an exception from loadData (for example requireActivity after the
     * fragment is detached) is printed and swallowed.
     */
    fun resetData() {
        try {
            loadData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A login reloads the home data so the login row is replaced by the membership card and the
     * user-only sections load.
     */
    override fun onLoggedInUserListener() {
        super.onLoggedInUserListener()
        resetData()
    }

    /**
     * Writes the location, shipping type and store into the view model's recommendation request
     * before calling it. A null location sends null coordinates.
     */
    fun initRecommendedProduct(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        mViewModel?.mGetRecommendProductsRequest?.latitude = latLng?.latitude
        mViewModel?.mGetRecommendProductsRequest?.longitude = latLng?.longitude
        mViewModel?.mGetRecommendProductsRequest?.shippingType = selectedMethod
        mViewModel?.mGetRecommendProductsRequest?.storeId = storeId
        mViewModel?.callGetRecommendedProducts()
    }

    /**
     * Loads flash sales and collections for the same method, location and store; exceptions from
     * starting the requests are printed.
     */
    fun initFlashSale(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        try {
            fetchFlashSale(selectedMethod, latLng, storeId)
            fetchCollection(selectedMethod, latLng, storeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing location is sent as -1.0 for both coordinates. Each success builds a new
     * FlashsaleViewData with one element per collection, each holding the collection's flattened
     * categories. Any existing flash sale row is then swapped at its index.
     */
    private fun fetchFlashSale(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        orderViewModel.getFlashSaleByLatLng(
            latLng?.latitude ?: -1.0,
            latLng?.longitude ?: -1.0,
            selectedMethod,
            storeId,
            CollectionScreenTag.HOME
        ).observe(
            this,
            ObserverBaseResource(
                context, {
                    mViewModel?.flashsaleViewData = FlashsaleViewData()
                    it.collections.forEach { collection ->
                        val element = FlashsaleViewData.FlashsaleElementData().apply {
                            flatMenu = collection.flattenCategoriesInCollection()
                            collectionDetailData = collection
                        }
                        mViewModel?.flashsaleViewData?.flashsaleElementDataList?.add(element)
                    }
                    val flashSaleIndex =
                        mViewModel?.subList?.indexOfFirst { it.dataAny is FlashsaleViewData } ?: -1
                    // Replace the existing flash sale item in place with the freshly loaded data
                    if (flashSaleIndex >= 0) {
                        mViewModel?.subList?.removeIf { it.dataAny is FlashsaleViewData }
                        mViewModel?.subList?.add(
                            flashSaleIndex,
                            MultiViewLayoutModel().apply {
                                dataAny = mViewModel?.flashsaleViewData ?: FlashsaleViewData()
                            })
                    }
                },
                isShowLoading = false,
                isShowError = false,
                onProcessing = this
            )
        )
    }

    /**
     * Collections are routed through triggerFragmentRefresh wrapped in dataApiTriggerRefreshModel,
     * so the same path that updates collectionList and the collection row handles them.
     */
    private fun fetchCollection(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        orderViewModel.getCollectionsByLatLng(
            latLng?.latitude ?: -1.0,
            latLng?.longitude ?: -1.0,
            selectedMethod,
            storeId,
            CollectionScreenTag.HOME
        ).observe(
            this,
            ObserverBaseResource(
                context, {
                    triggerFragmentRefresh(
                        dataApiTriggerRefreshModel().apply {
                            dataAny = it
                        }
                    )
                },
                isShowLoading = false,
                isShowError = false,
                onProcessing = this
            )
        )
    }

    /**
     * forceRemove detaches the rating card whatever its order. Otherwise the card is detached only
     * when it shows the given order ref. runOnUiThread returns Unit, so the return only happens
     * when the activity is null.
     */
    fun removeSuggestRatingViewIfExist(orderRef: String? = null, forceRemove: Boolean = false) {
        try {
            if (forceRemove) {
                (mainActivity?.runOnUiThread {
                    mSuggestRatingView?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                } ?: return)
            } else {
                if (mSuggestRatingView != null && mSuggestRatingView?.order?.ref == orderRef) {
                    (mainActivity?.runOnUiThread {
                        mSuggestRatingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    } ?: return)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads when more than an hour (3600 s) has passed since the last load, whichever way the
     * clock moved. For example, a load at 1000 s and a call at 4700 s give 3700, so the data
     * reloads.
     */
    fun resetDataIfNeeded() {
        if (abs(Date().time / 1000 - mReloadedTime) > mRefreshTimeIntervalInSeconds) {
            resetData()
        }
    }

    /**
     * Forwards the low-memory signal to Glide so it can trim its caches.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.with(requireContext()).onLowMemory()
    }

    /**
     * Switches branch through the activity's deep link parser, with the branch value as a query
     * parameter; an empty branch does nothing.
     */
    private fun processOnBranchClick(
        option: OptionDynamicPart
    ) {
        if (!option.branch.isNullOrEmpty()) {
            mainActivity?.parseDeepLink(
                "https://${DeepLinkURL.HOST_URL_THE_COFFEE_HOUSE}/?${DeepLinkURL.PATH_BRANCH}=${option.branch}"
            )
        }
    }

    /**
     * Handles a null or empty branch by doing nothing, and the same branch by completing at once.
     * With an empty cart the switch happens straight away; otherwise a confirmation dialog names
     * both branches. Cancelling leaves the branch unchanged and never calls onComplete.
     */
    fun updateBranch(
        newBranch: String? = null,
        onComplete: (() -> Unit)? = null
    ) {
        if (!newBranch.isNullOrEmpty()) {
            // check if new branch and current branch is the same, then do onComplete
            if (newBranch == AppManager.branch) {
                onComplete?.invoke()
                return
            }

            val mainActivity = mainActivity ?: return
            // check cart is empty, in case of empty then update branch instant
            if (mainActivity.mOrderFragment.isCartEmpty()) {
                processChangeBranch(newBranch, onComplete)
                return
            }

            mainActivity.showChoiceDialog(
                getString(R.string.Confirm),
                "Giỏ hàng ${getBranchNameByBranch(AppManager.branch)} sẽ bị xoá khi chuyển sang ${getBranchNameByBranch(newBranch)}",
                getString(R.string.Confirm),
                getString(R.string.CloseButton),
                onPositive = {
                    processChangeBranch(newBranch, onComplete)
                },
                onCancel = {

                },
                isCancelable = true
            )
        }
    }

    //region Branch Change
    private fun processChangeBranch(mainCode: String, onComplete: (() -> Unit)? = null) {
        // Shows the loading view and hides it after 5 seconds in any case. If the metadata or
        // store list requests never succeed, the loading view is still hidden after that time.
        getMainActivity()?.showLoadingView()
        // hide the loading view after a fixed timeout in case no callback does it
        Handler(Looper.getMainLooper()).postDelayed({
            getMainActivity()?.hideLoadingView()
        }, 5000)
        
        // The branch is set first, so the steps below and the check read the new branch. The
        // adapter is then told to reload its branch data.
        AppManager.branch = mainCode
        mAdapter.onRequireUpdateBranchData?.invoke(null)
        
        //clear data
        getMainActivity()?.mOrderFragment?.clearCurrentSelectShippingInfo(
            arrayListOf(ShippingType.PICKUP, ShippingType.USEATSTORE, ShippingType.TABLE)
        )
        // Pickup, in-store and table selections are cleared, while delivery is kept. The cart is
        // emptied in every dialog, and the order manager's request and response are reset.
        getMainActivity()?.mOrderFragment?.updateCartToAllDialogFragments(CalculateOrderResponse(), true)
        requireTCHApplication()?.requireOrderManager()?.run {
            mCalculateOrderRequest = CalculateOrderRequest()
            mCalculateOrderResponse = CalculateOrderResponse()
        }
        //end
        
        AppManager.tchApplication
            ?.metadataBranchMap
            ?.get(mainCode)
            ?.branch
            ?.let {
                // Cached metadata for the branch is applied directly. Without it, metadata is
                // fetched and the completion check runs on success, while a failure hides the
                // loading view.
                AppManager.tchApplication?.updateMetaData(
                    AppManager.tchApplication?.metadataBranchMap?.get(mainCode),
                    true
                )
            } ?: run {
            AppManager.tchApplication?.getMetadata(
                {
                    checkBranchUpdateAndContinue(mainCode) {
                        onComplete?.invoke()
                    }
                },
                {
                    getMainActivity()?.hideLoadingView()
                }
            )
        }
        
        //call get store list
        if (AppManager.storeListBranchMap?.get(mainCode).isNullOrEmpty()) {
            // The store list is fetched only when it is missing for the branch, and its success
            // also runs the completion check.
            UtilizeManager.getStoreList(
                onSuccess = { _ ->
                    checkBranchUpdateAndContinue(mainCode) {
                        onComplete?.invoke()
                    }
                }, onFail = {
                    getMainActivity()?.hideLoadingView()
                })
        }
        
        // This immediate check completes right away when both metadata and the store list were
        // already cached. Otherwise it returns, and the callbacks above run the check again once
        // their data arrives.
        checkBranchUpdateAndContinue(mainCode) {
            onComplete?.invoke()
        }
    }
    
    /**
     * Continues only when the branch has a non-empty store list and metadata with a branch value.
     * It then hides the loading view and calls onCheckTrue; otherwise it returns silently and
     * waits for the next caller.
     */
    private fun checkBranchUpdateAndContinue(
        mainCode: String,
        onCheckTrue: (() -> Unit)? = null
    ) {
        //check current branch metadata after update
        if (AppManager.storeListBranchMap?.get(mainCode).isNullOrEmpty())
            return
        
        AppManager
            .tchApplication
            ?.metadataBranchMap
            ?.get(mainCode)
            ?.branch
            ?.let {
                getMainActivity()?.hideLoadingView()
                onCheckTrue?.invoke()
            }
    }
    //endregion Branch Change
    
    override fun layoutResId() = R.layout.fragment_home_v2
}
