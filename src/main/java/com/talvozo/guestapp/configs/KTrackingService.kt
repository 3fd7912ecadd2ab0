/*
 * Sends the app's analytics events to the KTracking SDK: login and register, cart, checkout and
 * purchase, product views, search, coupons, notifications and recommendation clicks and views.
 * init must run first, with an activity, to configure the shared KTracking instance, and after
 * that each track method turns an app model into a key/value map and passes it to
 * KTracking.shared.trackEvent. Notification events read their parameters from the deep link's
 * query string, and order models become SDK OrderProduct and ProductExtra arrays through private
 * converters. Two flags held in this singleton limit view_recom events, and screen reloads and
 * activity destruction clear them. Almost every public method catches its own exceptions and
 * prints them, so a tracking failure never reaches the caller.
 */
package com.talvozo.guestapp.configs

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.example.ktrackingsdk.Event
import com.example.ktrackingsdk.KTracking
import com.example.ktrackingsdk.KTrackingKeys
import com.example.ktrackingsdk.OrderType
import com.example.ktrackingsdk.PaymentMethod
import com.example.ktrackingsdk.PurchaseStatus
import com.example.ktrackingsdk.model.OrderProduct
import com.example.ktrackingsdk.model.ProductExtra
import com.google.gson.Gson
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.orders.Adjustment
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CreateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.Extra
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Payment
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.rewards.Coupon
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.toStringOrEmpty

object KTrackingService {

    /**
     * Start false, are set once the first view_recom has been sent, and are cleared by the reload
     * methods and onActivityDestroyed, which lets the event go out again.
     */
    private var viewedRecomProductInHomeScreen = false
    private var viewedRecomProductInOrderScreen = false

    /**
     * Call this when the home screen reloads so that its next recommended-product view is tracked
     * again.
     */
    fun onReloadHomeScreen() {
        viewedRecomProductInHomeScreen = false
    }

    fun onReloadOrderScreen() {
        viewedRecomProductInOrderScreen = false
    }

