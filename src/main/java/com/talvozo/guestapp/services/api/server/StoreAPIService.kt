/*
 * Supplies the StoreAPI proxy, created by createService on getRetrofit()'s result.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.stores.StoreAPI

class StoreAPIService : APIService() {
    fun getStoreService(): StoreAPI =
        getRetrofit().createService(StoreAPI::class.java)
}
