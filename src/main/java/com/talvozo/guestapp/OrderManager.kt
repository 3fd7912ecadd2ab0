/*
 * Order data over OrderAPIService, with each call wrapped in a NetworkBoundResource so screens
 * observe Resource LiveData. Cart calculation keeps its latest request and answer in shared
 * fields. subscribeReloadApi picks a loader by function name and pushes results to the open
 * fragments and dialogs whose simple class names a RelatedApiScreenModel lists. A successful
 * cancel sends further local broadcasts, which reach the reload only through the activity's local
 * API receiver.
 */
package com.talvozo.guestapp

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.map.AutoCompleteAddressResponse
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.CancelOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CreateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrdersProcessingResponse
import com.talvozo.guestapp.services.api.model.orders.OrdersHistoryStateResponse
import com.talvozo.guestapp.services.api.server.OrderAPIService
import com.talvozo.guestapp.services.local.RelatedApiScreenModel
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The signed-in user's orders as the screens showing them reload them (the orders in progress, the
 * recent ones to order again, the history tabs, the cancelling of an order), and the cart
 * calculation the order screens share, the order placed from it and the addresses to deliver to.
 */
class OrderManager(private val appExecutors: AppExecutors) {
    /**
     * This is replaced on every calculateOrder before the answer arrives, so it can be newer than
     * mCalculateOrderResponse.
     */
    var mCalculateOrderRequest = CalculateOrderRequest()
    /**
     * It starts as an empty response and changes only in calculateOrder's convertRequestToResult.
     */
    var mCalculateOrderResponse = CalculateOrderResponse()

    private val orderAPIService = OrderAPIService()

