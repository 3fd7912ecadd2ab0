/*
 * Holds the log-in screen's sign-in requests. Each call wraps one UserAPIService request in a
 * NetworkBoundResource on the shared executors and returns that resource's LiveData, so an
 * observer sees only the request it started. The only state kept between calls is the phone from
 * requestOTP, which verifyOTP reuses.
 */
package com.talvozo.guestapp.screens.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import com.talvozo.guestapp.services.api.model.login.FacebookResponse
import com.talvozo.guestapp.services.api.model.login.Phone
import com.talvozo.guestapp.services.api.model.login.RequestOTPPhoneNumberRequest
import com.talvozo.guestapp.services.api.model.login.RequestOTPPhoneNumberResponse
import com.talvozo.guestapp.services.api.model.login.SignUpWithFacebookRequest
import com.talvozo.guestapp.services.api.model.login.VerifyOTPPhoneNumberRequest
import com.talvozo.guestapp.services.api.model.profile.UpdateProfileRequest
import com.talvozo.guestapp.services.api.model.signup.SignUpWithGoogleRequest
import com.talvozo.guestapp.services.api.server.UserAPIService

/**
 * View model of the log-in screens (LoginActivity, ChangeLanguageActivity): the sign-in calls.
 * Each call starts a new request and returns its own LiveData.
 */
class LoginViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * One API service per view model, reached through its login, sign-up and profile services.
     */
    private val userAPIService = UserAPIService()

    /** The phone the OTP was sent to. */
    var phone: Phone? = null

    fun requestOTP(phone: Phone): LiveData<Resource<RequestOTPPhoneNumberResponse>> {
        // Remembered before the request is made, so verifyOTP sends the code for this same number
        // even if the request fails.
        this.phone = phone
        return object : NetworkBoundResource<RequestOTPPhoneNumberResponse, RequestOTPPhoneNumberResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RequestOTPPhoneNumberResponse>> =
                userAPIService.loginService.requestOTPPhoneNumber(RequestOTPPhoneNumberRequest(phone))
        }.asLiveData()
    }

    fun verifyOTP(otp: String): LiveData<Resource<AuthResponse>> = authCall {
        // If requestOTP was never called on this instance, a default Phone is sent.
        userAPIService.loginService.verifyOTPPhoneNumber(VerifyOTPPhoneNumberRequest(phone ?: Phone(), otp))
    }

    /** rawResponse: the Graph "me" answer, whose id is the Facebook account. */
    fun callSignUpWithFacebookAPI(token: String, rawResponse: String): LiveData<Resource<AuthResponse>> {
        // Only the id of the parsed answer is sent, together with the token.
        val facebook = Gson().fromJson(rawResponse, FacebookResponse::class.java)
        return authCall { userAPIService.signUpService.signUpWithFacebook(SignUpWithFacebookRequest(facebook.id, token)) }
    }

    fun callSignUpWithGoogleAPI(googleId: String, idToken: String): LiveData<Resource<AuthResponse>> = authCall {
        userAPIService.signUpService.signUpWithGoogle(SignUpWithGoogleRequest(googleId, idToken))
    }

    fun updateProfile(request: UpdateProfileRequest): LiveData<Resource<AuthResponse>> = authCall {
        userAPIService.profileService.updateProfile(request)
    }

    /**
     * A network-only resource: the response type is also the result type, only createCall is
     * supplied, and call runs whenever the resource asks for it.
     */
    private fun authCall(call: () -> LiveData<ApiResponse<AuthResponse>>) =
        object : NetworkBoundResource<AuthResponse, AuthResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AuthResponse>> = call()
        }.asLiveData()
}
