/*
 * Collects analytics events from an Android app. Each event's data is checked against the keys
 * that event type requires, then extended with device, session and user fields and handed to a
 * Networking instance. A KTracking instance must receive config before trackEvent, or trackEvent
 * throws; the chainable setters can be called at any time. trackEvent runs validateParams, which
 * returns either a normalized copy or the caller's own map, then adds the common fields and pushes
 * the result. Session ids are created on the first tracked event and replaced from the activity
 * lifecycle callbacks when the app stays paused long enough.
 */
package com.example.ktrackingsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.example.ktrackingsdk.model.OrderProduct
import com.example.ktrackingsdk.model.ProductExtra
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * All configuration and session state lives in mutable fields of the instance. The lifecycle
 * overrides below only take effect once the instance is registered as the Application's activity
 * lifecycle callbacks.
 */
class KTracking: Application.ActivityLifecycleCallbacks {
    /**
     * Set together with networking in config, so it is non-null whenever trackEvent gets past its
     * configuration check. It is used only to read the device ANDROID_ID.
     */
    private var appContext: Context? = null
    // apiKey, endpoint, networking
    var apiKey: String? = null
        /**
         * apiKey, clientId and endpoint can be read from outside but only config writes them. They
         * are passed to the Networking constructor at config time, so changing them takes another
         * config call.
         */
        private set
    var clientId: String? = null
        private set
    var endpoint: String? = null
        private set

    /**
     * Sent as the platform field of every tracked event.
     */
    val kPlatform: String = "android"
    /**
     * Rebuilt on every config call. trackEvent treats null as not configured.
     */
    private var networking: Networking? = null

    /**
     * Can be called again to reconfigure. Each call overwrites the stored values and builds a
     * fresh Networking, so later events go through the new one. The arguments are not checked
     * here.
     */
    fun config(context: Context, apiKey: String, clientId: String, endpoint: String) {
        log("Config context kTracking")
        this.appContext = context
        this.apiKey = apiKey
        this.endpoint = endpoint
        this.clientId = clientId
        this.networking = Networking(endpoint, apiKey, clientId)
    }

    // Config Log enabled
    var logEnabled = false
        /**
         * Gates every call to log. While false, dropped events and missing-parameter warnings
         * leave no trace at all.
         */
        private set

    /**
     * Returns this so setters chain, for example
     * KTracking.shared.setLogEnabled(true).setUserId("u1").
     */
    fun setLogEnabled(isEnabled: Boolean): KTracking {
        logEnabled = isEnabled
        return  this
    }

    // Config userId
    var userId: String? = null
        /**
         * When non-null it is attached as user_id to every event, and passing null to setUserId
         * stops that. It is separate from any user id key inside an event's data.
         */
        private set

    fun setUserId(_userId: String?): KTracking {
        userId = _userId
        return  this
    }

    // lastEnterBackgroundEvent, terminatedSessionDurationInSeconds, currentSession
    private var lastEnterBackgroundEvent: Date? = null

    /**
     * Terminated session duration in seconds, default 1800 = 30 minutes
     */
    var terminatedSessionDurationInSeconds = 1800
        private set

    /**
     * Compared in onActivityResumed against whole seconds spent paused. A value of 0 or below
     * makes every resume after a pause start a new session.
     */
    fun setTerminatedSessionDurationInSeconds(duration: Int): KTracking {
        terminatedSessionDurationInSeconds = duration
        return this
    }

    /**
     * Sent as the version field of every event.
     */
    val version = "1.0.1"
    /**
     * Created by the first trackEvent call, or by onActivityResumed after a long enough pause. It
     * is copied into the session_id field of each event.
     */
    private var currentSession: String? = null

    private val trackingId: String = UUID.randomUUID().toString()

    /**
     * Takes the first four characters of a random UUID and appends the current epoch milliseconds.
     * For example, prefix "3fa8" and time 1234567890123 give "3fa81234567890123". Uniqueness rests
     * on the millisecond time plus 16 random bits.
     */
    private fun generateSessionId(): String {
        return "${UUID.randomUUID().toString().substring(0, 4)}${System.currentTimeMillis()}"
    }

