package com.talvozo.guestapp.screens.order.trackingorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingRequest
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.services.api.model.orders.OrdersHistoryStateResponse
import com.talvozo.guestapp.services.api.server.OrderAPIService

/** The user's orders in one state (a history tab) and one order's tracking, asked of the server. */
class TrackingOrderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    private val orderAPIService = OrderAPIService()

    fun getOrdersHistoryState(state: String): LiveData<Resource<OrdersHistoryStateResponse>> =
        object : NetworkBoundResource<OrdersHistoryStateResponse, OrdersHistoryStateResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<OrdersHistoryStateResponse>> =
                orderAPIService.getOrderService().getOrdersHistoryState(state)
        }.asLiveData()

    fun getOrderTracking(ref: String?): LiveData<Resource<GetOrderTrackingResponse>> {
        val request = GetOrderTrackingRequest().apply { this.ref = ref }
        return object : NetworkBoundResource<GetOrderTrackingResponse, GetOrderTrackingResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetOrderTrackingResponse>> =
                orderAPIService.getOrderService().getOrderTracking(request)
        }.asLiveData()
    }
}
