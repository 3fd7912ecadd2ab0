/*
 * Supplies the home screen's data as observable results. Each public method builds an anonymous
 * NetworkBoundResource whose createCall reaches one endpoint through
 * application.requireCommonServiceManager().commonApiService, then returns asLiveData() to the
 * caller. The home, event, suggest-rating and recommended-products calls go through homeService,
 * notifications through notificationService, and the media box through mediaService. Request
 * objects are built before the resource, so createCall only captures them. No fetch method shares
 * state with another, and mReorderList is kept apart from all of them.
 */
package com.talvozo.guestapp.screens.home.v1

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventRequest
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventResponse
import com.talvozo.guestapp.services.api.model.common.home.GetHomeResponse
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsRequest
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.GetSuggestRatingResponse
import com.talvozo.guestapp.services.api.model.common.media.GetMediaBoxResponse
import com.talvozo.guestapp.services.api.model.common.notification.GetNotificationsResponse
import com.talvozo.guestapp.services.api.model.common.notification.ReadNotificationRequest
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse
import com.talvozo.guestapp.services.api.model.flashsale.CollectionScreenTag
import com.talvozo.guestapp.services.api.model.orders.OrderHistory

import java.util.ArrayList

/**
 * The SavedStateHandle is only passed on to BaseViewModel. appExecutors and application, used by
 * every method below, are not declared in this class and are reached through the base class.
 */
class HomeViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    /**
     * Starts empty and is public and mutable, so its contents are whatever callers put there. None
     * of the fetch methods below read or write it.
     */
    var mReorderList: ArrayList<OrderHistory> = ArrayList()

    /**
     * Each call creates a fresh resource, so two calls return two independent LiveData objects.
     * Only this method and getMediaBox pass a response class to the NetworkBoundResource
     * constructor.
     */
    fun getHome(): LiveData<Resource<GetHomeResponse>> {
        return object :
            NetworkBoundResource<GetHomeResponse, GetHomeResponse>(
                appExecutors, GetHomeResponse::class.java
            ) {
            override fun createCall(): LiveData<ApiResponse<GetHomeResponse>> {
                return application.requireCommonServiceManager().commonApiService.homeService.getHomeData()
            }
        }.asLiveData()
    }

    /**
     * refreshFields is copied into the request's fields as is, with no range check. The request is
     * built once per call and captured by createCall rather than rebuilt inside it.
     */
    fun getHomeEvent(refreshFields: Int): LiveData<Resource<GetHomeEventResponse>> {
        val request = GetHomeEventRequest()
        request.fields = refreshFields
        return object :
            NetworkBoundResource<GetHomeEventResponse, GetHomeEventResponse>(
                appExecutors
            ) {
            override fun createCall(): LiveData<ApiResponse<GetHomeEventResponse>> {
                return application.requireCommonServiceManager().commonApiService.homeService.getHomeEventData(
                    request
                )
            }
        }.asLiveData()
    }

    fun getNotifications(): LiveData<Resource<GetNotificationsResponse>> {
        return object : NetworkBoundResource<GetNotificationsResponse, GetNotificationsResponse>(
            appExecutors
        ) {
            override fun createCall(): LiveData<ApiResponse<GetNotificationsResponse>> {
                return application.requireCommonServiceManager().commonApiService.notificationService.getNotifications()
            }
        }.asLiveData()
    }

    /**
     * The id is wrapped in ReadNotificationRequest. The reply is typed as ServerErrorResponse for
     * both type parameters of the resource, not as a notification type.
     */
    fun readNotification(id: String): LiveData<Resource<ServerErrorResponse>> {
        return object : NetworkBoundResource<ServerErrorResponse, ServerErrorResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ServerErrorResponse>> {
                return application.requireCommonServiceManager().commonApiService.notificationService.readNotification(
                    ReadNotificationRequest(id)
                )
            }
        }.asLiveData()
    }

    fun getMediaBox(): LiveData<Resource<GetMediaBoxResponse>> {
        return object : NetworkBoundResource<GetMediaBoxResponse, GetMediaBoxResponse>(
            appExecutors, GetMediaBoxResponse::class.java
        ) {
            override fun createCall(): LiveData<ApiResponse<GetMediaBoxResponse>> {
                return application.requireCommonServiceManager().commonApiService.mediaService.getMediaBox()
            }
        }.asLiveData()
    }

    fun getSuggestRating(): LiveData<Resource<GetSuggestRatingResponse>> {
        return object :
            NetworkBoundResource<GetSuggestRatingResponse, GetSuggestRatingResponse>(
                appExecutors
            ) {
            override fun createCall(): LiveData<ApiResponse<GetSuggestRatingResponse>> {
                return application.requireCommonServiceManager().commonApiService.homeService.getSuggestRating()
            }
        }.asLiveData()
    }

    /**
     * Defaults apply only when an argument is omitted. For example, getRecommendedProducts() sends
     * latitude -1.0, longitude -1.0, shippingType ShippingType.DELI and storeId null. All four
     * parameters are nullable, so passing null explicitly replaces a default with null.
     */
    fun getRecommendedProducts(
        lat: Double? = -1.0,
        longitude: Double? = -1.0,
        type: String? = ShippingType.DELI,
        storeId: Int? = null
    ): LiveData<Resource<GetRecommendProductsResponse>> {
        val recommendedProductsRequest = GetRecommendProductsRequest()
        recommendedProductsRequest.latitude = lat
        recommendedProductsRequest.longitude = longitude
        recommendedProductsRequest.shippingType = type
        recommendedProductsRequest.storeId = storeId
        // screen_tag is always HOME here, whatever arguments the caller gives.
        recommendedProductsRequest.screen_tag = CollectionScreenTag.HOME
        return object :
            NetworkBoundResource<GetRecommendProductsResponse, GetRecommendProductsResponse>(
                appExecutors
            ) {
            override fun createCall(): LiveData<ApiResponse<GetRecommendProductsResponse>> {
                return application.requireCommonServiceManager().commonApiService.homeService.getRecommendProducts(
                    recommendedProductsRequest
                )
            }
        }.asLiveData()
    }

}