    /**
     * Throws a plain Exception when config has not run. An event whose required data is missing or
     * has the wrong type is dropped with only a log line, so the caller gets no error for it. For
     * event types whose validation returns data unchanged (GENERAL, the notification events,
     * REMOVE_APP, APP_CRASH), the common fields below are written into the caller's own HashMap.
     */
    fun trackEvent(event: Event, data: HashMap<String, Any>, eventCode: String = "") {
        if (apiKey == null || clientId == null || networking == null) {
            throw Exception("Missing configuration. Make sure `KTracking.config` method has been called")
        }

        // Lazy session start: the first event gets a fresh id, which stays until onActivityResumed
        // replaces it.
        if (currentSession == null) {
            currentSession = generateSessionId()
        }

        val params = validateParams(event, data)
        if (params == null) {
            log("[WARNING] Track event ${event.code} failed")
        } else {
            // mutableParam is the same map object as params, not a copy, so every field added
            // below is part of what pushEvent receives.
            val mutableParam: MutableMap<String, Any> = params
            // The device's ANDROID_ID is read on every call and sent as tracking_id.
            val androidId =
                Settings.Secure.getString(appContext?.contentResolver, Settings.Secure.ANDROID_ID)
            // The common fields are written after validation, so they overwrite any data entry
            // with the same key. For instance, a caller-supplied platform value is replaced by
            // android.
            mutableParam["tracking_id"] = androidId
            mutableParam["session_id"] = currentSession.toString()
            mutableParam["platform"] = this.kPlatform
            mutableParam["version"] = this.version
            mutableParam["device_name"] = Build.MODEL
            if (userId != null) {
                mutableParam["user_id"] = userId.toString()
            }
            // GENERAL events take their code from the eventCode argument, which defaults to empty.
            // Every other event uses its own enum code and ignores eventCode.
            mutableParam["code"] =
                if (event == Event.GENERAL) eventCode else event.code
            // Time of this call, formatted by the Date.UTCString extension.
            mutableParam["created_at"] = Date().UTCString()

            // When logging is on, the log shows the enriched map, including device and user
            // fields.
            log("Track event ${event.code} with params ${params.toString()}")
            networking?.pushEvent(event, params)
            return
        }
    }

