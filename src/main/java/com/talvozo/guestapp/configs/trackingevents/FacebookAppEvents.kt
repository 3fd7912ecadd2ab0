/*
 * Sends analytics events to the Facebook App Events SDK through one AppEventsLogger built from the
 * constructor's Context. Each method packs values from menu, order or product models, or plain
 * arguments, into a Bundle with bundleOf and passes it to logEvent under either an SDK constant
 * name or a custom string. activate registers the Application through a static SDK call and does
 * not use the logger instance. The methods taking name, price and category arguments also write
 * their values to Logcat at error level under the tag facebook_tracking before sending.
 */
package com.talvozo.guestapp.configs.trackingevents

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.talvozo.guestapp.services.api.model.orders.CreateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Product

class FacebookAppEvents(context: Context) {
    /**
     * Created once per instance and shared by every logging method.
     */
    private val fbAppEventsLogger = AppEventsLogger.newLogger(context)

    fun logViewHome() {
        fbAppEventsLogger.logEvent("View_Home")
    }

    fun activate(application: Application){
        AppEventsLogger.activateApp(application)
    }

    fun logViewMenu(menu: List<Menu>) {
        val products = arrayListOf<Product>()
        // Flattens the products of every category, so two categories holding 3 and 4 products send
        // qtyCatsInMenu 2 and NUM_ITEMS 7.
        menu.forEach { products.addAll(it.products) }
        val parameters = bundleOf(
            "qtyCatsInMenu" to menu.size,
            "NUM_ITEMS" to products.size
        )
        fbAppEventsLogger.logEvent("View_Menu", parameters)
    }

