/*
 * Retrofit endpoints of the phone sign-in. requestOTPPhoneNumber makes the server send the OTP,
 * and only verifyOTPPhoneNumber, called with that OTP, answers the AuthResponse that signs the
 * user in.
 */
package com.talvozo.guestapp.services.api.model.login

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in by phone: the server sends an OTP by SMS, then the OTP signs the phone's user in.
 */
interface LoginAPI {
    @POST("login/request-otp")
    fun requestOTPPhoneNumber(@Body request: RequestOTPPhoneNumberRequest): LiveData<ApiResponse<RequestOTPPhoneNumberResponse>>

    @POST("login/verify-otp")
    fun verifyOTPPhoneNumber(@Body request: VerifyOTPPhoneNumberRequest): LiveData<ApiResponse<AuthResponse>>
}
