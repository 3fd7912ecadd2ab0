/*
 * Retrofit builds the two social sign-up calls; both post the provider's ids and answer with an
 * AuthResponse that the caller inspects.
 */
package com.talvozo.guestapp.services.api.model.signup

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import com.talvozo.guestapp.services.api.model.login.SignUpWithFacebookRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in with a social account; the answer tells whether the user still has to complete a profile.
 */
interface SignUpAPI {
    @POST("signup/facebook")
    fun signUpWithFacebook(@Body request: SignUpWithFacebookRequest): LiveData<ApiResponse<AuthResponse>>

    /**
     * The request has no defaults, so both googleId and googleToken must be given.
     */
    @POST("signup/google")
    fun signUpWithGoogle(@Body request: SignUpWithGoogleRequest): LiveData<ApiResponse<AuthResponse>>
}
