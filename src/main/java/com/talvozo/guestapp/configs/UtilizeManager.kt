/*
 * Wraps the app's web-service calls in plain onSuccess and onFail lambdas, so callers can fetch
 * stores, tables, prepaid data, menus and server time, or post PIN, passkey, reCAPTCHA and
 * account-link requests, without building callback objects. Each method reaches a service through
 * AppManager.tchApplication, using either callApiWebService_V5 or callApiWebService_PREPAID, and
 * passes an anonymous WebServiceCallBack whose response callback forwards the result. Server-side
 * failures and thrown errors both end in the same argument-less onFail, so callers cannot tell
 * them apart or read the error. The object keeps no state of its own. getStoreList writes its
 * result into AppManager, and postPrepaidVerifyPin reads its salt from AppManager.prepaidInfoData,
 * so that data has to be in place before that call.
 */
package com.talvozo.guestapp.configs

import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.GetKeyPinPrepaidResponse
import com.talvozo.guestapp.services.api.model.GetSaltPasswordResponse
import com.talvozo.guestapp.services.api.model.PostPrepaidRegisterPinRequest
import com.talvozo.guestapp.services.api.model.PostPrepaidRegisterPinResponse
import com.talvozo.guestapp.services.api.model.PostPrepaidVerifyPinRequest
import com.talvozo.guestapp.services.api.model.PostPrepaidVerifyPinResponse
import com.talvozo.guestapp.services.api.model.PostVerifyPasskeyBioModelRequest
import com.talvozo.guestapp.services.api.model.PostVerifyPasskeyBioModelResponse
import com.talvozo.guestapp.services.api.model.PostVerifyRecaptchaRequest
import com.talvozo.guestapp.services.api.model.PostVerifyRecaptchaResponse
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.services.api.model.TableInfoRequest
import com.talvozo.guestapp.services.api.model.TableInfoResponse
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import com.talvozo.guestapp.services.api.model.authen.PreFill
import com.talvozo.guestapp.services.api.model.common.config.GetCurrentTimeStampResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkRequest
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkResponse
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.flashsale.CollectionScreenTag
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.orders.GetMenuByLatLngRequest
import com.talvozo.guestapp.services.api.model.orders.GetMenuResponse
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse
import com.talvozo.guestapp.services.api.server.BaseResponseModel
import com.talvozo.guestapp.services.api.server.WebServiceCallBack
import com.talvozo.guestapp.utility.encryptForServer

/**
 * Stateless singleton, so every method can be called from anywhere without setup; both callbacks
 * are optional and default to null, in which case the matching outcome is silently dropped.
 */
