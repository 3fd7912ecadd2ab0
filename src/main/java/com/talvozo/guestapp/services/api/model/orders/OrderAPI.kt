/*
 * Retrofit endpoints of ordering, each answering a LiveData that carries the ApiResponse.
 * calculateOrder and createOrder take the same CalculateOrderRequest. The first prices the cart
 * and lists the payment methods, and the second places the order and may answer the page where it
 * is paid. cancelOrder and postRatingOrder answer the order's tracking, so the caller gets the
 * order as it now stands.
 */
package com.talvozo.guestapp.services.api.model.orders

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.config.RatingCategories
import com.talvozo.guestapp.services.api.model.common.map.AutoCompleteAddressResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Order endpoints: a product with its options, for a position and shipping type, and the member's
 * favourites marked; the user's orders
 * in progress and the recent ones to order again; the orders in one state (processing, done, cancel),
 * one order's tracking, its cancelling and its rating (with the categories a rating offers); the
 * cart's calculation and the order placed from it, and the addresses found for a delivery.
 */
interface OrderAPI {
    @POST("menu/product")
    fun getProductDetail(@Body request: GetProductDetailRequest): LiveData<ApiResponse<GetProductDetailResponse>>

    /** Marks or unmarks a favourite of the member; answers the product as it now is. */
    @POST("menu/favourite")
    fun postFavouriteProduct(@Body request: FavouriteProductRequest): LiveData<ApiResponse<GetProductDetailResponse>>

    @GET("orders/processing")
    fun getOrdersProcessing(): LiveData<ApiResponse<GetOrdersProcessingResponse>>

    /**
     * A POST without a body; the recent orders come back in the same shape as the order history.
     */
    @POST("orders/recommend-reorder")
    fun postRecommendReorder(): LiveData<ApiResponse<OrdersHistoryStateResponse>>

    /**
     * state goes in the query string; for example, state "done" asks for
     * orders/history?state=done.
     */
    @GET("orders/history")
    fun getOrdersHistoryState(@Query("state") state: String): LiveData<ApiResponse<OrdersHistoryStateResponse>>

    @POST("orders/tracking")
    fun getOrderTracking(@Body request: GetOrderTrackingRequest): LiveData<ApiResponse<GetOrderTrackingResponse>>

    @POST("orders/cancel")
    fun cancelOrder(@Body request: CancelOrderRequest): LiveData<ApiResponse<GetOrderTrackingResponse>>

    @GET("orders/rating-categories")
    fun getRatingCategories(): LiveData<ApiResponse<RatingCategories>>

    @POST("orders/rating")
    fun postRatingOrder(@Body request: RatingOrderRequest): LiveData<ApiResponse<GetOrderTrackingResponse>>

    @POST("orders/calculate")
    fun calculateOrder(@Body request: CalculateOrderRequest): LiveData<ApiResponse<CalculateOrderResponse>>

    @POST("orders/create")
    fun createOrder(@Body request: CalculateOrderRequest): LiveData<ApiResponse<CreateOrderResponse>>

    /**
     * Retrofit URL-encodes input in the query string, so an address with spaces can be passed as
     * typed.
     */
    @GET("map/autocomplete")
    fun getAddressSuggestions(@Query("input") input: String): LiveData<ApiResponse<AutoCompleteAddressResponse>>
}
