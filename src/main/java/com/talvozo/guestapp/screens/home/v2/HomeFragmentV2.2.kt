package com.talvozo.guestapp.screens.home.v2

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.home.NewsPromotionFragment
import com.talvozo.guestapp.screens.more.feedback.FeedbackFragment
import com.talvozo.guestapp.screens.more.musicplaying.MusicPlayingDialogFragment
import com.talvozo.guestapp.screens.order.filterproducts.CategoryProductBottomSheetDialogFragmentV3
import com.talvozo.guestapp.screens.order.shippingmethod.ShortcutType
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistoryDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderDialogFragment
import com.talvozo.guestapp.screens.rewards.RankMembershipDetail.RankMembershipDetailFragment
import com.talvozo.guestapp.screens.rewards.rewards.RewardsFragment
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.HomeEnum
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.api.model.membership.Profile
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.DeepLinkURL
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.openGooglePlayStoreByUrl
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.MultiviewAdapter
import com.talvozo.guestapp.views.marginTop
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.BottomPaddingViewData
import com.talvozo.guestapp.views.components.BranchSelectionViewData
import com.talvozo.guestapp.views.components.CategoryViewData
import com.talvozo.guestapp.views.components.CollectionViewData
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.FlashsaleViewData
import com.talvozo.guestapp.views.components.HeaderCategoryProductViewData
import com.talvozo.guestapp.views.components.LoginViewData
import com.talvozo.guestapp.views.components.ProcessingOrderViewData
import com.talvozo.guestapp.views.components.ProductViewData
import com.talvozo.guestapp.views.components.ReorderViewData
import com.talvozo.guestapp.views.components.ShortcutViewData
import com.talvozo.guestapp.views.components.SuggestRewardViewData
import com.talvozo.guestapp.views.components.UpdateOptionalViewData
import kotlin.math.max

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null
    private val mAdapter: MultiviewAdapter = MultiviewAdapter()
    private var trackingOrderDialogFragment: BaseBottomSheetDialogFragment? = null

    private fun inflateView() {
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            refreshData()
        }
        mLayoutManager.isItemPrefetchEnabled = true
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding?.rvwContent?.layoutManager = mLayoutManager
        binding?.rvwContent?.adapter = mAdapter
        // Item animations are turned off, so the frequent whole-list refreshes do not animate
        // rows.
        binding?.rvwContent?.itemAnimator = null
        binding?.rvwContent?.setItemViewCacheSize(30)
        binding?.rvwContent?.edgeEffectFactory = BounceEdgeEffectFactory(
            1,
            0.00f to 0.1f,
            0.00f to 0.4f,
        )
        binding?.rvwContent?.let { mainActivity?.initializeAnimationFloatingCart(it) }

        // event view category
        binding?.lltCategoryName?.setOnSafeClickListener {
            mAdapter.onItemCategoryClickListener?.invoke(-1, Menu(-1))
            sendTrackingFirebaseEvent("Header_DanhMuc_Click", arrayListOf())
        }

        binding?.btnSearch?.setOnSafeClickListener {
            mAdapter.onSearchCategoryClickListener?.invoke()
            sendTrackingFirebaseEvent("Header_TimKiem_Click", arrayListOf())
        }
        binding?.btnFavourite?.setOnSafeClickListener {
            mAdapter.onFavouriteCategoryClickListener?.invoke()
            sendTrackingFirebaseEvent("Header_YeuThich_Click", arrayListOf())
        }
        binding?.rvwContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Header and sticky bar logic runs only while this is the active tab.
                if (mainActivity?.mActiveFragment == mainActivity?.mHomeFragment) {
                    val firstVisibleItemPositions =
                        mLayoutManager.findFirstVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                    // Only spans 0 and 1 are read, so this needs a spanCount of at least 2. The
                    // larger first position is used, so the category row counts as passed only
                    // when neither column still shows something above it.
                    val minFirstVisible =
                        max(firstVisibleItemPositions[0], firstVisibleItemPositions[1])
                    val lastVisibleItemPositions =
                        mLayoutManager.findLastVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                    val maxLastVisible =
                        max(lastVisibleItemPositions[0], lastVisibleItemPositions[1])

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
                    // This starts as the topmost fully visible item and is adjusted below to point
                    // at the row whose category should be shown in the sticky bar.
                    var categoryPosition = maxFirstCompletelyVisible
                    if (minFirstVisible >= 0) {
                        if (!mViewModel?.menuList.isNullOrEmpty()) {
                            val categoryAddPosition = mViewModel?.subList?.indexOfFirst {
                                it.dataAny is CategoryViewData
                            } ?: -1
                            if (categoryAddPosition >= 0) {
                                if (categoryAddPosition == categoryPosition) {
                                    if (mViewModel?.subList?.get(categoryPosition)?.dataAny is CategoryViewData) {
                                        val position = IntArray(2)
                                        mLayoutManager.findViewByPosition(categoryPosition)
                                            ?.getLocationOnScreen(position)
                                        // The header hides and shows at two different thresholds
                                        // so it does not flicker near one edge. With a category
                                        // row 300 px tall, it hides once the row's top is above
                                        // 200 px on screen and shows again only below 250 px.
                                        // Between those two values the header stays as it is. If
                                        // the view is not laid out, a height of 200 is assumed.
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
                                // The bar casts a shadow (elevation 6) whenever any part of it is
                                // shown, and none when it is fully hidden. The checks avoid
                                // setting the same value again on every scroll frame.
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
                            if (binding?.lltCategoryHolder?.elevation != 0f) binding?.lltCategoryHolder?.let {
                                binding?.lltCategoryHolder?.elevation =
                                    0f
                            }
                            binding?.lltCategoryHolder?.marginTop(-mAdapter.categoryViewHeight)
                            mainActivity?.showHeader()
                        }
                        if (categoryPosition >= 0) {
                            if (mViewModel?.subList?.get(categoryPosition)?.dataAny is HeaderCategoryProductViewData) {
                                val position = IntArray(2)
                                mLayoutManager.findViewByPosition(categoryPosition)
                                    ?.getLocationOnScreen(position)
                                val heightHeader =
                                    mLayoutManager.findViewByPosition(categoryPosition)?.measuredHeight
                                        ?: 0
                                // This is the distance between the header's top on screen and the
                                // header's own height. If the header still sits below the sticky
                                // bar, the category above is current. Otherwise the header's own
                                // category, the next row, is current.
                                val yBeforeHeader = position[1] - heightHeader
                                if (yBeforeHeader > mAdapter.categoryViewHeight) {
                                    categoryPosition -= 1
                                } else {
                                    categoryPosition += 1
                                }
                            } else if (mViewModel?.subList?.get(categoryPosition)?.dataAny !is Menu) {
                                // Any row that is neither a header nor a product block falls back
                                // to index 0, which then picks the first menu in the branch below.
                                categoryPosition = 0
                            }
                        } else {
                            categoryPosition = minFirstVisible
                        }

                        val maxListCategoty = if (mViewModel?.subList != null) {
                            mViewModel?.subList?.let { it.lastIndex } ?: -1
                        } else -1
                        // This guards subList.get. categoryPosition can be one past the end after
                        // the header adjustment above.
                        if (categoryPosition <= maxListCategoty) {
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
                                // The sticky bar's title and image change only when the selected
                                // index really changes, so Glide is not asked to reload on every
                                // scroll frame.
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
                        val maxLastVisibleItemCompletely =
                            mLayoutManager.findLastCompletelyVisibleItemPositions(
                                IntArray(
                                    (mLayoutManager.spanCount)
                                )
                            ).let {
                                max(it[0], it[1])
                            }
                        // Reaching the bottom padding means the list end is fully visible. The
                        // last menu is then selected even if its header never reached the top.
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

                    if ((mViewModel?.subList?.size ?: 0) > 0) {
                        // This is the scroll progress relative to the first child's height,
                        // clamped to 1, and it drives the header background alpha. For example, an
                        // offset of 150 with a first child 300 tall gives 0.5. A height of 0 is
                        // replaced with 1 to avoid dividing by zero.
                        val firstItemHeight = mLayoutManager.getChildAt(0)?.measuredHeight ?: 1
                        val firstItemScrollOffset = if (firstItemHeight != 0) firstItemHeight else 1
                        var scrollOffset =
                            (binding?.rvwContent?.computeVerticalScrollOffset() ?: 0).toFloat() / firstItemScrollOffset
                        scrollOffset = if (scrollOffset > 1) 1f else scrollOffset
                        mainActivity?.setAlphaBackgroundHeader(scrollOffset)
                    }

                    // Both positions are -1 when there are no items. Visibility tracking runs for
                    // each section type over the visible range.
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
                    // When another tab is active, the header background is fully opaque.
                    mainActivity?.setAlphaBackgroundHeader(1f)
                }
            }

        })
        mAdapter.screenTag = "HomeScreen"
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

        mViewModel?.getHomeAPIObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                binding?.lltSwipeRefresh?.isRefreshing = false
                updateHeader(mResponse.greeting, mResponse.couponCount)
                mResponse.dynamicParts =
                    mResponse.dynamicParts?.sortedBy { it.id }
                val membershipViewData =
                    mViewModel?.subList?.firstOrNull { it.dataAny is MembershipCardData }
                val loginViewData = mViewModel?.subList?.firstOrNull { it.dataAny is LoginViewData }
                mViewModel?.subList = arrayListOf()
                if (loginViewData != null) {
                    mViewModel?.subList?.add(0, loginViewData)
                }
                mResponse.dynamicParts?.forEach { model ->
                    when (model.id) {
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
                            // The click handlers are reassigned on every response, so they always
                            // read the current view model state.
                            mAdapter.onItemShortcutClickListener = { option ->
                                if (!option.deeplink.isNullOrEmpty()) mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        deeplink = option.deeplink,
                                        message = option.description,
                                        title = option.title,
                                        uuid = option.id
                                    )
                                ) else {
                                    when (option.id) {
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

                                        ShortcutType.BEAN_EXCHANGE -> {
                                            mainActivity?.let {
                                                RewardsFragment.newInstance { }.show(
                                                    it.supportFragmentManager, null
                                                )
                                            }
                                        }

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
                                                    // The two values unwrapped here were just checked
                                                    // above to be non-empty and non-null.
                                                    RankMembershipDetailFragment.newInstance(AppManager.membershipCardData?.membershipResponse?.profile!!, requireTCHApplication()?.metadata?.value?.rankInfo!!) {
                                                        onResumeTab()
                                                    }.show(
                                                        mainActivity?.supportFragmentManager ?: return@runFlowLogin,
                                                        null
                                                    )
                                                }
                                            }
                                        }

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
                                    ShortcutType.DELI -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_GiaoHang_Click", param = arrayListOf())
                                    }

                                    ShortcutType.PICKUP -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_MangDi_Click", param = arrayListOf())
                                    }

                                    ShortcutType.USEATSTORE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_TaiBan_Click", param = arrayListOf())
                                    }

                                    ShortcutType.TABLE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_TaiBan_Click", param = arrayListOf())
                                    }

                                    ShortcutType.BEAN_EXCHANGE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_DoiBean_Click", param = arrayListOf())
                                    }

                                    ShortcutType.FEEDBACK -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_GopY_Click", param = arrayListOf())
                                    }

                                    ShortcutType.LOYALTY -> {
                                        sendTrackingFirebaseEvent(
                                            firebaseEventName = "TrangChu_HangThanhVien_Click",
                                            param = arrayListOf()
                                        )
                                    }

                                    ShortcutType.MUSIC -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_Nhac_Click", param = arrayListOf())
                                    }

                                    ShortcutType.ORDERS -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_DonHang_Click", param = arrayListOf())
                                    }

                                    ShortcutType.NATIONWIDE -> {
                                        sendTrackingFirebaseEvent(
                                            firebaseEventName = "TrangChu_CaPheHatRang_Click",
                                            param = arrayListOf()
                                        )
                                    }
                                }
                            }
                        }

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
                                        message = option.description,
                                        title = option.title,
                                        deeplink = option.deeplink,
                                        uuid = option.id,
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

                        HomeEnum.RECOMMEND_PRODUCTS.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is GetRecommendProductsResponse }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = GetRecommendProductsResponse().apply {
                                    // This section starts with whatever data is already cached.
                                    // The observer below replaces it in place when a new response
                                    // arrives.
                                    title = mViewModel?.getRecommendProductsAPIObserve?.value?.data?.title
                                    products = mViewModel?.getRecommendProductsAPIObserve?.value?.data?.products
                                }
                            })
                        }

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
                                        message = option.description,
                                        title = option.title,
                                        deeplink = option.deeplink,
                                        uuid = option.id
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
                                    firebaseEventName = "TrangChu_KhamPhaThem_Click",
                                    param = arrayListOf(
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

                        HomeEnum.FLASHSALES.ordinal -> {
                            mViewModel?.subList?.removeIf { it.dataAny is FlashsaleViewData }
                            mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                dataAny = mViewModel?.flashsaleViewData ?: FlashsaleViewData()
                            })
                            mAdapter.onCountDownFlashsaleFinish = {
                                (mainActivity as? MainActivity)?.sendBroadcastShippingMethod()
                            }
                        }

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
                            mAdapter.onItemButtonRedeemSuggestRewardClickListener = { itemData ->
                                itemData.rewardData?.let { rewardData ->
                                    mainActivity?.showChoiceDialog(
                                        tvConfirm = getString(R.string.Confirm),
                                        tvTitle = getString(
                                            R.string.RewardsScreen_ConfirmRedeem,
                                            rewardData.name,
                                            rewardData.point.toString()
                                        ),
                                        taConfirm = getString(R.string.Confirm),
                                        taCancel = getString(R.string.CloseButton),
                                        onConfirm = {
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

                        HomeEnum.BRANCH_SELECTION.ordinal -> {
                            model.options?.forEach {
                                // Branch codes and titles are recorded for later lookup. A missing
                                // code or title is stored as an empty string.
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
                            mAdapter.onItemBranchClickListener = { option ->
                                if (!option.deeplink.isNullOrEmpty()) mainActivity?.handleNotificationPayload(
                                    NotificationPayload(
                                        deeplink = option.deeplink,
                                        message = option.description,
                                        title = option.title,
                                        uuid = option.id
                                    )
                                ) else if (!option.branch.isNullOrEmpty()) {
                                    processOnBranchClick(option)
                                }

                                when (option.id) {
                                    ShortcutType.DELI -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_GiaoHang_Click", param = arrayListOf())
                                    }

                                    ShortcutType.PICKUP -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_MangDi_Click", param = arrayListOf())
                                    }

                                    ShortcutType.USEATSTORE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_TaiBan_Click", param = arrayListOf())
                                    }

                                    ShortcutType.TABLE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_TaiBan_Click", param = arrayListOf())
                                    }

                                    ShortcutType.BEAN_EXCHANGE -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_DoiBean_Click", param = arrayListOf())
                                    }

                                    ShortcutType.FEEDBACK -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_GopY_Click", param = arrayListOf())
                                    }

                                    ShortcutType.LOYALTY -> {
                                        sendTrackingFirebaseEvent(
                                            firebaseEventName = "TrangChu_HangThanhVien_Click",
                                            param = arrayListOf()
                                        )
                                    }

                                    ShortcutType.MUSIC -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_Nhac_Click", param = arrayListOf())
                                    }

                                    ShortcutType.ORDERS -> {
                                        sendTrackingFirebaseEvent(firebaseEventName = "TrangChu_DonHang_Click", param = arrayListOf())
                                    }

                                    ShortcutType.NATIONWIDE -> {
                                        sendTrackingFirebaseEvent(
                                            firebaseEventName = "TrangChu_CaPheHatRang_Click",
                                            param = arrayListOf()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                mViewModel?.subList?.add(1, MultiViewLayoutModel().apply {
                    dataAny = UpdateOptionalViewData().also {
                        it.shouldShow = requireTCHApplication()?.metadata?.value?.updateOptional ?: false
                        it.onClickView = {
                            activity?.let { activity -> activity.openGooglePlayStoreByUrl("com.talvozo.guestapp") }
                        }
                    }
                })
                if ((mViewModel?.subList?.size ?: 0) > 0) {
                    // The response's background colour is applied only when the top row is the
                    // membership, login or branch selection row.
                    if (mViewModel?.subList?.get(0)?.dataAny is MembershipCardData || mViewModel?.subList?.get(
                            0
                        )?.dataAny is LoginViewData || mViewModel?.subList?.get(0)?.dataAny is BranchSelectionViewData
                    ) {
                        mAdapter.backgroundTopColor = mResponse.backgroundColor
                        // Color.parseColor throws on a malformed colour string. The exception is
                        // swallowed, so the header keeps its previous colour.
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
                    // Products of one menu are split into rows of at most 8, each row a copy of
                    // the menu holding only that slice. For example, 19 products give rows of 8, 8
                    // and 3. A menu with 8 or fewer products goes in as a single row.
                    if (menu.products.size > 8) {
                        var listTemp = arrayListOf<Product>()
                        menu.products.forEach { product ->
                            listTemp.add(product)
                            // Once a block reaches 8 it is emitted and a new list is started. The
                            // old list is handed to the Menu copy, so it must not be cleared in
                            // place.
                            if (listTemp.size == 8) {
                                mViewModel?.subList?.add(MultiViewLayoutModel().apply {
                                    dataAny = Menu(
                                        menu.id, menu.style, menu.name, menu.title, menu.thumbnail,
                                        products = listTemp
                                    )
                                })
                                listTemp = arrayListOf()
                            }

                            // The last product flushes whatever is left over. Without this, the
                            // final 1–7 products of a menu longer than 8 would never be added.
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
                        val itemPosition =
                            mViewModel?.subList?.indexOfFirst { it.dataAny is HeaderCategoryProductViewData && (it.dataAny as HeaderCategoryProductViewData).category?.id == category.id }
                                ?: -1
                        if (itemPosition >= 0 && itemPosition <= (mViewModel?.subList?.lastIndex
                                ?: -1)
                        ) {
                            // The offset leaves room for the sticky bar, so the header lands just
                            // beneath it.
                            mLayoutManager.scrollToPositionWithOffset(
                                itemPosition, mAdapter.categoryViewHeight - 10
                            )
                            // The label is set 200 ms after the jump, once the scroll listener has
                            // reacted. That way the tapped category is the one left showing.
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
                            // The arrow turns to 180° while the picker is open and back to 0 on
                            // dismiss.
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

        accumulatePointsViewModelV2.getMembershipAPIObserve.observe(this@HomeFragmentV2,
            ObserverBaseResource(
                context = requireContext(),
                onSuccess = { membership ->
                    NotificationCenterManager.updateGetMemberShip(membership, requireActivity())
                },
                onError = {
                    if (requireTCHApplication()?.metadata?.value?.rankInfo != null) {
                        // If the membership request fails and rank info exists, a placeholder card
                        // with 0 beans and rank id 1 is shown for the known user.
                        if (mViewModel?.userInfo != null) setMembershipCardDataV1(
                            GetMembershipResponse().apply {
                                profile = Profile().apply {
                                    bean = 0
                                    rankId = 1
                                }
                            }, mViewModel?.userInfo ?: return@ObserverBaseResource
                        )
                    }
                },
                onProcessing = this@HomeFragmentV2
            )
        )

        mViewModel?.suggestReward?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                val positionSuggestReward =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is SuggestRewardViewData }
                        ?: -1
                if (positionSuggestReward >= 0) {
                    // Only the reward is refreshed. The options from the existing row are kept.
                    val suggestRewardData = SuggestRewardViewData().apply {
                        mViewModel?.subList?.find { it.dataAny is SuggestRewardViewData }
                            ?.let {
                                mResponse.suggestReward?.reward?.let { reward ->
                                    rewardData = reward
                                }
                                options = (it.dataAny as SuggestRewardViewData).options
                            }
                    }
                    // The row is replaced at its old index, so the section order stays the same.
                    // If no such row exists, the response is ignored.
                    mViewModel?.subList?.removeIf { it.dataAny is SuggestRewardViewData }
                    mViewModel?.subList?.add(positionSuggestReward, MultiViewLayoutModel().apply {
                        dataAny = suggestRewardData
                    })
                    mAdapter.refreshData(mViewModel?.subList ?: arrayListOf())
                    // Scrolling by one pixel triggers onScrolled, which updates the header, the
                    // sticky bar and the visibility tracking for the new content.
                    binding?.rvwContent?.scrollBy(0, 1)
                }
            }, onError = {
            }, onProcessing = this@HomeFragmentV2
        ))

        mViewModel?.getRecommendProductsAPIObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                // recommend product
                val positionRecommendProduct = mViewModel?.subList?.indexOfFirst {
                    it.dataAny is GetRecommendProductsResponse
                } ?: -1
                if (positionRecommendProduct >= 0) {
                    // As with rewards, the recommended products row is swapped in place, and only
                    // when the section is already present.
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

        mViewModel?.getNewsAndPromotionsObserve?.observe(this@HomeFragmentV2, ObserverBaseResource(
            context = requireContext(), onSuccess = { mResponse ->
                // news and promotion
                val positionNews =
                    mViewModel?.subList?.indexOfFirst { it.dataAny is NewsAndPromotionResponse }
                        ?: -1
                if (positionNews >= 0) {
                    // The news row is swapped in place at its old position, and only when the
                    // section is already present.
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

        mViewModel?.prepaidInfo?.observe(this@HomeFragmentV2) {
            AppManager.setPrepaidInfoData(it)
            // The prepaid info is stored globally before the fragment refresh is triggered with
            // it.
            triggerFragmentRefresh(it)
        }

        // The data load starts only after every observer is registered, so no result arrives
        // before a listener is in place.
        loadData()
    }

}
