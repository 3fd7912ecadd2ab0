package com.example.ktrackingsdk

/**
 * Each constant's code is the string sent to the server as the event name, so renaming a constant
 * is harmless but changing a code changes what the backend receives. Networking logs the code on
 * success and failure, and GENERAL is tracked with an extra name string such as "click_recom" or
 * "view_recom".
 */
enum class Event(val code: String) {

    //Notifications
    /**
     * Notification subscribe / allow permission
     */
    SUBSCRIBE_NOTIFICATION("notification_subscribe"),
    /**
     * Notification unsubscribe / disallow permission
     */
    UNSUBSCRIBE_NOTIFICATION("notification_unsubscribe"),
    /**
     * When the notification is received
     */
    RECEIVE_NOTIFICATION("notification_receive"),
    /**
     * When the notification is dismissed
     */
    DISMISS_NOTIFICATION("notification_dismiss"),
    /**
     * When the notification is shown in foreground
     */
    FOREGROUND_NOTIFICATION("notification_force_ground"),
    /**
     * When the notification is clicked or scanned
     */
    OPEN_NOTIFICATION("notification_open"),

    //App's use
    /**
     * Login event when user log in
     */
    LOG_IN("login"),

    /**
     * Register event when user register
     */
    REGISTER("register"),
    /**
     * User delete your app or disable notification
     */
    REMOVE_APP("app_remove"),
    /**
     * When user open your app
     */
    OPEN_APP("app_open"),
    /**
     * Your app has exception
     */
    APP_CRASH("app_exception"),

    ///Commerce
    /**
     * When user add your product to cart
     */
    ADD_TO_CART("add_to_cart"),
    /**
     * When the number of product in user's cart was changed
     */
    EDIT_CART("edit_cart"),
    /**
     * When user remove a product from cart
     */
    REMOVE_FROM_CART("remove_from_cart"),

    /**
     * When user request to use coupon
     */
    USE_COUPON("use_coupon"),

    /**
     * Checkout is started (display checkout screen)
     */
    CHECK_OUT("checkout"),
    /**
     * When view detail a product
     */
    VIEW_PRODUCT_DETAIL("product_detail_view"),

    /**
     * When user completed checkout
     */
    PURCHASE("purchase"),
    // Screen
    /**
     * Open a screen
     */
    SCREEN_VIEW("screen_view"),

    /**
     * When user click button like or favorite
     */
    ADD_TO_FAVORITE("add_to_favorite"),

    /**
     * When user use search feature
     */
    SEARCH("search"),

    /**
     * Press() event will create a event and track any info what you want
     */
    PRESS("press"),
    /**
     * Track general event
     */
    GENERAL("general")
}
