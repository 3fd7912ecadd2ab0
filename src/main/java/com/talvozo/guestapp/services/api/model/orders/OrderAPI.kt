package com.talvozo.guestapp.services.api.model.orders

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Order endpoints: a product with its options, for a position and shipping type; the user's orders
 * in progress and the recent ones to order again.
 */
interface OrderAPI {
    @POST("menu/product")
    fun getProductDetail(@Body request: GetProductDetailRequest): LiveData<ApiResponse<GetProductDetailResponse>>

    @GET("orders/processing")
    fun getOrdersProcessing(): LiveData<ApiResponse<GetOrdersProcessingResponse>>

    @POST("orders/recommend-reorder")
    fun postRecommendReorder(): LiveData<ApiResponse<OrdersHistoryStateResponse>>
}