    /** Sends the cart to be calculated; the request and, once answered, the answer are kept here for the screens reading them. */
    fun calculateOrder(request: CalculateOrderRequest): LiveData<Resource<CalculateOrderResponse>> {
        // The request is stored even when the call later fails.
        mCalculateOrderRequest = request
        return object : NetworkBoundResource<CalculateOrderResponse, CalculateOrderResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CalculateOrderResponse>> =
                orderAPIService.getOrderService().calculateOrder(request)

            /**
             * The answer is passed through unchanged, and the shared field is set as a side
             * effect.
             */
            override fun convertRequestToResult(newData: CalculateOrderResponse): CalculateOrderResponse =
                newData.also { mCalculateOrderResponse = it }
        }.asLiveData()
    }

    /** The addresses the server finds for a typed text, to deliver to. */
    fun getAddressSuggestions(input: String): LiveData<Resource<AutoCompleteAddressResponse>> =
        object : NetworkBoundResource<AutoCompleteAddressResponse, AutoCompleteAddressResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AutoCompleteAddressResponse>> =
                orderAPIService.getOrderService().getAddressSuggestions(input)
        }.asLiveData()

    /** Places the cart as an order. */
    fun createOrder(request: CalculateOrderRequest): LiveData<Resource<CreateOrderResponse>> =
        object : NetworkBoundResource<CreateOrderResponse, CreateOrderResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CreateOrderResponse>> =
                orderAPIService.getOrderService().createOrder(request)
        }.asLiveData()

    /**
     * Loads what each model's apiByFunctionName names and hands the answer to the model's screens
     * that are open in mActivity (triggerFragmentRefresh / triggerDialogRefresh).
     */
    fun subscribeReloadApi(
        mActivity: MainActivity,
        mRelatedApiScreen: ArrayList<RelatedApiScreenModel>,
        mBundle: Bundle? = null,
    ) {
        // Each model is handled on its own, so two models naming the same function send two
        // requests.
        for (model in mRelatedApiScreen) {
            // Names other than these four are ignored. They must match the names given to
            // pushCallApiFromLocal; cancelOrder itself pushes two of them. A cancel runs only when
            // the bundle holds a CancelOrderRequest under "cancelOrder" plus
            // PUSH_CALL_API_FROM_LOCAL_REQUEST.
            when (model.apiByFunctionName) {
                "getOrdersProcessing" -> load(mActivity, model) { orderAPIService.getOrderService().getOrdersProcessing() }
                "postRecommendReorder" -> load(mActivity, model) { orderAPIService.getOrderService().postRecommendReorder() }
                "getOrdersHistoryState" -> refreshHistoryTabs(mActivity, model)
                "cancelOrder" -> mBundle?.getParcelable<CancelOrderRequest>(
                    "cancelOrder${NotificationCenterManager.PUSH_CALL_API_FROM_LOCAL_REQUEST}"
                )?.let { cancelOrder(mActivity, model, it) }
            }
        }
    }

    /**
     * The generic helper lets each list call keep its own response type, while the screens receive
     * the result as Any?.
     */
    private fun <T> load(mActivity: MainActivity, model: RelatedApiScreenModel, call: () -> LiveData<ApiResponse<T>>) {
        object : NetworkBoundResource<T, T>(appExecutors) {
            /**
             * The lambda is run by the resource to start the request.
             */
            override fun createCall(): LiveData<ApiResponse<T>> = call()
        }.asLiveData().observe(mActivity) { resource ->
            if (resource.status != Status.SUCCESS) return@observe
            // The data can still be null on success, and the screens get it as is.
            dispatch(mActivity, model, resource.data)
        }
    }

    private fun dispatch(mActivity: MainActivity, model: RelatedApiScreenModel, data: Any?) {
        // Only the activity's top-level fragments are checked; child fragments are not reached
        // here.
        mActivity.supportFragmentManager.fragments.forEach { screen ->
            val name = screen.javaClass.simpleName
            // Each base type is checked against its own list. For example, a BaseFragment whose
            // name appears only in listRelatedBaseDialogFragment gets nothing.
            when {
                // Matching uses simpleName, so two classes with the same simple name in different
                // packages both match.
                screen is BaseFragment<*> && name in model.listRelatedBaseFragment ->
                    screen.triggerFragmentRefresh(data)
                screen is BaseFullScreenDialogFragment && name in model.listRelatedBaseDialogFragment ->
                    screen.triggerDialogRefresh(data)
                screen is BaseBottomSheetDialogFragment && name in model.listRelatedBottomDialogFragment ->
                    screen.triggerDialogRefresh(data)
            }
        }
    }

    /** The history screens named by the model reload the lists of their tabs (child screens). */
    private fun refreshHistoryTabs(mActivity: MainActivity, model: RelatedApiScreenModel) {
        // The tabs get null data and reload by themselves, whatever the model's lists name for
        // bottom sheets.
        mActivity.supportFragmentManager.fragments
            .filter { it is BaseFullScreenDialogFragment && it.javaClass.simpleName in model.listRelatedBaseDialogFragment }
            .forEach { screen ->
                screen.childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().forEach { it.triggerFragmentRefresh(null) }
            }
    }

    /**
     * Sends the cancel to the server. The open sheets the model names stop loading; on success they
     * hear of it (mCallbackLiveData), the tracking gets the cancelled order, and the history and the
     * orders in progress reload. A refused cancel shows the server's message.
     */
    private fun cancelOrder(mActivity: MainActivity, model: RelatedApiScreenModel, request: CancelOrderRequest) {
        // A cancel is answered with the order's tracking data.
        object : NetworkBoundResource<GetOrderTrackingResponse, GetOrderTrackingResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GetOrderTrackingResponse>> =
                orderAPIService.getOrderService().cancelOrder(request)
        }.asLiveData().observe(mActivity) { resource ->
            if (resource.status == Status.LOADING) return@observe
            // Both name lists are merged, so a sheet is matched whichever list names it.
            val names = model.listRelatedBaseDialogFragment + model.listRelatedBottomDialogFragment
            // Only BaseAppBottomDialogFragment instances can be told of the outcome here; other
            // named fragments reach it only through dispatch.
            val sheets = mActivity.supportFragmentManager.fragments
                .filterIsInstance<BaseAppBottomDialogFragment<*>>().filter { it.javaClass.simpleName in names }
            // Loading is hidden before the outcome is checked, so it ends on error as well.
            sheets.forEach { it.hideLoading() }
            if (resource.status == Status.SUCCESS) {
                // Observer callbacks run on the main thread, so setting value directly is allowed.
                sheets.forEach { it.mCallbackLiveData.value = resource.data }
                // Screens named in the model also get the tracking data through their refresh
                // hooks.
                dispatch(mActivity, model, resource.data)
                // These go out as local broadcasts rather than direct calls, so they reload the
                // history and the orders in progress through the same path as any other local API
                // request.
                NotificationCenterManager.pushCallApiFromLocal(mActivity, "getOrdersHistoryState")
                NotificationCenterManager.pushCallApiFromLocal(mActivity, "getOrdersProcessing")
            } else {
                val error = resource.serverError?.error
                // Without a server error, for example on a failure with no parsed body, the
                // generic title shows with an empty message.
                mActivity.showOneButtonAlertDialog(error?.title ?: mActivity.getString(R.string.AlertErrorTitle), error?.message.orEmpty())
            }
        }
    }
}
