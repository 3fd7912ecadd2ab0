/*
 * Lists the field names used in tracking payloads; each constant carries its wire string in raw.
 */
package com.example.ktrackingsdk

enum class KTrackingKeys(val raw: String) {
    PARAMS("params"),
    ORDER_ID("order_id"),
    ORDER_TYPE("order_type"),
    PAYMENT_METHOD("payment_method"),
    REFERRAL_BILL_ID("referral_bill_id"),
    BILL_ID("bill_id"),
    COUPON("coupon"),
    AMOUNT("amount"),
    PRODUCTS("products"),
    /**
     * PURCHASE_STATUS is sent under the shorter key status.
     */
    PURCHASE_STATUS("status"),
    USER_ID("user_id"),
    NAME("name"),
    PRODUCT_ID("product_id"),
    QUANTITY("quantity"),
    PRICE("price"),
    ORIGINAL_PRICE("original_price"),
    SCREEN_NAME("screen_name"),
    URL("url"),
    SEARCH_TERM("search_term"),
    PRODUCT_EXTRA("product_extra")}
