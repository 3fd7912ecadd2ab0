/*
 * Retrofit endpoints of the member profile and its paged bean history.
 */
package com.talvozo.guestapp.services.api.model.membership

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MembershipAPI {
    @GET("membership")
    fun getMembership(): LiveData<ApiResponse<GetMembershipResponse>>

    /**
     * page and limit go in the query string; for example, page 2 and limit 20 ask for
     * membership/bean-history?page=2&limit=20.
     */
    @GET("membership/bean-history")
    fun getBeanHistory(@Query("page") page: Int, @Query("limit") limit: Int): LiveData<ApiResponse<GetBeanHistoryResponse>>
}
