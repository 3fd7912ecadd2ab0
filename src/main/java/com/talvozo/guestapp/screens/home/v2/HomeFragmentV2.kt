package com.talvozo.guestapp.screens.home.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.FragmentHomeV2Binding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.order.OrderViewModel
import com.talvozo.guestapp.screens.order.OrderViewModelFactory
import com.talvozo.guestapp.screens.rewards.AccumulatePointsViewModelV2
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.utility.RxFlowObject
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.DialogLightboxMediaBanner
import com.talvozo.guestapp.views.MultiviewAdapter

class HomeFragmentV2 :
    BaseFragment<HomeViewModel>() {

    private var mShowLightboxMediaBannerOnResume = false

    private var isCollection_View = false
    private var isFlashSale_View = false
    private var isGameBanner_View = false
    private var isNews_View = false
    private var isPromotionBanner_View = false
    private var isRecomendProduct_View = false

    private var mLightboxMediaBanner: DialogLightboxMediaBanner? = null
    var mSuggestRatingView: SuggestRatingFloatingView? = null
    private var rewardDetailDialogFragment: BaseBottomSheetDialogFragment? = null
    private var trackingOrderDialogFragment: BaseBottomSheetDialogFragment? = null

    private val accumulatePointsViewModelV2 by lazy {
        ViewModelProvider(this).get(AccumulatePointsViewModelV2::class.java)
    }

    private val orderViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(this, null)
        ).get(OrderViewModel::class.java)
    }

    override val viewModelClass = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeViewModelFactory(this, null)


    private var binding: FragmentHomeV2Binding? = null
    private var mReloadedTime: Long = 0

    /**
     * Interval, in seconds, for automatically reloading the home data.
     */
    private val mRefreshTimeIntervalInSeconds = 60 * 60 // 1 hour

    private val mAdapter = MultiviewAdapter()

    /**
     * Two columns stacked vertically; items of different heights fill whichever column is shorter.
     */
    private val mLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    private val mRewardsViewModel by lazy {
        ViewModelProvider(this).get(RewardsViewModel::class.java)
    }

    /**
     * Throttles to the first trigger in each 2000 ms window, so repeated requests to open the
     * lightbox within two seconds collapse into one.
     */
    private val triggerInitLightBox =
        RxFlowObject(getRxDisposableFragment(), 2000L, "THROTTLEFIRST_REACTIVE")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inflateView()
    }

    /**
     * Reloads this screen and the order screen together, then keeps the order screen on a shipping
     * method the current metadata still offers.
     */
    private fun refreshData() {
        KTrackingService.onReloadHomeScreen()
        loadData()
        getMainActivity()?.mOrderFragment?.swipeToRefreshData()
        val deeplinkMethod = getMainActivity()?.mOrderFragment?.currentMethod
        // Without shipping metadata the method leaves here, after the data reload has already run,
        // so a missing list skips the fallback instead of forcing a method.
        val shippingMethods =
            AppManager.tchApplication?.metadata?.value?.shippingMethods ?: return
        // Matches regardless of case, so a method like "Delivery" counts as offered when the
        // current one is "delivery"; a null current method matches nothing and triggers the
        // fallback.
        val hasMethod = shippingMethods.any { shippingMethod ->
            shippingMethod.equals(deeplinkMethod, ignoreCase = true)
        }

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

}
