package com.talvozo.guestapp.screens.home.v2

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.more.newsandpromotions.webview.WebViewDialogFragment
import com.talvozo.guestapp.screens.order.flattenCategoriesInCollection
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.PostsItem
import com.talvozo.guestapp.services.api.model.flashsale.CollectionScreenTag
import com.talvozo.guestapp.utility.DeepLinkURL
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.components.FlashsaleViewData
import com.talvozo.guestapp.views.components.dataApiTriggerRefreshModel
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    private var binding: FragmentHomeV2Binding? = null
    private var mSuggestRatingView: SuggestRatingFloatingView? = null

    /**
     * This is one hour in seconds (60 * 60 = 3600), and resetDataIfNeeded compares it against
     * elapsed seconds.
     */
    private val mRefreshTimeIntervalInSeconds = 60 * 60
    private var mReloadedTime: Long = 0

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

    private fun sendEventTrackingNews() {
        TrackingEventService.updateSourceTrackingEvent(
            "News_Accessed",
            "News"
        )
        TrackingEventService.triggerSendTrackingEvent("News_Accessed")
    }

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

    private fun showTalvoZoRewardDialogFragment() {
        // The variable is declared before assignment so the login callback can dismiss this same
        // dialog instance once login succeeds.
        var dialogFragment: TalvoZoRewardDialogFragment? = null
        dialogFragment =
            TalvoZoRewardDialogFragment.newInstance {
                (activity as? MainActivity)?.runFlowLogin {
                    // Data is reloaded only on a successful login; a failed or cancelled login
                    // leaves the dialog open.
                    if (it) {
                        dialogFragment?.dismiss()
                        resetData()
                    }
                }
            }
        activity?.supportFragmentManager?.let { dialogFragment?.show(it, null) }
    }

    fun scrollToTop() {
        try {
            // With fewer than 5 items the list is short enough to smooth-scroll straight to the
            // top.
            if (viewModel.subList.size >= 5) {
                val firstVisibleItemPositions =
                    mLayoutManager.findFirstVisibleItemPositions(IntArray(mLayoutManager.spanCount))
                val firstVisibleItemPositionsMax =
                    max(firstVisibleItemPositions[0], firstVisibleItemPositions[1])
                if (firstVisibleItemPositionsMax > 5) {
                    // This jumps to position 5 first so the smooth scroll only animates across a
                    // few rows instead of the whole list. The 100 ms delay lets the jump lay out
                    // before the animated scroll starts.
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

    fun resetData() {
        try {
            loadData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoggedInUserListener() {
        super.onLoggedInUserListener()
        resetData()
    }

    fun initRecommendedProduct(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        mViewModel?.mGetRecommendProductsRequest?.latitude = latLng?.latitude
        mViewModel?.mGetRecommendProductsRequest?.longitude = latLng?.longitude
        mViewModel?.mGetRecommendProductsRequest?.shippingType = selectedMethod
        mViewModel?.mGetRecommendProductsRequest?.storeId = storeId
        mViewModel?.callGetRecommendedProducts()
    }

    fun initFlashSale(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        try {
            fetchFlashSale(selectedMethod, latLng, storeId)
            fetchCollection(selectedMethod, latLng, storeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchFlashSale(selectedMethod: String?, latLng: LatLng?, storeId: Int?) {
        // A missing location is sent as -1.0 for both coordinates rather than null.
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
                    // A fresh FlashsaleViewData is built on each success, so collections from an
                    // earlier response are never mixed into the new list.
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
                        // removeIf drops every FlashsaleViewData entry, not just the one at
                        // flashSaleIndex. The new item goes back at the index of the first match,
                        // so the section keeps its position in subList. If no flash sale entry
                        // exists yet, nothing is inserted.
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
                    // The collection response is not placed into subList here. It is handed on
                    // through triggerFragmentRefresh wrapped in a dataApiTriggerRefreshModel.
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

    fun removeSuggestRatingViewIfExist(orderRef: String? = null, forceRemove: Boolean = false) {
        try {
            if (forceRemove) {
                (mainActivity?.runOnUiThread {
                    mSuggestRatingView?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                    }
                } ?: return)
            } else {
                // Without forceRemove, the view is removed only when it belongs to the given order
                // ref. A null orderRef matches only a view whose order ref is also null.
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

    fun resetDataIfNeeded() {
        // Date().time is in milliseconds, so dividing by 1000 compares whole seconds against
        // mReloadedTime. abs() makes a clock set backwards count the same as one moved forward.
        // With the 3600-second interval, a reload runs only once more than an hour has passed
        // either way.
        if (abs(Date().time / 1000 - mReloadedTime) > mRefreshTimeIntervalInSeconds) {
            resetData()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This forwards the low-memory signal to Glide so it can trim its image caches.
        Glide.with(requireContext()).onLowMemory()
    }

    private fun processOnBranchClick(
        option: OptionDynamicPart
    ) {
        // A branch click with no branch value is ignored; otherwise it is routed through the same
        // deep-link handling as an external branch link.
        if (!option.branch.isNullOrEmpty()) {
            mainActivity?.parseDeepLink(
                "https://${DeepLinkURL.HOST_URL_THE_COFFEE_HOUSE}/?${DeepLinkURL.PATH_BRANCH}=${option.branch}"
            )
        }
    }

    fun updateBranch(
        newBranch: String? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // A null or empty branch does nothing, and onComplete is not called either.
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

            // Otherwise the user must confirm that the current branch's cart will be cleared.
            // Cancelling leaves the branch unchanged and never calls onComplete.
            mainActivity.showChoiceDialog(
                getString(R.string.Confirm),
                "Giỏ hàng ${AppManager.branch.getBranchNameByBranch()} sẽ bị xoá khi chuyển sang ${newBranch.getBranchNameByBranch()}",
                getString(R.string.Confirm),
                getString(R.string.CloseButton),
                onAction = {
                    processChangeBranch(newBranch, onComplete)
                },
                onCancel = {

                },
                true
            )
        }
    }
}
