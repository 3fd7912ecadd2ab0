package com.talvozo.guestapp

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrdersProcessingResponse
import com.talvozo.guestapp.services.api.model.orders.OrdersHistoryStateResponse
import com.talvozo.guestapp.services.api.server.OrderAPIService
import com.talvozo.guestapp.services.local.RelatedApiScreenModel
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The signed-in user's orders as the screens showing them reload them (the orders in progress, the
 * recent ones to order again), and the cart calculation the order screens share.
 */
class OrderManager(private val appExecutors: AppExecutors) {
    var mCalculateOrderRequest = CalculateOrderRequest()
    var mCalculateOrderResponse = CalculateOrderResponse()

    private val orderAPIService = OrderAPIService()

    /**
     * Loads what each model's apiByFunctionName names and hands the answer to the model's screens
     * that are open in mActivity (triggerFragmentRefresh / triggerDialogRefresh).
     */
    fun subscribeReloadApi(
        mActivity: MainActivity,
        mRelatedApiScreen: ArrayList<RelatedApiScreenModel>,
        mBundle: Bundle? = null,
    ) {
        for (model in mRelatedApiScreen) {
            when (model.apiByFunctionName) {
                "getOrdersProcessing" -> load(mActivity, model) { orderAPIService.getOrderService().getOrdersProcessing() }
                "postRecommendReorder" -> load(mActivity, model) { orderAPIService.getOrderService().postRecommendReorder() }
            }
        }
    }

    private fun <T> load(mActivity: MainActivity, model: RelatedApiScreenModel, call: () -> LiveData<ApiResponse<T>>) {
        object : NetworkBoundResource<T, T>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<T>> = call()
        }.asLiveData().observe(mActivity) { resource ->
            if (resource.status != Status.SUCCESS) return@observe
            mActivity.supportFragmentManager.fragments.forEach { screen ->
                val name = screen.javaClass.simpleName
                when {
                    screen is BaseFragment<*> && name in model.listRelatedBaseFragment ->
                        screen.triggerFragmentRefresh(resource.data)
                    screen is BaseFullScreenDialogFragment && name in model.listRelatedBaseDialogFragment ->
                        screen.triggerDialogRefresh(resource.data)
                    screen is BaseBottomSheetDialogFragment && name in model.listRelatedBottomDialogFragment ->
                        screen.triggerDialogRefresh(resource.data)
                }
            }
        }
    }
}
