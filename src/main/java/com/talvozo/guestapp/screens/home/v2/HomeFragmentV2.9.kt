package com.talvozo.guestapp.screens.home.v2

import android.os.Handler
import android.os.Looper
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.views.MultiviewAdapter

class HomeFragmentV2 : BaseFragment<HomeViewModel>() {
    
    private lateinit var mAdapter: MultiviewAdapter
    
    //region Branch Change
    private fun processChangeBranch(mainCode: String, onComplete: (() -> Unit)? = null) {
        getMainActivity()?.showLoadingView()
        // hide the loading view after a fixed timeout in case no callback does it
        Handler(Looper.getMainLooper()).postDelayed({
            getMainActivity()?.hideLoadingView()
        }, 5000)
        
        // The branch is switched before the order state below is reset, so the reset applies to
        // the new branch.
        AppManager.setBranch(mainCode)
        mAdapter.onRequireUpdateBranchData?.invoke(null)
        
        //clear data
        getMainActivity()?.mOrderFragment?.clearCurrentSelectShippingInfo(
            arrayListOf(ShippingType.PICKUP, ShippingType.USEATSTORE, ShippingType.TABLE)
        )
        // The cart is replaced with an empty response because the previous branch's calculation
        // does not carry over.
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
                // Cached branch metadata is applied directly, and this path never calls
                // checkBranchUpdateAndContinue itself; completion then relies on the store list
                // check below.
                AppManager.tchApplication?.updateMetaData(
                    AppManager.tchApplication?.metadataBranchMap?.get(mainCode),
                    true
                )
            } ?: run {
            // Only the success callback re-checks; the error callback hides the loading view
            // without ever calling onComplete.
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
            UtilizeManager.getStoreList(
                onSuccess = { _ ->
                    checkBranchUpdateAndContinue(mainCode) {
                        onComplete?.invoke()
                    }
                }, onError = {
                    getMainActivity()?.hideLoadingView()
                })
        }
        
        // Synchronous check for when both caches were already filled; if either load is still
        // pending, the success callbacks repeat this check, so onComplete can run from whichever
        // path sees both ready.
        checkBranchUpdateAndContinue(mainCode) {
            onComplete?.invoke()
        }
    }
    
    /**
     * Continues only when both the store list and the branch metadata for mainCode are present;
     * with either missing it returns silently, so one of the async callbacks must call it again.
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
