/*
 * Supplies two proxies, OrderAPI and CollectionAPI, each made by createService on getRetrofit()'s
 * result.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.flashsale.CollectionAPI
import com.talvozo.guestapp.services.api.model.orders.OrderAPI

class OrderAPIService : APIService() {
    fun getOrderService(): OrderAPI =
        getRetrofit().createService(OrderAPI::class.java)

    fun getCollectionsService(): CollectionAPI =
        getRetrofit().createService(CollectionAPI::class.java)
}