    /**
     * Returns null to reject an event, otherwise the map to send. Required keys must hold the
     * exact expected type: a product id given as the Int 42 fails the as? String cast, and the
     * event is dropped. Branches that check keys copy data into a new HashMap and rewrite the
     * known keys in normalized form. Pass-through branches return the caller's map itself.
     */
    private fun validateParams(event: Event, data: HashMap<String, Any>): HashMap<String, Any>? {
        when (event) {
            Event.GENERAL -> {
                // Free-form events are not checked, and the caller's map is returned as is.
                return data
            }
            Event.OPEN_APP -> {
                // Both keys are optional here. A missing or non-string value is still written
                // back, as the text "null" that toString gives for a null.
                val screenName: String? = data[KTrackingKeys.SCREEN_NAME.raw] as? String
                val url: String? = data[KTrackingKeys.URL.raw] as? String

                // The copy keeps every other caller key and only replaces the keys set below.
                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.SCREEN_NAME.raw] = screenName.toString()
                mutableData[KTrackingKeys.URL.raw] = url.toString()
                return mutableData
            }
            Event.LOG_IN -> {
                val userId: String? = data[KTrackingKeys.USER_ID.raw] as? String
                // LOG_IN needs a string user id inside data. The userId property set through
                // setUserId does not satisfy this check.
                if (userId == null) {
                    log("Track event ${event.code} missing params")
                    return null
                }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.USER_ID.raw] = userId
                return mutableData
            }
            Event.REGISTER -> {
                val userId: String? = data[KTrackingKeys.USER_ID.raw] as? String
                if (userId == null) {
                    log("Track event ${event.code} missing params")
                    return null
                }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.USER_ID.raw] = userId
                return mutableData
            }
            Event.ADD_TO_CART -> {
                // Mandatory
                val productId: String? = data[KTrackingKeys.PRODUCT_ID.raw] as? String
                // Missing required keys are gathered into a list so the log names all of them at
                // once.
                val missingParam = mutableListOf<String>()
                if (productId == null) {
                    missingParam.add(KTrackingKeys.PRODUCT_ID.raw )
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val quantity: Int? = (data[KTrackingKeys.QUANTITY.raw] as? Number)?.toInt()
                // Numeric options accept any Number and convert it, so an Int 10 becomes 10.0 and
                // a quantity of 2.7 becomes 2. A value of another type counts as absent, and the
                // copy then keeps the caller's original value unchanged.
                val price: Double? = (data[KTrackingKeys.PRICE.raw] as? Number)?.toDouble()
                val originalPrice: Double? =
                    (data[KTrackingKeys.ORIGINAL_PRICE.raw] as? Number)?.toDouble()
                val extra = data[KTrackingKeys.PRODUCT_EXTRA.raw]
                // Only a real Array whose element type is ProductExtra passes isArrayOf. A List of
                // ProductExtra, or an Array<Any> holding ProductExtra items, fails and becomes an
                // empty list in the output.
                val productExtra: ArrayList<ProductExtra> =
                    if (extra is Array<*> && extra.isArrayOf<ProductExtra>()) {
                        (extra as Array<ProductExtra>).toCollection(ArrayList())
                    } else {
                        arrayListOf()
                    }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.PRODUCT_ID.raw] = productId.toString()
                // Always written, so the product extra key is present as an ArrayList even when
                // the caller supplied nothing.
                mutableData[KTrackingKeys.PRODUCT_EXTRA.raw] = productExtra
                if (quantity != null) {
                    mutableData[KTrackingKeys.QUANTITY.raw] = quantity
                }
                if (price != null) {
                    mutableData[KTrackingKeys.PRICE.raw] = price
                }
                if (originalPrice != null) {
                    mutableData[KTrackingKeys.ORIGINAL_PRICE.raw] = originalPrice
                }
                return mutableData
            }
            Event.EDIT_CART -> {
                // Mandatory
                val productId: String? = data[KTrackingKeys.PRODUCT_ID.raw] as? String
                val missingParam = mutableListOf<String>()
                if (productId == null) {
                    missingParam.add(KTrackingKeys.PRODUCT_ID.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val quantity: Int? = (data[KTrackingKeys.QUANTITY.raw] as? Number)?.toInt()
                val extra = data[KTrackingKeys.PRODUCT_EXTRA.raw]
                val productExtra: ArrayList<ProductExtra> =
                    if (extra is Array<*> && extra.isArrayOf<ProductExtra>()) {
                        (extra as Array<ProductExtra>).toCollection(ArrayList())
                    } else {
                        arrayListOf()
                    }

                // Same normalization as ADD_TO_CART but without price fields. A price passed with
                // this event is kept exactly as given, through the copy.
                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.PRODUCT_ID.raw] = productId.toString()
                mutableData[KTrackingKeys.PRODUCT_EXTRA.raw] = productExtra
                if (quantity != null) {
                    mutableData[KTrackingKeys.QUANTITY.raw] = quantity
                }
                return mutableData
            }
            Event.REMOVE_FROM_CART -> {
                // Mandatory
                val productId: String? = data[KTrackingKeys.PRODUCT_ID.raw] as? String
                val missingParam = mutableListOf<String>()
                if (productId == null) {
                    missingParam.add(KTrackingKeys.PRODUCT_ID.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val extra = data[KTrackingKeys.PRODUCT_EXTRA.raw]
                val productExtra: ArrayList<ProductExtra> =
                    if (extra is Array<*> && extra.isArrayOf<ProductExtra>()) {
                        (extra as Array<ProductExtra>).toCollection(ArrayList())
                    } else {
                        arrayListOf()
                    }

                // Only the product id and extras are normalized here. Any quantity or price in
                // data passes through unchanged.
                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.PRODUCT_ID.raw] = productId.toString()
                mutableData[KTrackingKeys.PRODUCT_EXTRA.raw] = productExtra
                return mutableData
            }
            // Subscription events pass through without checks.
            Event.SUBSCRIBE_NOTIFICATION -> {
                return data
            }
            Event.UNSUBSCRIBE_NOTIFICATION -> {
                return data
            }
            Event.USE_COUPON -> {
                // Mandatory
                val coupon: String? = data[KTrackingKeys.COUPON.raw] as? String
                val missingParam = mutableListOf<String>()
                if (coupon == null) {
                    missingParam.add(KTrackingKeys.COUPON.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val orderId: String? = data[KTrackingKeys.ORDER_ID.raw] as? String

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.COUPON.raw] = coupon.toString()
                // The optional order id is always written. When it is absent or not a string, it
                // becomes the text "null".
                mutableData[KTrackingKeys.ORDER_ID.raw] = orderId.toString()
                return mutableData
            }
            Event.CHECK_OUT -> {
                // Mandatory
                val missingParam = mutableListOf<String>()
                val orderId: String? = data[KTrackingKeys.ORDER_ID.raw] as? String
                if (orderId == null) {
                    missingParam.add(KTrackingKeys.ORDER_ID.raw)
                }

                // Order type and payment method must be the enum objects themselves. A plain
                // string fails the cast and is reported as missing.
                val orderType: OrderType? = data[KTrackingKeys.ORDER_TYPE.raw] as? OrderType
                if (orderType == null) {
                    missingParam.add(KTrackingKeys.ORDER_TYPE.raw)
                }

                val paymentMethod: PaymentMethod? = data[KTrackingKeys.PAYMENT_METHOD.raw] as? PaymentMethod
                if (paymentMethod == null) {
                    missingParam.add(KTrackingKeys.PAYMENT_METHOD.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val referralBillId: String? = data[KTrackingKeys.REFERRAL_BILL_ID.raw] as? String
                val billId: String? = data[KTrackingKeys.BILL_ID.raw] as? String
                val coupon: String? = data[KTrackingKeys.COUPON.raw] as? String
                // Any Number is narrowed to Float, so a Double 19.99 is stored at single
                // precision.
                val amount: Float? = (data[KTrackingKeys.AMOUNT.raw] as? Number)?.toFloat()
                val productsValue = data[KTrackingKeys.PRODUCTS.raw]
                val products: ArrayList<OrderProduct> =
                    if (productsValue is Array<*> && productsValue.isArrayOf<OrderProduct>()) {
                        (productsValue as Array<OrderProduct>).toCollection(ArrayList())
                    } else {
                        arrayListOf()
                    }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.ORDER_ID.raw] = orderId.toString()
                // Both values are non-null here, because a null in either would have returned
                // earlier. The enums are replaced by their raw values for sending.
                mutableData[KTrackingKeys.ORDER_TYPE.raw] = orderType!!.raw
                mutableData[KTrackingKeys.PAYMENT_METHOD.raw] = paymentMethod!!.raw
                mutableData[KTrackingKeys.REFERRAL_BILL_ID.raw] = referralBillId.toString()
                mutableData[KTrackingKeys.BILL_ID.raw] = billId.toString()
                mutableData[KTrackingKeys.COUPON.raw] = coupon.toString()
                // Uses the same array rule as the product extras: a List of OrderProduct ends up
                // as an empty list.
                mutableData[KTrackingKeys.PRODUCTS.raw] = products
                if (amount != null) {
                    mutableData[KTrackingKeys.AMOUNT.raw] = amount
                }
                return mutableData
            }
            Event.VIEW_PRODUCT_DETAIL -> {
                // Mandatory
                val productId: String? = data[KTrackingKeys.PRODUCT_ID.raw] as? String
                val missingParam = mutableListOf<String>()
                if (productId == null) {
                    missingParam.add(KTrackingKeys.PRODUCT_ID.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val url: String? = data[KTrackingKeys.URL.raw] as? String
                val price: Double? = (data[KTrackingKeys.PRICE.raw] as? Number)?.toDouble()
                val originalPrice: Double? = (data[KTrackingKeys.ORIGINAL_PRICE.raw] as? Number)?.toDouble()

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.PRODUCT_ID.raw] = productId.toString()
                mutableData[KTrackingKeys.URL.raw] = url.toString()
                if (price != null) {
                    mutableData[KTrackingKeys.PRICE.raw] = price
                }
                if (originalPrice != null) {
                    mutableData[KTrackingKeys.ORIGINAL_PRICE.raw] = originalPrice
                }

                return mutableData
            }
            Event.PURCHASE -> {
                // Mandatory
                val missingParam = mutableListOf<String>()
                val orderId: String? = data[KTrackingKeys.ORDER_ID.raw] as? String
                if (orderId == null) {
                    missingParam.add(KTrackingKeys.ORDER_ID.raw)
                }

                // Must be the PurchaseStatus enum object. It is sent below as its raw value.
                val purchaseStatus: PurchaseStatus? = data[KTrackingKeys.PURCHASE_STATUS.raw] as? PurchaseStatus
                if (purchaseStatus == null) {
                    missingParam.add(KTrackingKeys.PURCHASE_STATUS.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.ORDER_ID.raw] = orderId.toString()
                mutableData[KTrackingKeys.PURCHASE_STATUS.raw] = purchaseStatus!!.raw

                return mutableData
            }
            Event.RECEIVE_NOTIFICATION -> {
                return data
            }
            Event.DISMISS_NOTIFICATION -> {
                return data
            }
            Event.FOREGROUND_NOTIFICATION -> {
                return data
            }
            Event.OPEN_NOTIFICATION -> {
                return data
            }
            Event.REMOVE_APP -> {
                return data
            }
            Event.APP_CRASH -> {
                return data
            }
            Event.SCREEN_VIEW -> {
                // Mirrors OPEN_APP: both keys are optional and written back as strings.
                val screenName: String? = data[KTrackingKeys.SCREEN_NAME.raw] as? String
                val url: String? = data[KTrackingKeys.URL.raw] as? String

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.SCREEN_NAME.raw] = screenName.toString()
                mutableData[KTrackingKeys.URL.raw] = url.toString()
                return mutableData
            }
            // Checked the same way as VIEW_PRODUCT_DETAIL: product id required, url written as a
            // string, prices kept only when numeric.
            Event.ADD_TO_FAVORITE -> {
                // Mandatory
                val productId: String? = data[KTrackingKeys.PRODUCT_ID.raw] as? String
                val missingParam = mutableListOf<String>()
                if (productId == null) {
                    missingParam.add(KTrackingKeys.PRODUCT_ID.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val url: String? = data[KTrackingKeys.URL.raw] as? String
                val price: Double? = (data[KTrackingKeys.PRICE.raw] as? Number)?.toDouble()
                val originalPrice: Double? = (data[KTrackingKeys.ORIGINAL_PRICE.raw] as? Number)?.toDouble()

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.PRODUCT_ID.raw] = productId.toString()
                mutableData[KTrackingKeys.URL.raw] = url.toString()
                if (price != null) {
                    mutableData[KTrackingKeys.PRICE.raw] = price
                }
                if (originalPrice != null) {
                    mutableData[KTrackingKeys.ORIGINAL_PRICE.raw] = originalPrice
                }

                return mutableData
            }
            Event.SEARCH -> {
                // Mandatory
                val searchTerm: String? = data[KTrackingKeys.SEARCH_TERM.raw] as? String
                val missingParam = mutableListOf<String>()
                if (searchTerm == null) {
                    missingParam.add(KTrackingKeys.SEARCH_TERM.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.SEARCH_TERM.raw] = searchTerm.toString()
                return mutableData
            }
            Event.PRESS -> {
                // Mandatory
                val name: String? = data[KTrackingKeys.NAME.raw] as? String
                val missingParam = mutableListOf<String>()
                if (name == null) {
                    missingParam.add(KTrackingKeys.NAME.raw)
                }

                if (missingParam.size > 0) {
                    log("Track event ${event.code} missing params ${missingParam}")
                    return null
                }

                // Option param
                val url: String? = data[KTrackingKeys.URL.raw] as? String
                val mutableData = HashMap<String, Any>().apply { putAll(data) }
                mutableData[KTrackingKeys.NAME.raw] = name.toString()
                // The url is always written, as the text "null" when it is absent.
                mutableData[KTrackingKeys.URL.raw] = url.toString()
                return mutableData
            }
        }
    }

    companion object {
        /**
         * A process-wide instance created when the class loads. The constructor is public, so
         * other instances with their own configuration and session can also exist.
         */
        val shared: KTracking = KTracking()
    }

    /**
     * Every activity pause records the time, including a switch between two activities. Each pause
     * overwrites the previous timestamp.
     */
    override fun onActivityPaused(activity: Activity) {
        log("App paused")
        lastEnterBackgroundEvent = Calendar.getInstance().time
    }

    /**
     * This callback and the other logging-only callbacks leave session state untouched.
     */
    override fun onActivityStarted(activity: Activity) {
        log("App started")
    }

    override fun onActivityDestroyed(activity: Activity) {
        log("App destroyed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log("App save instance state")
    }

    override fun onActivityStopped(activity: Activity) {
        log("App stopped")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log("App created")
    }

    /**
     * Replaces the session when the last recorded pause is at least
     * terminatedSessionDurationInSeconds old. With the default 1800, a pause 1900 s ago starts a
     * new session, while 600 s keeps the current one. Nothing happens before the first pause,
     * since the timestamp is still null.
     */
    override fun onActivityResumed(activity: Activity) {
        lastEnterBackgroundEvent?.let {
            val currentDate = Calendar.getInstance().time
            // Integer division truncates, so a gap of 1799.9 s counts as 1799 and does not reach
            // 1800.
            val secondDifference = (currentDate.time - it.time) / 1000
            if (secondDifference >= terminatedSessionDurationInSeconds) {
                currentSession = generateSessionId()
            }
        }
    }

    /**
     * Debug-level output under the tag kTracking, emitted only while logEnabled is true.
     */
    private fun log(value: String) {
        if (logEnabled) {
            Log.d("kTracking", value)
        }
    }
}
