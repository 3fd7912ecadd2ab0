package com.talvozo.guestapp.screens.home.v2

import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.services.api.model.common.home.Greeting
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.views.BaseBottomSheetDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.DialogLightboxMediaBanner
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.MultiviewAdapter
import com.talvozo.guestapp.views.components.ReorderViewData

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {

    /**
     * The empty footer is turned off so an empty home list shows no placeholder row.
     */
    private val mAdapter: MultiviewAdapter = MultiviewAdapter().apply {
        setShowFooterEmpty(false)
    }

    private var binding: FragmentHomeV2Binding? = null
    private var mLightboxMediaBanner: DialogLightboxMediaBanner? = null
    private var mShowLightboxMediaBannerOnResume = false

    private var isGameBanner_View = false
    private var isPromotionBanner_View = false
    private var isFlashSale_View = false
    private var isCollection_View = false
    private var isRecomendProduct_View = false
    private var isNews_View = false

    fun onResumeTab() {
        // Any full-screen or bottom-sheet dialog on the activity blocks the reset and the banner
        // below.
        val isDialogFragmentVisible =
            getMainActivity()?.supportFragmentManager?.fragments?.find { childfrargment ->
                (childfrargment is BaseFullScreenDialogFragment ||
                    childfrargment is BaseBottomSheetDialogFragment ||
                    childfrargment is BaseBottomSheetDialog)
            } != null

        // Only reset the home tab state when no dialog is covering it
        if (!isDialogFragmentVisible && getMainActivity()?.currentSelectedBottomTab == R.id.navigation_home) {
            // These flags are cleared so each banner section counts as unseen again every time the
            // home tab is shown.
            isGameBanner_View = false
            isPromotionBanner_View = false
            isFlashSale_View = false
            isCollection_View = false
            isRecomendProduct_View = false
            isNews_View = false
            removeCartAndRatingLayout()

            // The flag is cleared before the show is tried, so the banner is shown at most once
            // even if the show throws.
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

        try {
            // Nudging the list by one pixel makes it lay out again on return to the tab, and it is
            // only done when there is content to scroll.
            if (!mViewModel?.subList.isNullOrEmpty()) {
                binding?.rvwContent?.scrollBy(0, 1)
            }
        } catch (e: Exception) {
        }
    }

    private fun updateHeader(greeting: Greeting?, couponCount: Int?) {
        getMainActivity()?.updateMainHeader(
            greeting?.image,
            greeting?.text,
            couponCount,
            greeting?.deeplink,
            greeting?.text_color
        )
    }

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

    fun refreshReorderListData() {
        //findIndex
        val indexReorderList = mViewModel?.subList?.indexOfFirst {
            it.dataAny is ReorderViewData
        } ?: -1
        // When the list has no reorder row, nothing is added or refreshed.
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
            // The 1-pixel scroll forces the list to lay out again, so the rebuilt reorder row
            // appears without the user scrolling.
            binding?.rvwContent?.scrollBy(0, 1)
        }
    }

}
