/*
 * Supplies the RewardsAPI proxy, built from getRetrofitService() rather than the getRetrofit() the
 * other services use.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.rewards.RewardsAPI

class RewardsAPIService : APIService() {
    fun getRewardsService() : RewardsAPI =
        getRetrofitService().createService(RewardsAPI::class.java)
}
