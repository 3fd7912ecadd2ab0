/*
 * Wraps server endpoints in callback-style methods. Each method asks one of three proxies for a
 * Retrofit Call and hands it to BaseWebService, together with the caller's callback, a new
 * response object and two flags; BaseWebService then carries out the request. The proxies are
 * built when the object is created, from the base URL passed to the constructor, so every method
 * of one instance targets that URL. Only the upload goes through callApiList, because its endpoint
 * answers with a list. Every other method uses callApi and returns nothing itself, so results
 * arrive only through the callback.
 */
package com.talvozo.guestapp.services.api.server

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
import com.talvozo.guestapp.services.api.model.common.UploadFileRequest
import com.talvozo.guestapp.services.api.model.common.UploadFileResponse
import com.talvozo.guestapp.services.api.model.common.config.GetCurrentTimeStampResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkRequest
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkResponse
import com.talvozo.guestapp.services.api.model.orders.GetMenuByLatLngRequest
import com.talvozo.guestapp.services.api.model.orders.GetMenuResponse
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse

class CallApiWebService(
    APIUrl : String = ""
) {
    /**
     * Proxy for the multipart upload endpoint; each of the three proxy fields comes from its own
     * getRetrofitInstance(APIUrl) call.
     */
    private var apiRetrofitMinio = BaseWebService.getRetrofitInstance(APIUrl).create(MinioAPI::class.java)
    private var apiRetrofitTch = BaseWebService.getRetrofitInstance(APIUrl).create(TchAPI::class.java)
    /**
     * Created from TchAPI, exactly like apiRetrofitTch, so the prepaid calls below are declared on
     * TchAPI and differ from the others only in which proxy object they use.
     */
    private var apiRetrofitPrepaid = BaseWebService.getRetrofitInstance(APIUrl).create(TchAPI::class.java)


    fun postUploadFile(
        params: UploadFileRequest? = null,
        callBack: WebServiceCallBackList<UploadFileResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ) {
        val call =
            apiRetrofitMinio.postUploadFile(image = params?.imageFiles, bucket = params?.bucket)
        // Uses callApiList rather than callApi because MinioAPI declares the result as
        // Call<ArrayList<UploadFileResponse>>; the object passed is a single default
        // UploadFileResponse, not a list.
        BaseWebService.callApiList(
            call,
            callBack,
            UploadFileResponse(),
            shouldProcessDataFromCache ,
            shouldShowError
        )
    }
    /**
     * Passes params to TchAPI.getTableInfo unchanged, including null, so the request body is
     * whatever the caller built.
     */
    fun getTableInfo(
        params: TableInfoRequest? = null,
        callBack: WebServiceCallBack<TableInfoResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ) {
        val call =
            apiRetrofitTch.getTableInfo(params)
        BaseWebService.callApi(
            call,
            callBack,
            TableInfoResponse(),
            shouldProcessDataFromCache,
            shouldShowError
        )
    }

    /**
     * params is accepted but never read: TchAPI.getStoreList takes no arguments, so every call
     * sends the same request whatever is passed.
     */
    fun getStoreList(
        params: BaseRequestModel? = null,
        callBack: WebServiceCallBack<StoreListResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitTch.getStoreList()
        BaseWebService.callApi( call,
            callBack,
            StoreListResponse(),
            shouldProcessDataFromCache,
            shouldShowError)
    }

    /**
     * As with getStoreList, params is ignored; the request goes through apiRetrofitPrepaid.
     */
    fun getPrepaidInfo(
        params: BaseRequestModel? = null,
        callBack: WebServiceCallBack<PrepaidInfoResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitPrepaid.getPrepaidInfo()
         BaseWebService.callApi( call,
            callBack, PrepaidInfoResponse(),
            shouldProcessDataFromCache,
            shouldShowError)
    }

    /**
     * Takes no request data from params; the call is built with no arguments.
     */
    fun getSaltPassword(
        params: BaseRequestModel? = null,
        callBack: WebServiceCallBack<GetSaltPasswordResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitPrepaid.getSaltPassword()
        BaseWebService.callApi( call,
            callBack, GetSaltPasswordResponse(),
            shouldProcessDataFromCache,
            shouldShowError)
    }

    /**
     * Also ignores params; only the callback and the two flags affect the call.
     */
    fun getKeyPin(
        params: BaseRequestModel? = null,
        callBack: WebServiceCallBack<GetKeyPinPrepaidResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitPrepaid.getKeyPin()
        BaseWebService.callApi( call,
            callBack,
            GetKeyPinPrepaidResponse(),
            shouldProcessDataFromCache,
            shouldShowError)
    }


    /**
     * Unlike the prepaid getters above, this method forwards params to the proxy, so a null params
     * reaches TchAPI.postPrepaidRegisterPin as null.
     */
    fun postPrepaidRegisterPin(
        params: PostPrepaidRegisterPinRequest? = null,
        callBack: WebServiceCallBack<PostPrepaidRegisterPinResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitPrepaid.postPrepaidRegisterPin(params)
        BaseWebService.callApi( call,
            callBack, PostPrepaidRegisterPinResponse(), shouldProcessDataFromCache, shouldShowError)
    }

    /**
     * Forwards params to TchAPI.postPrepaidVerifyPin in the same way as the register call, null
     * included.
     */
    fun postPrepaidVerifyPin(
        params: PostPrepaidVerifyPinRequest? = null,
        callBack: WebServiceCallBack<PostPrepaidVerifyPinResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitPrepaid.postPrepaidVerifyPin(params)
        BaseWebService.callApi( call,
            callBack, PostPrepaidVerifyPinResponse(), shouldProcessDataFromCache, shouldShowError)
    }
    /**
     * Goes through apiRetrofitTch rather than apiRetrofitPrepaid; both are TchAPI proxies.
     */
    fun postVerifyPasskeyBio(
        params: PostVerifyPasskeyBioModelRequest? = null,
        callBack: WebServiceCallBack<PostVerifyPasskeyBioModelResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitTch.postVerifyPasskeyBio(params)
        BaseWebService.callApi( call,
            callBack, PostVerifyPasskeyBioModelResponse(), shouldProcessDataFromCache, shouldShowError)
    }

    fun postVerifyRecaptcha(
        params: PostVerifyRecaptchaRequest? = null,
        callBack: WebServiceCallBack<PostVerifyRecaptchaResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitTch.postVerifyRecaptcha(params)
        BaseWebService.callApi( call,
            callBack, PostVerifyRecaptchaResponse(), shouldProcessDataFromCache, shouldShowError)
    }

    /**
     * This is the only method here whose shouldShowError defaults to false, so callApi gets error
     * display off unless the caller turns it on.
     */
    fun getCurrentTimeStamp(
        params: BaseRequestModel? = null,
        callBack: WebServiceCallBack<GetCurrentTimeStampResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = false
    ){
        val call = apiRetrofitTch.getCurrentTimeStamp()
        BaseWebService.callApi( call,
            callBack, GetCurrentTimeStampResponse(), shouldProcessDataFromCache, shouldShowError)
    }

    /**
     * The location-based menu request is passed to TchAPI.getMenu unchanged.
     */
    fun getMenu(
        params: GetMenuByLatLngRequest? = null,
        callBack: WebServiceCallBack<GetMenuResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitTch.getMenu(params)
        BaseWebService.callApi( call,
            callBack,
            GetMenuResponse(),
            shouldProcessDataFromCache,
            shouldShowError)
    }

    /**
     * Passes the link request to TchAPI.linkHarawork unchanged and returns the result through
     * callBack.
     */
    fun linkHarawork(
        params: LinkHaraworkRequest? = null,
        callBack: WebServiceCallBack<LinkHaraworkResponse>,
        shouldProcessDataFromCache: Boolean = false,
        shouldShowError: Boolean = true
    ){
        val call = apiRetrofitTch.linkHarawork(params)
        BaseWebService.callApi( call,
            callBack, LinkHaraworkResponse(), shouldProcessDataFromCache, shouldShowError)
    }
}
