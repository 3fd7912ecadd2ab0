/*
 * The home screen's view model: each fetch method wraps one backend call in a NetworkBoundResource
 * and returns LiveData of a Resource for the screen to observe. For GetHome, recommended products,
 * news and promotions, and suggested rewards, a call method sets a Boolean trigger to true.
 * switchMap then turns the trigger into a fresh request, and the matching observe property carries
 * each new load. Recommended products read their arguments from mGetRecommendProductsRequest when
 * the trigger fires, so that object must be filled first. Prepaid info is fetched only when a user
 * profile exists, and it is pushed into prepaidInfo.
 */
package com.talvozo.guestapp.screens.home.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventRequest
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventResponse
import com.talvozo.guestapp.services.api.model.common.home.GetHomeResponse
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsRequest
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.GetSuggestRatingResponse
import com.talvozo.guestapp.services.api.model.common.media.GetBannerResponse
import com.talvozo.guestapp.services.api.model.common.media.GetMediaBoxResponse
import com.talvozo.guestapp.services.api.model.common.media.PostMediaReadPopupBannerRequest
import com.talvozo.guestapp.services.api.model.common.media.PostMediaReadPopupBannerResponse
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse
import com.talvozo.guestapp.services.api.model.common.notification.GetNotificationsResponse
import com.talvozo.guestapp.services.api.model.common.notification.ReadNotificationRequest
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.flashsale.CollectionScreenTag
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.services.api.model.orders.OrderProcessing
import com.talvozo.guestapp.services.api.model.rewards.SuggestRewardsProminentResponse
import com.talvozo.guestapp.utility.SingleLiveData
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.components.FlashsaleViewData

import java.util.ArrayList

class HomeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * Nothing in this class fills or reads these lists. They sit on the view model so the screen's
     * data outlives configuration changes.
     */
    var subList: ArrayList<MultiViewLayoutModel> = arrayListOf()
    var menuList: ArrayList<Menu> = arrayListOf()
    var processingOrderList: ArrayList<OrderProcessing> = arrayListOf()
    var reorderList: ArrayList<OrderHistory> = arrayListOf()

    var collectionList: ArrayList<CollectionDetails> = arrayListOf()

    var flashsaleViewData: FlashsaleViewData = FlashsaleViewData()

    // region GetHome API
    private val _fetchGetHomeAPIcall = MutableLiveData<Boolean>()
    /**
     * Never given a value here, so when the trigger is not true the switchMap output switches to a
     * source that emits nothing.
     */
    private val _getHomeAPIcall = MutableLiveData<Resource<GetHomeResponse>>()
    /**
     * callGetHome always sets true, so each call runs getHome() again, which builds a new resource
     * and request. switchMap then drops the previous source, so only the newest load reaches
     * observers.
     */
    var getHomeAPIObserve = _fetchGetHomeAPIcall.switchMap {
        if (_fetchGetHomeAPIcall.value == true)
            getHome()
        else
            _getHomeAPIcall
    }

    /**
     * setValue must run on the main thread, so call this from there.
     */
    fun callGetHome() {
        _fetchGetHomeAPIcall.value = true
    }

    /**
     * Each call builds a new NetworkBoundResource. Its createCall supplies the home-service
     * request, and asLiveData exposes the loading and result states as one Resource stream.
     */
    fun getHome(): LiveData<Resource<GetHomeResponse>> {
        return object :
            NetworkBoundResource<GetHomeResponse, GetHomeResponse>(getAppExecutors(),
                GetHomeResponse::class.java) {
            override fun createCall(): LiveData<ApiResponse<GetHomeResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getHomeService().getHomeData()
            }

        }.asLiveData()
    }
    // endregion

    // region GetHomeEvent API
    fun getHomeEvent(refreshFields: Int): LiveData<Resource<GetHomeEventResponse>> {
        // The request is built once per call and captured by createCall, so refreshFields is fixed
        // for this load.
        val req = GetHomeEventRequest()
        req.fields = refreshFields
        return object :
            NetworkBoundResource<GetHomeEventResponse, GetHomeEventResponse>(
                getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetHomeEventResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getHomeService().getHomeEventData(req)
            }
        }.asLiveData()
    }

    // endregion

    // region Notification APIS
    fun getNotifications(): LiveData<Resource<GetNotificationsResponse>> {
        return object :
            NetworkBoundResource<GetNotificationsResponse, GetNotificationsResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetNotificationsResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getNotificationService().getNotifications()
            }
        }.asLiveData()
    }

    /**
     * The id is wrapped in a ReadNotificationRequest, and the reply is typed as
     * ServerErrorResponse rather than a dedicated model.
     */
    fun readNotification(
        id: String
    ): LiveData<Resource<ServerErrorResponse>> {
        return object :
            NetworkBoundResource<ServerErrorResponse, ServerErrorResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<ServerErrorResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getNotificationService()
                    .readNotification(ReadNotificationRequest(id))
            }
        }.asLiveData()
    }
    // endregion


    // region MediaBox API
    fun getMediaBox(): LiveData<Resource<GetMediaBoxResponse>> {
        // Same pattern as getHome: the response class is passed to the resource alongside the
        // executors.
        return object :
            NetworkBoundResource<GetMediaBoxResponse, GetMediaBoxResponse>(getAppExecutors(),
                GetMediaBoxResponse::class.java) {
            override fun createCall(): LiveData<ApiResponse<GetMediaBoxResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getMediaService().getMediaBox()
            }

        }.asLiveData()
    }
    // endregion

    // region suggestRating APIs
    fun getSuggestRating(): LiveData<Resource<GetSuggestRatingResponse>> {
        return object :
            NetworkBoundResource<GetSuggestRatingResponse, GetSuggestRatingResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetSuggestRatingResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService()
                    .getHomeService()
                    .getSuggestRating()
            }
        }.asLiveData()
    }
    // endregion

    // region GetRecommended APIs
    private val _fetchGetRecommendedProductsAPIcall = MutableLiveData<Boolean>()
    /**
     * Only latitude, longitude, shippingType and storeId are read from this object, at trigger
     * time. Its screen_tag is ignored, because getRecommendedProducts builds its own request
     * tagged HOME.
     */
    var mGetRecommendProductsRequest = GetRecommendProductsRequest()

    private val _getRecommendedProductsAPIcall =
        MutableLiveData<Resource<GetRecommendProductsResponse>>()
    /**
     * The four fields are read when the trigger fires, not when this property is created. Changes
     * made before callGetRecommendedProducts are therefore sent.
     */
    var getRecommendProductsAPIObserve = _fetchGetRecommendedProductsAPIcall.switchMap {
        if (_fetchGetRecommendedProductsAPIcall.value == true)
            getRecommendedProducts(
                mGetRecommendProductsRequest.latitude,
                mGetRecommendProductsRequest.longitude,
                mGetRecommendProductsRequest.shippingType,
                mGetRecommendProductsRequest.storeId
            )
        else
            _getRecommendedProductsAPIcall
    }

    fun callGetRecommendedProducts() {
        _fetchGetRecommendedProductsAPIcall.value = true
    }

    /**
     * Defaults apply only to omitted arguments; an explicit null stays null. For example,
     * getRecommendedProducts() sends latitude -1.0, longitude -1.0, shippingType DELI, storeId
     * null and screen_tag HOME.
     */
    fun getRecommendedProducts(
        lat: Double? = -1.0,
        longitude: Double? = -1.0,
        type: String? = ShippingType.DELI,
        storeId: Int? = null
    ): LiveData<Resource<GetRecommendProductsResponse>> {
        // apply fills a new request, and run makes it the receiver. The return inside run returns
        // from getRecommendedProducts itself.
        GetRecommendProductsRequest().apply {
            this.latitude = lat
            this.longitude = longitude
            this.shippingType = type
            this.storeId = storeId
            this.screen_tag = CollectionScreenTag.HOME
        }.run {
            return object :
                NetworkBoundResource<GetRecommendProductsResponse, GetRecommendProductsResponse>(
                    getAppExecutors()
                ) {
                /**
                 * this@run is needed because a plain this here refers to the NetworkBoundResource
                 * object, not the request.
                 */
                override fun createCall(): LiveData<ApiResponse<GetRecommendProductsResponse>> {
                    return getApplication().requireCommonServiceManager()
                        .getCommonApiService().getHomeService().getRecommendProducts(this@run)
                }
            }.asLiveData()
        }
    }
    // endregion

    // region News&Promotion API
    private val _fetchGetNewsAndPromotions = SingleLiveData<Boolean>()
    private val _getNewsAndPromotions = SingleLiveData<Resource<NewsAndPromotionResponse>>()
    /**
     * Same trigger pattern as GetHome, built on SingleLiveData instead of MutableLiveData.
     */
    var getNewsAndPromotionsObserve = _fetchGetNewsAndPromotions.switchMap {
        if (_fetchGetNewsAndPromotions.value == true)
            getNewsAndPromotions()
        else
            _getNewsAndPromotions
    }

    fun callGetNewsAndPromotions() {
        _fetchGetNewsAndPromotions.value = true
    }

    fun getNewsAndPromotions(): LiveData<Resource<NewsAndPromotionResponse>> {
        return object :
            NetworkBoundResource<NewsAndPromotionResponse, NewsAndPromotionResponse>(
                getAppExecutors(),
                NewsAndPromotionResponse::class.java
            ) {
            override fun createCall(): LiveData<ApiResponse<NewsAndPromotionResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getNewsAndPromotionService().getNewsAndPromotion()
            }

        }.asLiveData()
    }
    // endregion

    // region suggestReward API
    private val _fetchSuggestReward = SingleLiveData<Boolean>()
    private val _suggestReward =
        SingleLiveData<Resource<SuggestRewardsProminentResponse>>()
    /**
     * Unlike the other sections, the source comes from the rewards manager rather than a
     * NetworkBoundResource built here.
     */
    val suggestReward = _fetchSuggestReward.switchMap {
        if (_fetchSuggestReward.value == true)
            suggestReward()
        else
            _suggestReward
    }

    // Separate JVM name avoids a clash with the getter of suggestReward
    @JvmName("fetchSuggestReward")
    fun getSuggestReward() {
        _fetchSuggestReward.value = true
    }

    /**
     * Kotlin allows this private function to share its name with the suggestReward property.
     * Callers outside the class only see the property.
     */
    private fun suggestReward(): LiveData<Resource<SuggestRewardsProminentResponse>> {
        return getApplication().requireRewardsManager().suggestRewardProminent()
    }
    // endregion

    // region getUserInfo
    fun getUserInfo(): Profile? {
        // getPrepaidInfo treats a null result as a guest with no wallet.
        return getApplication().requireClientManager().getUserProfile()
    }
    // endregion

    // region getBanner APIs
    fun getBanner(): LiveData<Resource<GetBannerResponse>> {
        // Like the notification calls, no response class is passed to the resource here.
        return object :
            NetworkBoundResource<GetBannerResponse, GetBannerResponse>(getAppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GetBannerResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getMediaService().getBanner()
            }
        }.asLiveData()
    }
    // endregion

    // region postReadPopupBanner APIs
    fun postReadPopupBanner(
        bannerId: String? = "",
        trackingUrl: String? = null
    ): LiveData<Resource<PostMediaReadPopupBannerResponse>> {
        return object :
            NetworkBoundResource<PostMediaReadPopupBannerResponse, PostMediaReadPopupBannerResponse>(
                getAppExecutors()
            ) {
            override fun createCall(): LiveData<ApiResponse<PostMediaReadPopupBannerResponse>> {
                return getApplication().requireCommonServiceManager()
                    .getCommonApiService().getMediaService()
                    .postReadPopupBanner(
                        PostMediaReadPopupBannerRequest().apply {
                            // An omitted or null bannerId both become an empty id, while a null
                            // trackingUrl is sent as null.
                            this.id = bannerId ?: ""
                            this.trackingUrl = trackingUrl
                        }
                    )
            }
        }.asLiveData()
    }
    // endregion

    // region PrepaidInfo
    var prepaidInfo: SingleLiveData<PrepaidInfoResponse>? = SingleLiveData()

    // Separate JVM name avoids a clash with the getter of prepaidInfo
    @JvmName("fetchPrepaidInfo")
    fun getPrepaidInfo() {
        // A wallet belongs to a member; a guest has none to ask for.
        if (getUserInfo() == null) return
        // Only onSuccess is supplied, so a null response or a failed request leaves prepaidInfo
        // unchanged.
        UtilizeManager.getPrepaidInfo(onSuccess = { response -> response?.let { onPrepaidInfoLoaded(it) } })
    }

    private fun onPrepaidInfoLoaded(response: PrepaidInfoResponse) {
        // The safe call skips the update if prepaidInfo has been set to null.
        prepaidInfo?.value = response
    }
    // endregion
}
