/*
 * String constants for custom app event names, their parameter keys and one currency value; the
 * object has no behaviour, and the grouping comments show which parameters go with which event.
 */
package com.talvozo.guestapp.configs.trackingevents

object CustomFacebookAppEventConstants {
    const val EVENT_NAME_PAGE_VIEW = "PageView"
    const val EVENT_NAME_VIEW_PRODUCT = "View_Product"
    const val EVENT_NAME_ADD_TO_CART = "Add_to_cart"
    const val EVENT_NAME_ADD_TO_WISHLIST = "Add_to_wishlist"
    const val EVENT_NAME_INITIATED_CHECKOUT = "Initiated_checkout"
    const val EVENT_NAME_PURCHASED = "Purchased"
    //PageView
    const val EVENT_PARAM_CONTENT_CATEGORY = "CONTENT_CATEGORY"
    const val EVENT_PARAM_CONTENT_NAME = "CONTENT_NAME"
    const val EVENT_PARAM_COUPON_USED = "COUPON_USED"
    //for view_product
    const val EVENT_PARAM_CURRENT_PRICE = "CURRENT_PRICE"
    const val EVENT_PARAM_CURRENCY = "CURRENCY"
    /**
     * This is a value to send under EVENT_PARAM_CURRENCY, not a parameter key.
     */
    const val EVENT_VALUE_CURRENCY_VND = "VND"
    //for add to cart
    const val EVENT_PARAM_CONTENT = "Content"
    const val EVENT_PARAM_CATE_NAME = "Cate_name"
    const val EVENT_PARAM_NUM_ITEMS = "Num_items"
    //for add to wish list
    const val EVENT_PARAM_CONTENT_PRICE = "Content_price"
    //initiated check out
    const val EVENT_PARAM_PRICE = "PRICE"
}
