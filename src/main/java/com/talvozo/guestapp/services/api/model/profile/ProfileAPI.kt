/*
 * Retrofit turns this interface into the profile-update call.
 */
package com.talvozo.guestapp.services.api.model.profile

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The signed-in user's own profile.
 */
interface ProfileAPI {
    /**
     * Posts the new names and email and answers with an AuthResponse, sent once the LiveData is
     * first observed.
     */
    @POST("profile/update")
    fun updateProfile(@Body request: UpdateProfileRequest): LiveData<ApiResponse<AuthResponse>>
}