object UtilizeManager {
    /**
     * Loads the full store list without request parameters and, on a live response, stores it in
     * AppManager before calling onSuccess, so later readers of AppManager.storeList see the same
     * data the caller received.
     */
    fun getStoreList(
        onSuccess: ((response: StoreListResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // If AppManager.tchApplication or its V5 service is null, the safe calls skip the request
        // entirely and neither onSuccess nor onFail ever runs; the same holds for every method
        // below.
        AppManager.tchApplication?.callApiWebService_V5?.getStoreList(null, object : WebServiceCallBack<StoreListResponse>() {
            override var mOnResponseCallback: onResponseCallBack<StoreListResponse?> = object :
                onResponseCallBack<StoreListResponse?> {
                override fun onSuccess(response: StoreListResponse?) {
                    AppManager.storeList = response?.stores
                    // AppManager.branch is read when the response arrives, not when the call is
                    // made, so a branch switch in between files the stores under the new branch; a
                    // null response stores null for that branch.
                    AppManager.storeListBranchMap[AppManager.branch] = response?.stores
                    onSuccess?.invoke(response)
                }

                // onFail receives the server's failure model and onFailure a Throwable, but both
                // are reduced to the same no-argument onFail, so the error details are lost here.
                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                // Cached results go to onSuccess but do not update AppManager.storeList or
                // storeListBranchMap; only a live response refreshes those.
                override fun onFetchDataFromCacheSuccess(response: StoreListResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Looks up a table by its code, wrapping tableCode in a new TableInfoRequest; live and cached
     * responses both reach onSuccess and may be null.
     */
    fun getTableInfo(
        tableCode: String,
        onSuccess: ((response: TableInfoResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_V5?.getTableInfo(TableInfoRequest().apply {
            table_code = tableCode
        }, object : WebServiceCallBack<TableInfoResponse>() {
            override var mOnResponseCallback: onResponseCallBack<TableInfoResponse?> = object :
                onResponseCallBack<TableInfoResponse?> {
                override fun onSuccess(response: TableInfoResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: TableInfoResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Fetches prepaid information through the PREPAID service with no request body; the result is
     * only handed to onSuccess and is not stored in AppManager by this method.
     */
    fun getPrepaidInfo(
        onSuccess: ((response: PrepaidInfoResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_PREPAID?.getPrepaidInfo(null, object : WebServiceCallBack<PrepaidInfoResponse>() {
            override var mOnResponseCallback: onResponseCallBack<PrepaidInfoResponse?> = object :
                onResponseCallBack<PrepaidInfoResponse?> {
                override fun onSuccess(response: PrepaidInfoResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: PrepaidInfoResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Fetches the salt password from the PREPAID service with no request body and passes the
     * response, live or cached, to onSuccess unchanged.
     */
    fun getSaltPassword(
        onSuccess: ((response: GetSaltPasswordResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_PREPAID?.getSaltPassword(null, object : WebServiceCallBack<GetSaltPasswordResponse>() {
            override var mOnResponseCallback: onResponseCallBack<GetSaltPasswordResponse?> = object :
                onResponseCallBack<GetSaltPasswordResponse?> {
                override fun onSuccess(response: GetSaltPasswordResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: GetSaltPasswordResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Fetches the PIN key from the PREPAID service with no request body; as elsewhere, a cached
     * response is treated the same as a live one.
     */
    fun getKeyPin(
        onSuccess: ((response: GetKeyPinPrepaidResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_PREPAID?.getKeyPin(null, object : WebServiceCallBack<GetKeyPinPrepaidResponse>() {
            override var mOnResponseCallback: onResponseCallBack<GetKeyPinPrepaidResponse?> = object :
                onResponseCallBack<GetKeyPinPrepaidResponse?> {
                override fun onSuccess(response: GetKeyPinPrepaidResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: GetKeyPinPrepaidResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Sends the registration request to the PREPAID service exactly as given; unlike
     * postPrepaidVerifyPin, no salting or encryption is applied to any field here.
     */
    fun postPrepaidRegisterPin(
        params: PostPrepaidRegisterPinRequest? = null,
        onSuccess: ((response: PostPrepaidRegisterPinResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_PREPAID?.postPrepaidRegisterPin(params, object : WebServiceCallBack<PostPrepaidRegisterPinResponse>() {
            override var mOnResponseCallback: onResponseCallBack<PostPrepaidRegisterPinResponse?> = object :
                onResponseCallBack<PostPrepaidRegisterPinResponse?> {
                override fun onSuccess(response: PostPrepaidRegisterPinResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: PostPrepaidRegisterPinResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Verifies a PIN by first rewriting params.saltPin into its encrypted, salted form and then
     * posting the modified request; the caller's request object is changed in place, so it must
     * still hold the raw PIN value when passed in.
     */
    fun postPrepaidVerifyPin(
        params: PostPrepaidVerifyPinRequest? = null,
        onSuccess: ((response: PostPrepaidVerifyPinResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // The salt comes from the profile in AppManager.prepaidInfoData, not from the request, so
        // that profile has to be loaded before this call.
        val saltPassword = AppManager.prepaidInfoData?.profile?.saltPassword
        // Prepends the salt to the current saltPin and encrypts the joined string, for example
        // salt "ab" and PIN "1234" become encryptForServer("ab1234"); if encryptForServer yields
        // null the field becomes an empty string.
        params?.saltPin = (saltPassword + (params?.saltPin)).encryptForServer() ?: ""
        AppManager.tchApplication?.callApiWebService_PREPAID?.postPrepaidVerifyPin(params, object : WebServiceCallBack<PostPrepaidVerifyPinResponse>() {
            override var mOnResponseCallback: onResponseCallBack<PostPrepaidVerifyPinResponse?> = object :
                onResponseCallBack<PostPrepaidVerifyPinResponse?> {
                override fun onSuccess(response: PostPrepaidVerifyPinResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: PostPrepaidVerifyPinResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Verifies a passkey or biometric login and converts the service's own response type into an
     * AuthResponse, so callers can treat the result like other authentication results.
     */
    fun postVerifyPasskeyBio(
        request: PostVerifyPasskeyBioModelRequest? = null,
        onSuccess: ((AuthResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_V5?.postVerifyPasskeyBio(request, object : WebServiceCallBack<PostVerifyPasskeyBioModelResponse>() {
            override var mOnResponseCallback: onResponseCallBack<PostVerifyPasskeyBioModelResponse?> = object :
                onResponseCallBack<PostVerifyPasskeyBioModelResponse?> {
                override fun onSuccess(response: PostVerifyPasskeyBioModelResponse?) {
                    // Each missing field gets a default so the AuthResponse is always fully built:
                    // an empty PreFill and Profile, an empty token and profileStatus 1; error is
                    // always a fresh Error(), whatever the server sent.
                    val authResponse = AuthResponse(
                        error = Error(),
                        preFill = response?.preFill ?: PreFill(),
                        profileStatus = response?.profileStatus ?: 1,
                        token = response?.token ?: "",
                        profile = response?.profile ?: Profile()
                    )
                    onSuccess?.invoke(authResponse)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: PostVerifyPasskeyBioModelResponse?) {
                }
            }
        })
    }

    /**
     * Posts the reCAPTCHA request through the V5 service and passes the response, live or cached,
     * straight to onSuccess.
     */
    fun postVerifyRecaptcha(
        request: PostVerifyRecaptchaRequest? = null,
        onSuccess: ((response: PostVerifyRecaptchaResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_V5?.postVerifyRecaptcha(request, object : WebServiceCallBack<PostVerifyRecaptchaResponse>() {
            override var mOnResponseCallback: onResponseCallBack<PostVerifyRecaptchaResponse?> = object :
                onResponseCallBack<PostVerifyRecaptchaResponse?> {
                override fun onSuccess(response: PostVerifyRecaptchaResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: PostVerifyRecaptchaResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Asks the V5 service for the current server timestamp; the result is passed on without being
     * stored.
     */
    fun getCurrentTimeStamp(
        onSuccess: ((response: GetCurrentTimeStampResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // Only the callback is passed, by name, so any other parameters of the service's
        // getCurrentTimeStamp keep their defaults.
        AppManager.tchApplication?.callApiWebService_V5?.getCurrentTimeStamp(callBack = object : WebServiceCallBack<GetCurrentTimeStampResponse>() {
            override var mOnResponseCallback: onResponseCallBack<GetCurrentTimeStampResponse?> = object :
                onResponseCallBack<GetCurrentTimeStampResponse?> {
                override fun onSuccess(response: GetCurrentTimeStampResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: GetCurrentTimeStampResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Builds a menu request from whichever location matches currentMethod and sends it; only the
     * info argument for that method is read, and the others are ignored.
     */
    fun getMenu(
        currentMethod: String,
        deliveryInfo: AddressSuggestion? = null,
        pickUpInfo: Store? = null,
        tableInfo: TableInfo? = null,
        useAtStoreInfo: Store? = null,
        onSuccess: ((response: GetMenuResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // The request's screen_tag is always CollectionScreenTag.ALL and shippingType is always
        // the given currentMethod, in every branch below.
        val request = GetMenuByLatLngRequest()
        // Fallback coordinates when the chosen method has no location
        val location = Pair(10.7710475, 106.6810365)
        // A currentMethod matching none of the four ShippingType values leaves latitude,
        // longitude, screen_tag and shippingType at whatever GetMenuByLatLngRequest sets by
        // default, and the request is still sent.
        when (currentMethod) {
            ShippingType.DELI -> {
                // Each coordinate falls back on its own, so a null deliveryInfo gives latitude
                // 10.7710475 and longitude 106.6810365, while a present deliveryInfo with only lng
                // null keeps its own lat and takes 106.6810365 for longitude.
                request.latitude = deliveryInfo?.lat ?: location.first
                request.longitude = deliveryInfo?.lng ?: location.second
                request.screen_tag = CollectionScreenTag.ALL
                request.shippingType = currentMethod
            }
            ShippingType.PICKUP -> {
                // Pickup and use-at-store read their coordinates from Store.locationStore, whose
                // fields are lat and long, while delivery uses AddressSuggestion's lat and lng.
                request.latitude = pickUpInfo?.locationStore?.lat ?: location.first
                request.longitude = pickUpInfo?.locationStore?.long ?: location.second
                request.screen_tag = CollectionScreenTag.ALL
                request.shippingType = currentMethod
            }
            ShippingType.TABLE -> {
                // Table orders take coordinates straight from TableInfo's lat and long, falling
                // back per coordinate like the other branches.
                request.latitude = tableInfo?.lat ?: location.first
                request.longitude = tableInfo?.long ?: location.second
                request.screen_tag = CollectionScreenTag.ALL
                request.shippingType = currentMethod
            }
            ShippingType.USEATSTORE -> {
                request.latitude = useAtStoreInfo?.locationStore?.lat ?: location.first
                request.longitude = useAtStoreInfo?.locationStore?.long ?: location.second
                request.screen_tag = CollectionScreenTag.ALL
                request.shippingType = currentMethod
            }
        }

        // The request is sent even when every coordinate came from the fallback pair, so the menu
        // returned then is the one for those default coordinates.
        AppManager.tchApplication?.callApiWebService_V5?.getMenu(request, object : WebServiceCallBack<GetMenuResponse>() {
            override var mOnResponseCallback: onResponseCallBack<GetMenuResponse?> = object :
                onResponseCallBack<GetMenuResponse?> {
                override fun onSuccess(response: GetMenuResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: GetMenuResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }

    /**
     * Posts the given LinkHaraworkRequest through the V5 service unchanged; a null request is
     * forwarded as null, and the response, live or cached, goes to onSuccess.
     */
    fun linkHarawork(
        request: LinkHaraworkRequest? = null,
        onSuccess: ((response: LinkHaraworkResponse?) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        AppManager.tchApplication?.callApiWebService_V5?.linkHarawork(request, object : WebServiceCallBack<LinkHaraworkResponse>() {
            override var mOnResponseCallback: onResponseCallBack<LinkHaraworkResponse?> = object :
                onResponseCallBack<LinkHaraworkResponse?> {
                override fun onSuccess(response: LinkHaraworkResponse?) {
                    onSuccess?.invoke(response)
                }

                override fun onFail(response: BaseResponseModel?) {
                    onFail?.invoke()
                }

                override fun onFailure(t: Throwable) {
                    onFail?.invoke()
                }

                override fun onFetchDataFromCacheSuccess(response: LinkHaraworkResponse?) {
                    onSuccess?.invoke(response)
                }
            }
        })
    }
}
