/*
 * Retrofit interface with paths relative to the base URL. Returning LiveData requires a LiveData
 * call adapter registered on the Retrofit instance. Linking sends the returned code, unlinking
 * sends no body, and both answer with the linked flag.
 */
package com.talvozo.guestapp.services.api.model.common.extenalaccount

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's link to the external (Haravan) account.
 */
interface ExternalAccountService {
    @GET("hrv/info")
    fun getHaravanInfo(): LiveData<ApiResponse<GetHaravanResponse>>

    @POST("hrv/link-account")
    fun linkHaravanAccount(@Body request: LinkHaraworkRequest): LiveData<ApiResponse<LinkHaravanResponse>>

    @POST("hrv/unlink")
    fun unlinkHaravanAccount(): LiveData<ApiResponse<LinkHaravanResponse>>
}