    fun logViewContent(orderLine: OrderLine, product: Product) {
        // The currency is fixed to VND whatever the product carries.
        val parameters = bundleOf(
            "fb_content_type" to orderLine.id,
            "fb_content_id" to orderLine.id,
            "fb_description" to product.description,
            "PRICE" to product.price,
            "CURRENCY" to "VND",
            "CONTENT_CATEGORY" to product.categoryName
        )

        fbAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, parameters)
    }

    fun logAddToCart(orderLine: Order) {
        // A null line price counts as 0, so prices 50000, null and 30000 give PRICE 80000; the
        // joins below use joinToString's default ", " separator.
        var totalSpend = 0
        orderLine.orderLines.forEach {
            totalSpend += it.price ?: 0
        }

        val parameters = bundleOf(
            "fb_content_type" to orderLine.orderLines.joinToString { it.name.toString() },
            "fb_content_id" to orderLine.orderLines.joinToString { it.id.toString() },
            "fb_num_items" to orderLine.orderLines.size,
            "PRICE" to totalSpend
        )

        fbAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, parameters)
    }

    fun logInitialCheckout(orderLine: CreateOrderResponse) {
        // Entries with id "coupon" are left out only of fb_num_items; they still appear in the
        // joined names, ids and descriptions and their price is added into PRICE.
        val realOrderLines = orderLine.adjustments?.filter { it.id != "coupon" }
        val totalSpend = orderLine.adjustments?.sumOf { it.price ?: 0 }
        // Empty string when there is no coupon entry or adjustments is null, whereas the other
        // adjustment-based values stay null in the bundle in that case.
        val couponUsed = orderLine.adjustments?.firstOrNull { it.id == "coupon" }?.name ?: ""

        // CONTENT_NAME is taken from orderlines, while the other joined values come from
        // adjustments.
        val parameters = bundleOf(
            "fb_content_type" to orderLine.adjustments?.joinToString(
                ", "
            ) { it.name.toString() },
            "fb_content_id" to orderLine.adjustments?.joinToString(
                ", "
            ) { it.id.toString() },
            "fb_num_items" to realOrderLines?.size,
            "fb_description" to orderLine.adjustments?.joinToString(
                ", "
            ) { it.description.toString() },
            "PRICE" to totalSpend,
            "CURRENT_PRICE" to  orderLine.afterDiscount,
            "COUPON_USED" to couponUsed,
            "CONTENT_NAME" to orderLine.orderlines?.joinToString(
                ", "
            ) { it.name.toString() },
            AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE to "1"
        )

        fbAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, parameters)
    }

    fun logPurchase(createOrderResponse: CreateOrderResponse) {
        // The same coupon filter, applied to orderlines, affects only the item count; content type
        // and id still join every line.
        val realOrderLines = createOrderResponse.orderlines?.filter { it.id != "coupon" }

        // The value to sum is afterDiscount and the order id is the response's ref.
        val parameters = bundleOf(
            AppEventsConstants.EVENT_PARAM_ORDER_ID to createOrderResponse.ref,
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to createOrderResponse.orderlines?.joinToString(
                ", "
            ) { it.name.toString() },
            AppEventsConstants.EVENT_PARAM_CONTENT_ID to createOrderResponse.orderlines?.joinToString(
                ", "
            ) { it.id.toString() },
            AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM to createOrderResponse.afterDiscount,
            AppEventsConstants.EVENT_PARAM_NUM_ITEMS to realOrderLines?.size,
            "CURRENCY" to "VND"
        )

        fbAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, parameters)
    }

    fun logViewPage(namePage: String){
        val parameters = bundleOf(
            "Content" to namePage
        )
        // Written to Logcat at error level before the event is sent.
        Log.e("facebook_tracking","[logViewPage]: $namePage")
        fbAppEventsLogger.logEvent("PageView", parameters)
    }

    /**
     * The keys Content, Content_price and Cate_name are shared by this and the four methods below,
     * so reports can group them by the same parameter names.
     */
    fun logViewProduct(nameProduct: String, price: Int, nameCategory: String){
        val parameters = bundleOf(
            "Content" to nameProduct,
            "Content_price" to price,
            "Cate_name" to nameCategory
        )
        Log.e("facebook_tracking","[logViewProduct] nameProduct: $nameProduct, price: $price, nameCategory: $nameCategory")
        fbAppEventsLogger.logEvent("View_Product", parameters)
    }

    fun logAddToWishList(nameProduct: String, price: Int, nameCategory: String){
        val parameters = bundleOf(
            "Content" to nameProduct,
            "Content_price" to price,
            "Cate_name" to nameCategory
        )
        Log.e("facebook_tracking","[logAddToWishList] nameProduct: nameProduct: $nameProduct, price: $price, nameCategory: $nameCategory")
        fbAppEventsLogger.logEvent("Add_to_wishlist", parameters)
    }

    /**
     * Overload of logAddToCart for single products; it sends the custom Add_to_cart event, not the
     * SDK added-to-cart event sent by the Order overload.
     */
    fun logAddToCart(nameProduct: String, price: Int, quantity: Int, nameCategory: String){
        val parameters = bundleOf(
            "Cate_name" to nameCategory,
            "Content" to nameProduct,
            "Num_items" to quantity,
            "Content_price" to price,
        )
        Log.e("facebook_tracking","[logAddToCart] nameProduct: nameProduct: $nameProduct, price: $price, quantity: $quantity, nameCategory: $nameCategory")
        fbAppEventsLogger.logEvent("Add_to_cart", parameters)
    }

    /**
     * Custom Initiated_checkout event, separate from the SDK initiated-checkout event sent by
     * logInitialCheckout.
     */
    fun logInitiatedCheckout(nameProduct: String, price: Int, quantity: Int, nameCategory: String) {
        val parameters = bundleOf(
            "Content" to nameProduct,
            "Content_price" to price,
            "Num_items" to quantity,
            "Cate_name" to nameCategory
        )
        Log.e("facebook_tracking","[logInitiatedCheckout] nameProduct: $nameProduct, price: $price, quantity: $quantity, nameCategory: $nameCategory")
        fbAppEventsLogger.logEvent("Initiated_checkout", parameters)
    }

    /**
     * Custom Purchased event carrying no order id or value to sum, unlike logPurchase.
     */
    fun logPurchased(nameProduct: String, price: Int, quantity: Int, nameCategory: String){
        val parameters = bundleOf(
            "Content" to nameProduct,
            "Content_price" to price,
            "Num_items" to quantity,
            "Cate_name" to nameCategory
        )
        Log.e("facebook_tracking","[logPurchased] nameProduct: $nameProduct, price: $price, quantity: $quantity, nameCategory: $nameCategory")
        fbAppEventsLogger.logEvent("Purchased", parameters)
    }
}
