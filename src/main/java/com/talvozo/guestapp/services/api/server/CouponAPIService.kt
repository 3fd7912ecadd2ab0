/*
 * Supplies the CouponAPI proxy, made by createService on what getRetrofit() returns.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.rewards.CouponAPI

class CouponAPIService : APIService() {
    fun getCouponService() : CouponAPI =
        getRetrofit().createService(CouponAPI::class.java)
}
