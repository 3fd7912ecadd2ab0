package com.talvozo.guestapp.services.api.model.orders

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Order endpoints: a product with its options, for a position and shipping type; the user's orders
 * in progress and the recent ones to order again; the orders in one state (processing, done, cancel),
 * one order's tracking and its cancelling.
 */
interface OrderAPI {
    @POST("menu/product")
    fun getProductDetail(@Body request: GetProductDetailRequest): LiveData<ApiResponse<GetProductDetailResponse>>

    @GET("orders/processing")
    fun getOrdersProcessing(): LiveData<ApiResponse<GetOrdersProcessingResponse>>

    @POST("orders/recommend-reorder")
    fun postRecommendReorder(): LiveData<ApiResponse<OrdersHistoryStateResponse>>

    @GET("orders/history")
    fun getOrdersHistoryState(@Query("state") state: String): LiveData<ApiResponse<OrdersHistoryStateResponse>>

    @POST("orders/tracking")
    fun getOrderTracking(@Body request: GetOrderTrackingRequest): LiveData<ApiResponse<GetOrderTrackingResponse>>

    @POST("orders/cancel")
    fun cancelOrder(@Body request: CancelOrderRequest): LiveData<ApiResponse<GetOrderTrackingResponse>>
}