    /**
     * Configures the SDK from string resources. A System property named ktracking_endpoint, if
     * set, takes the place of the endpoint resource. Any exception is printed and swallowed, so
     * tracking calls that follow may run against an unconfigured SDK.
     */
    fun init(activity: AppCompatActivity) {
        try {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29, so on older
            // devices the SDK gets no lifecycle callbacks through this activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(KTracking.shared)
            }
            KTracking.shared.setLogEnabled(false)
            val context = activity as Context
            KTracking.shared.config(
                context,
                activity.getString(R.string.ktracking_app_id),
                activity.getString(R.string.ktracking_client_id),
                System.getProperty("ktracking_endpoint") ?: activity.getString(R.string.ktracking_endpoint)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears both view_recom flags at once, unlike the reload methods, which each clear only one.
     */
    fun onActivityDestroyed() {
        viewedRecomProductInHomeScreen = false
        viewedRecomProductInOrderScreen = false
    }

    /**
     * Sends SUBSCRIBE_NOTIFICATION when true and UNSUBSCRIBE_NOTIFICATION when false, both with an
     * empty parameter map.
     */
    fun trackSubscribeNotification(enableNotification: Boolean) {
        try {
            if (enableNotification) {
                KTracking.shared.trackEvent(Event.SUBSCRIBE_NOTIFICATION, hashMapOf())
            } else {
                KTracking.shared.trackEvent(Event.UNSUBSCRIBE_NOTIFICATION, hashMapOf())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Sends the UTM and campaign parameters found in the deep link along with the notification event
    private fun extractDeepLinkSendTrackingNotification(
        deepLink: String,
        event: Event,
        eventCode: String = ""
    ) {
        val params = hashMapOf<String, Any>()
        extractParam(deepLink, "utm_source")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "utm_campaign")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "utm_medium")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "action_id")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "krb_cj_id")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "krb_channel")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "krb_campaign")?.let { param ->
            params[param.first] = param.second
        }
        extractParam(deepLink, "krb_campaign_id")?.let { param ->
            params[param.first] = param.second
        }
        // A non-empty eventCode overrides the event argument: the call is sent as Event.GENERAL
        // with that code. Otherwise the given event is sent unchanged.
        if (eventCode.isNotEmpty()) {
            KTracking.shared.trackEvent(Event.GENERAL, params, eventCode)
        } else {
            KTracking.shared.trackEvent(event, params)
        }
    }

    /**
     * Returns the key paired with its decoded query value, or null when the key is absent. A URI
     * that cannot supply query parameters makes getQueryParameter throw, and that is also turned
     * into null.
     */
    private fun extractParam(deepLink: String, key: String): Pair<String, String>? {
        try {
            if (Uri.parse(deepLink).getQueryParameter(key) != null) {
                val value = Uri.parse(deepLink).getQueryParameter(key)!!
                return Pair(key, value)
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun trackClickNotification(deepLink: String) {
        try {
            // Event.GENERAL is sent with the code notification_click, so the event argument is
            // never the one used here.
            extractDeepLinkSendTrackingNotification(deepLink, Event.GENERAL, "notification_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackDismissNotification(notificationPayload: NotificationPayload) {
        // Parameter deeplink is from notificationPayload.deeplink (notification message received)
        try {
            // A payload with no deeplink sends no event at all.
            notificationPayload.deeplink?.let { deepLink ->
                extractDeepLinkSendTrackingNotification(deepLink, Event.DISMISS_NOTIFICATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackOpenNotification(notificationMessage: NotificationPayload) {
        // Parameter deeplink is from notificationPayload.deeplink (notification message received)
        try {
            notificationMessage.deeplink?.let { deepLink ->
                extractDeepLinkSendTrackingNotification(deepLink, Event.OPEN_NOTIFICATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackReceiveNotification(
        notificationMessage: NotificationPayload
    ) {
        // Parameter deeplink is from notificationPayload.deeplink (notification message received)
        try {
            // Logs the whole payload as JSON before anything is tracked, so it is logged even when
            // there is no deeplink.
            log("notificationMessage: ${Gson().toJson(notificationMessage)}")
            notificationMessage.deeplink?.let { deepLink ->
                extractDeepLinkSendTrackingNotification(
                    deepLink,
                    Event.RECEIVE_NOTIFICATION
                )
            }
        } catch (e: Exception) {
            log("${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * The barcode is passed through as the SDK user id, without any check for empty values.
     */
    fun setUserId(barcode: String) {
        try {
            KTracking.shared.setUserId(barcode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackLogin(userId: String?) {
        try {
            log("userId: $userId")
            // A null or empty id skips both calls, so the SDK user id stays as it was and no
            // LOG_IN event is sent.
            if (!userId.isNullOrEmpty()) {
                KTracking.shared.setUserId(userId)
                KTracking.shared.trackEvent(
                    Event.LOG_IN,
                    hashMapOf(KTrackingKeys.USER_ID.raw to userId)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackRegister(userId: String?) {
        try {
            log("userId: $userId")
            // Same guard as trackLogin: the user id is set before REGISTER is sent, so the event
            // carries the new identity.
            if (!userId.isNullOrEmpty()) {
                KTracking.shared.setUserId(userId)
                KTracking.shared.trackEvent(
                    Event.REGISTER,
                    hashMapOf(KTrackingKeys.USER_ID.raw to userId)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the order ref as PROCESS. trackPurchase later reports the outcome for the same ref.
     */
    fun trackProcessPurchase(ref: String) {
        try {
            KTracking.shared.trackEvent(
                Event.PURCHASE,
                hashMapOf(
                    KTrackingKeys.ORDER_ID.raw to ref,
                    KTrackingKeys.PURCHASE_STATUS.raw to PurchaseStatus.PROCESS
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPurchase(ref: String, status: Int?) {
        // Status 0 is tracked as a failed purchase, 1 as a successful one; other values are ignored
        log("send tracking: $ref - $status")
        try {
            when (status) {
                0 -> {
                    KTracking.shared.trackEvent(
                        Event.PURCHASE,
                        hashMapOf(
                            KTrackingKeys.ORDER_ID.raw to ref,
                            KTrackingKeys.PURCHASE_STATUS.raw to PurchaseStatus.FAIL
                        )
                    )
                }

                1 -> {
                    KTracking.shared.trackEvent(
                        Event.PURCHASE,
                        hashMapOf(
                            KTrackingKeys.ORDER_ID.raw to ref,
                            KTrackingKeys.PURCHASE_STATUS.raw to PurchaseStatus.SUCCESS
                        )
                    )
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one CHECK_OUT event from the request and the response. The order id and total come
     * from the response, while shipping type, the first payment, the coupon and the lines come
     * from the request.
     */
    fun trackCheckout(
        calculateOrderResponse: CreateOrderResponse,
        calculateOrderRequest: CalculateOrderRequest
    ) {
        try {
            // Both bill id keys are always sent as empty strings. A null total becomes 0f, and
            // when there are no payments, convertPaymentMethod receives null.
            KTracking.shared.trackEvent(
                Event.CHECK_OUT,
                hashMapOf(
                    KTrackingKeys.ORDER_ID.raw to calculateOrderResponse.ref,
                    KTrackingKeys.ORDER_TYPE.raw to convertOrderType(calculateOrderRequest.shippingType),
                    KTrackingKeys.PAYMENT_METHOD.raw to convertPaymentMethod(calculateOrderRequest.payments.firstOrNull()),
                    KTrackingKeys.REFERRAL_BILL_ID.raw to "",
                    KTrackingKeys.BILL_ID.raw to "",
                    KTrackingKeys.COUPON.raw to calculateOrderRequest.couponCode.toStringOrEmpty(),
                    KTrackingKeys.AMOUNT.raw to (calculateOrderResponse.total?.toFloat() ?: 0f),
                    KTrackingKeys.PRODUCTS.raw to convertOrderLinesToProducts(calculateOrderRequest.orderLines)
                )
            )
        } catch (e: Exception) {
            log("${e.message}")
            e.printStackTrace()
        }
    }

    private fun convertOrderLinesToProducts(orderlines: ArrayList<OrderLine>?): Array<OrderProduct> {
        val resultList = arrayListOf<OrderProduct>()
        orderlines?.forEach { orderLine ->
            log("orderline: ${orderLine.name}")
            resultList.add(
                OrderProduct(
                    orderLine.id.toStringOrEmpty(),
                    orderLine.price?.toFloat(),
                    orderLine.basePrice?.toFloat(),
                    null
                )
            )
            orderLine.extra.forEach { extra ->
                log("extra: ${extra.name}")
                resultList.add(
                    OrderProduct(
                        extra.id.toString(),
                        extra.price?.toFloat(),
                        null,
                        orderLine.id
                    )
                )
            }
        }
        return resultList.toTypedArray()
    }

    private fun getCouponFromOrder(adjustments: List<Adjustment>?): String {
        return adjustments?.firstOrNull { it.id == "coupon" }?.name ?: ""
    }

    /**
     * Null or unrecognised shipping types fall back to DELIVERY. USEATSTORE and TABLE both map to
     * TRY_ON.
     */
    private fun convertOrderType(orderType: String?) = when (orderType) {
        ShippingType.DELI -> {
            OrderType.DELIVERY
        }

        ShippingType.PICKUP -> {
            OrderType.PICK_UP
        }

        ShippingType.USEATSTORE -> {
            OrderType.TRY_ON
        }

        ShippingType.TABLE -> {
            OrderType.TRY_ON
        }

        else -> {
            OrderType.DELIVERY
        }
    }

    /**
     * With a null payment, payment?.method is null, and so is every branch value payment?.X. null
     * == null matches the first branch, so the result is AIR_PAY, the same as the else branch.
     */
    private fun convertPaymentMethod(payment: Payment?) = when (payment?.method) {
        payment?.RENREREN -> {
            PaymentMethod.AIR_PAY
        }

        payment?.MOMO -> {
            PaymentMethod.MOMO
        }

        payment?.ZALOPAY -> {
            PaymentMethod.ZALO_PAY
        }

        payment?.ONETWOTHREEPAY -> {
            PaymentMethod.TRANSFER_BACK_ACCOUNT
        }

        payment?.VNPAY -> {
            PaymentMethod.VISA_MASTER
        }

        payment?.COD -> {
            PaymentMethod.COD
        }

        else -> {
            PaymentMethod.AIR_PAY
        }
    }

    /**
     * Null prices are sent as 0f. The quantity is passed as it stands.
     */
    fun trackAddToCart(orderline: OrderLine) {
        try {
            KTracking.shared.trackEvent(
                Event.ADD_TO_CART,
                hashMapOf(
                    KTrackingKeys.PRODUCT_ID.raw to orderline.id.toStringOrEmpty(),
                    KTrackingKeys.QUANTITY.raw to orderline.quantity,
                    KTrackingKeys.PRICE.raw to (orderline.price?.toFloat() ?: 0f),
                    KTrackingKeys.ORIGINAL_PRICE.raw to (orderline.basePrice?.toFloat() ?: 0f),
                    KTrackingKeys.PRODUCT_EXTRA.raw to convertOrderlinesToProductExtras(orderline.extra)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each extra is sent with its price in both price positions, 0f when that price is null, and
     * with a fixed quantity of 1, whatever the line's quantity.
     */
    private fun convertOrderlinesToProductExtras(extras: ArrayList<Extra>): Array<ProductExtra> {
        val resultList = arrayListOf<ProductExtra>()
        for (extra in extras) {
            resultList.add(
                ProductExtra(
                    extra.id.toString(),
                    extra.code.toStringOrEmpty(),
                    extra.price?.toFloat() ?: 0f,
                    extra.price?.toFloat() ?: 0f,
                    1
                )
            )
        }

        return resultList.toTypedArray()
    }

    /**
     * Unlike trackAddToCart, this sends no price fields, only the id, the quantity and the extras.
     */
    fun trackRemoveItemCart(orderLine: OrderLine) {
        try {
            KTracking.shared.trackEvent(
                Event.REMOVE_FROM_CART,
                hashMapOf(
                    KTrackingKeys.PRODUCT_ID.raw to orderLine.id.toStringOrEmpty(),
                    KTrackingKeys.QUANTITY.raw to orderLine.quantity,
                    KTrackingKeys.PRODUCT_EXTRA.raw to convertOrderlinesToProductExtras(orderLine.extra)
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The screen name string is sent as it is given, without any check.
     */
    fun trackViewScreen(it: String) {
        try {
            KTracking.shared.trackEvent(
                Event.SCREEN_VIEW,
                hashMapOf(KTrackingKeys.SCREEN_NAME.raw to it)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The values are placed in a map typed String to Any, so id and prices are sent in their own
     * types with no conversion to float.
     */
    fun trackViewProductDetail(product: Product) {
        try {
            val params = hashMapOf<String, Any>()
            params[KTrackingKeys.PRODUCT_ID.raw] = product.id
            params[KTrackingKeys.PRICE.raw] = product.price
            params[KTrackingKeys.ORIGINAL_PRICE.raw] = product.basePrice
            KTracking.shared.trackEvent(
                Event.VIEW_PRODUCT_DETAIL,
                params
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun trackAddToFavourite(product: Product) {
        try {
            KTracking.shared.trackEvent(
                Event.ADD_TO_FAVORITE,
                hashMapOf(
                    KTrackingKeys.PRODUCT_ID.raw to product.id,
                    KTrackingKeys.PRICE.raw to product.price,
                    KTrackingKeys.ORIGINAL_PRICE.raw to product.basePrice
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun trackSearchTerm(query: String) {
        try {
            KTracking.shared.trackEvent(
                Event.SEARCH,
                hashMapOf(KTrackingKeys.SEARCH_TERM.raw to query)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null barcode is sent as an empty coupon string instead of being skipped.
     */
    fun trackUseCoupon(coupon: Coupon) {
        try {
            KTracking.shared.trackEvent(
                Event.USE_COUPON,
                hashMapOf(KTrackingKeys.COUPON.raw to coupon.barcode.toStringOrEmpty())
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position is 1-based: index 2 in the list is sent as position 3.
     */
    fun trackSelectARecomItem(index: Int, product: RecommendedProduct) {
        // recom_id is product.recommended_id
        // position is position of product item in the list
        // product_id is product.id (id of product item clicked on)
        try {
            KTracking.shared.trackEvent(
                Event.GENERAL, hashMapOf(
                    "recom_id" to product.recommendedId.toStringOrEmpty(),
                    "position" to index + 1,
                    "product_id" to product.id.toStringOrEmpty()
                ), "click_recom"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun trackViewARecomItemInHomeScreen(productData: Product) {
        // Each flag lets view_recom be sent once until the matching screen reloads
        // recom_id is productData.recommended_id
        // product_id is productData.id
        if (!viewedRecomProductInHomeScreen) {
            // The flag is set before the send is attempted, so a send that throws still counts as
            // done until the next reset.
            viewedRecomProductInHomeScreen = true
            try {
                KTracking.shared.trackEvent(
                    Event.GENERAL, hashMapOf(
                        "recom_id" to productData.recommendedId.toStringOrEmpty(),
                        "product_id" to productData.id.toStringOrEmpty()
                    ), "view_recom"
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This second check runs on every call, on its own terms, so one call after both flags are
        // cleared sends view_recom twice and sets both flags.
        if (!viewedRecomProductInOrderScreen) {
            viewedRecomProductInOrderScreen = true
            try {
                KTracking.shared.trackEvent(
                    Event.GENERAL, hashMapOf(
                        "recom_id" to productData.recommendedId.toStringOrEmpty(),
                        "product_id" to productData.id.toStringOrEmpty()
                    ), "view_recom"
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Overload for Product with a nullable index: a non-null index is sent 1-based (0 becomes 1),
     * and a null index sends an empty string as the position.
     */
    fun trackSelectARecomItem(index: Int?, product: Product) {
        // recom_id is product.recommended_id
        // position is position of product item in the list
        // product_id is product.id (id of product item clicked on)
        try {
            KTracking.shared.trackEvent(
                Event.GENERAL, hashMapOf(
                    "recom_id" to product.recommendedId.toStringOrEmpty(),
                    "position" to (index?.plus(1) ?: ""),
                    "product_id" to product.id.toStringOrEmpty()
                ), "click_recom"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
