package com.talvozo.guestapp.services.api.model.flashsale

/**
 * Values are sent as the screen_tag of GetCollectionRequest.
 */
object CollectionScreenTag {
    val ALL: Int = 0 // tất cả các màn hình
    val HOME: Int = 1 // màn hình trang chủ
    val MENU: Int = 2 // màn hình menu
    val CHECKOUT: Int = 3 // màn hình details order
}
