/*
 * Holds the fixed host names, path segments and one query parameter name used to build or match
 * deep links, as plain vals shared across the app.
 */
package com.talvozo.guestapp.utility

object DeepLinkURL {
    val HOST_GUEST_APP = "guestapp"
    val HOST_URL_THE_COFFEE_HOUSE = "brand.example"
    val HOST_URL_ORDER_THE_COFFEE_HOUSE = "order.brand.example"
    val HOST_URL_TCHAPP_THE_COFFEE_HOUSE = "applink.example"
    val HOST_URL_LINKS_THE_COFFEE_HOUSE = "links.brand.example"
    val PATH_NEWS = "news"
    val PATH_STORES = "stores"
    val PATH_COUPON = "coupon"
    val PATH_REWARD = "rewards"
    val PATH_POINT = "point"
    val PATH_ORDER = "order"
    val PATH_HOME = "home"
    val PATH_TRACKING = "tracking"
    val PATH_PRODUCT = "product"
    val PATH_COLLECTION = "collection"
    val PATH_QRSCAN = "qrscan"
    /**
     * This is a query parameter name, not a path segment, though it sits among the paths.
     */
    val QUERY_DEEPLINK = "linknav"
    val PATH_BRANCH = "branch"
}
