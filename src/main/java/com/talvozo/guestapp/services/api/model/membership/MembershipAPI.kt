package com.talvozo.guestapp.services.api.model.membership

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.GET

interface MembershipAPI {
    @GET("membership")
    fun getMembership(): LiveData<ApiResponse<GetMembershipResponse>>
}
