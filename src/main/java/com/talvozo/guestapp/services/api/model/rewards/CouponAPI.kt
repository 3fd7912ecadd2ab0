/*
 * Retrofit builds these calls, and each returns a LiveData that sends its request once it has an
 * active observer.
 */
package com.talvozo.guestapp.services.api.model.rewards

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Voucher endpoints: the user's vouchers per shipping type, and adding one by its code.
 */
interface CouponAPI {
    @GET("coupons/channel")
    fun getCouponsChannel(): LiveData<ApiResponse<CouponsChannelResponse>>

    /**
     * Posts the code held in RedeemCouponRequest, and RedeemCouponResponse carries the outcome.
     */
    @POST("coupons/redeem")
    fun redeemCoupon(@Body request: RedeemCouponRequest): LiveData<ApiResponse<RedeemCouponResponse>>
}
