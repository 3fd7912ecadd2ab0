/*
 * Builds the order tab's server requests and wraps each one in a NetworkBoundResource on the app
 * executors, returning its asLiveData() stream of Resource states. Every wrapper overrides only
 * createCall, which sends a request built before the wrapper exists. The flash-sale, collection
 * and collection-detail calls share collectionRequest, so they all carry the same position, store,
 * type and screen-tag fields. The payment lists are not fetched here: they are read from the
 * OrderManager's last calculated order response, so they are empty or stale until the cart has
 * been calculated.
 */
package com.talvozo.guestapp.screens.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.flashsale.GetCollectionDetailsResponse
import com.talvozo.guestapp.services.api.model.flashsale.GetCollectionRequest
import com.talvozo.guestapp.services.api.model.flashsale.GetCollectionsResponse
import com.talvozo.guestapp.services.api.model.flashsale.GetFlashSaleResponse
import com.talvozo.guestapp.services.api.model.orders.FavouriteProductRequest
import com.talvozo.guestapp.services.api.model.orders.GetProductDetailRequest
import com.talvozo.guestapp.services.api.model.orders.GetProductDetailResponse
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Payment
import com.talvozo.guestapp.services.api.server.OrderAPIService

/**
 * The order tab's data: the menu it shows, and the flash sales, collections and product details
 * asked of the server for a position (or store) and shipping method; the payment methods the
 * checkout offers.
 */
class OrderViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * One API service per view model; each method asks it for the collections service or the order
     * service at call time.
     */
    private val orderAPIService = OrderAPIService()

    /** The menu categories last loaded, in the server's order. */
    var menuList: ArrayList<Menu> = arrayListOf()

    /**
     * Flash sales for a position, or for a store when storeId is given; screenTag goes into the
     * request unchanged.
     */
    fun getFlashSaleByLatLng(
        lat: Double,
        lng: Double,
        shippingType: String?,
        storeId: Int?,
        screenTag: Int
    ): LiveData<Resource<GetFlashSaleResponse>> {
        // Built once, outside the resource, so createCall sends this same request object whenever
        // it runs.
        val request = collectionRequest(lat, lng, shippingType, storeId, screenTag)
        // Both type arguments are the response type, and createCall is the only override, so the
        // server's answer is what the LiveData carries.
        return object : NetworkBoundResource<GetFlashSaleResponse, GetFlashSaleResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetFlashSaleResponse>> =
                orderAPIService.getCollectionsService().getFlashSaleDetail(request)
        }.asLiveData()
    }

    /**
     * Takes the same arguments and builds the same request as the flash-sale call, but asks the
     * collections endpoint.
     */
    fun getCollectionsByLatLng(
        lat: Double,
        lng: Double,
        shippingType: String?,
        storeId: Int?,
        screenTag: Int
    ): LiveData<Resource<GetCollectionsResponse>> {
        val request = collectionRequest(lat, lng, shippingType, storeId, screenTag)
        return object : NetworkBoundResource<GetCollectionsResponse, GetCollectionsResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetCollectionsResponse>> =
                orderAPIService.getCollectionsService().getCollections(request)
        }.asLiveData()
    }

    /**
     * A collection's details: the same request as the list, with screenTag fixed at 0 and the
     * collection id added.
     */
    fun getCollectionDetail(
        id: String,
        lat: Double,
        lng: Double,
        shippingType: String?,
        storeId: Int?
    ): LiveData<Resource<GetCollectionDetailsResponse>> {
        // The id is set after construction, so every other field still comes from
        // collectionRequest.
        val request = collectionRequest(lat, lng, shippingType, storeId, 0).apply { this.id = id }
        return object : NetworkBoundResource<GetCollectionDetailsResponse, GetCollectionDetailsResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetCollectionDetailsResponse>> =
                orderAPIService.getCollectionsService().getCollectionsDetail(request)
        }.asLiveData()
    }

    /**
     * The caller's request is sent unchanged; the product comes back in GetProductDetailResponse.
     */
    fun getProductDetail(request: GetProductDetailRequest): LiveData<Resource<GetProductDetailResponse>> =
        object : NetworkBoundResource<GetProductDetailResponse, GetProductDetailResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetProductDetailResponse>> =
                orderAPIService.getOrderService().getProductDetail(request)
        }.asLiveData()

    /**
     * The favourite call's answer is read as a GetProductDetailResponse, the same type as the
     * product-detail call.
     */
    fun postFavouriteProduct(request: FavouriteProductRequest): LiveData<Resource<GetProductDetailResponse>> =
        object : NetworkBoundResource<GetProductDetailResponse, GetProductDetailResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetProductDetailResponse>> =
                orderAPIService.getOrderService().postFavouriteProduct(request)
        }.asLiveData()

    /** The payment methods of the last calculated cart (OrderManager), each shown in the payment choice. */
    fun getAllPaymentMethods(): ArrayList<Payment> =
        ArrayList(TCHApplication.instance.requireOrderManager().mCalculateOrderResponse.paymentMethods)

    /** Those of the methods that may pay for an order of shippingMethod. */
    fun getAvailablePayments(shippingMethod: String?): ArrayList<Payment> =
        ArrayList(getAllPaymentMethods().filter { it.shippingTypes?.contains(shippingMethod) == true })

    /**
     * Maps arguments to request fields: shippingType becomes type and lng becomes long. For
     * example, (10.77, 106.70, shippingType, null, 1) gives storeId null, screenTag 1, lat 10.77
     * and long 106.70.
     */
    private fun collectionRequest(lat: Double, lng: Double, shippingType: String?, storeId: Int?, screenTag: Int) =
        GetCollectionRequest(storeId = storeId, screenTag = screenTag, type = shippingType, lat = lat, long = lng)
}
