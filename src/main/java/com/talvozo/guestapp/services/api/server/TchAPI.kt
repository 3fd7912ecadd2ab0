/*
 * Declares Retrofit endpoints for recaptcha and passkey checks, store and menu lookup, table info,
 * account linking, server time, and the prepaid PIN and card flows. Each method returns an
 * unexecuted Call, so nothing is sent until the caller executes or enqueues it. Paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this interface, and
 * bodies are encoded by that instance's converter.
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
import com.talvozo.guestapp.services.api.model.common.config.GetCurrentTimeStampResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkRequest
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkResponse
import com.talvozo.guestapp.services.api.model.orders.GetMenuByLatLngRequest
import com.talvozo.guestapp.services.api.model.orders.GetMenuResponse
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TchAPI {
    @POST("auth/verify-recaptcha")
    fun postVerifyRecaptcha(@Body request: PostVerifyRecaptchaRequest? = null): Call<PostVerifyRecaptchaResponse>

    @GET("stores/all")
    fun getStoreList(): Call<StoreListResponse>

    /**
     * Despite the get name this is a POST, so the coordinates in GetMenuByLatLngRequest go in the
     * request body rather than as query parameters.
     */
    @POST("menu")
    fun getMenu(@Body request: GetMenuByLatLngRequest? = null): Call<GetMenuResponse>
  
    @POST("hrv/link")
    fun linkHarawork(@Body request: LinkHaraworkRequest? = null): Call<LinkHaraworkResponse>
  
    @POST("orders/table-info")
    fun getTableInfo(@Body request: TableInfoRequest? = null): Call<TableInfoResponse>

    @GET("verify/get-current-time")
    fun getCurrentTimeStamp(): Call<GetCurrentTimeStampResponse>

    @POST("auth/verify-passkey")
    fun postVerifyPasskeyBio(@Body request: PostVerifyPasskeyBioModelRequest? = null): Call<PostVerifyPasskeyBioModelResponse>

    /**
     * Registering and verifying the prepaid PIN are separate endpoints, and each has its own
     * request and response model.
     */
    @POST("app/register-pin")
    fun postPrepaidRegisterPin(@Body request: PostPrepaidRegisterPinRequest? = null): Call<PostPrepaidRegisterPinResponse>

    @POST("app/verify-pin")
    fun postPrepaidVerifyPin(@Body request: PostPrepaidVerifyPinRequest? = null): Call<PostPrepaidVerifyPinResponse>

    @POST("app/get-card-info")
    fun getPrepaidInfo(): Call<PrepaidInfoResponse>

    @POST("app/get-salt-password")
    fun getSaltPassword(): Call<GetSaltPasswordResponse>
    @POST("app/get-key-pin")
    fun getKeyPin(): Call<GetKeyPinPrepaidResponse>
}
