/*
 * Declares the Retrofit calls for fetching metadata, pinging a device and reading server time;
 * each returns an unstarted Call that the caller must enqueue or execute.
 */
package com.talvozo.guestapp.services.api.model.common.config

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MetadataAPI {
    @POST("config/meta")
    fun getMetadata(@Body metaDataRequest: MetadataRequest): Call<GetMetadataResponse>

    /**
     * Has no fixed path: the full address comes from the url argument, so the caller picks the
     * endpoint.
     */
    @POST
    fun pingDeviceConnected(
        @Url url: String,
        @Body pingDeviceRequest: PingDeviceRequest,
    ): Call<PingDeviceResponse>

    @GET("verify/get-current-time")
    fun getServerTime(): Call<GetCurrentServerTimeResponse>
}
