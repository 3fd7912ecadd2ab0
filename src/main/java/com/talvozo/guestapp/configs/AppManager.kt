/*
 * Holds process-wide app state in one singleton: in-memory session values, lookup caches and flags
 * persisted to the private SharedPreferences file opened by getPref. Most persisted properties
 * read preferences on every get and write through with apply() on set, so mContext must be
 * assigned before they return anything but their defaults. The application instance is resolved
 * from the global DI scope on first use and supplies the current activity and user profile, whose
 * barcode scopes several keys per user. Store lists are kept per branch in storeListBranchMap with
 * storeListCache as fallback, and assigning storeList fills in store distances from the user's
 * position when the current activity is a MainActivity.
 */
package com.talvozo.guestapp.configs

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.location.Location
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.devModeModule.DevModeCurlItem
import com.talvozo.guestapp.di.DIStorage
import com.talvozo.guestapp.di.SingletonDIProvider
import com.talvozo.guestapp.screens.home.v2.MembershipCardData
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.rewards.CouponsChannelResponse
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.views.base.BaseEmptyDialog
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object AppManager {
    /**
     * Context used by getPref; while it is null, every preference-backed property returns its
     * default and writes are dropped.
     */
    var mContext: Context? = null
    var mDialog: BaseEmptyDialog? = null
    var mAlertDialog: Dialog? = null
    /**
     * Fallback for the storeList getter when storeListBranchMap has no entry for the current
     * branch; only the storeList setter writes it.
     */
    private var storeListCache: ArrayList<Store>? = null

    // Resolved once from the global DI scope, then cached
    val tchApplication: TCHApplication? by object : ReadOnlyProperty<Any?, TCHApplication> {
        // Holds the first resolved instance; later gets return it without touching DIStorage
        // again.
        private var value: TCHApplication? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): TCHApplication {
            value?.let { return it }
            // A missing registration in the global scope throws here, so the getter never yields
            // null despite the nullable declared type.
            val provider = DIStorage.get("#__global", TCHApplication::class.java.name)
                ?: throw IllegalStateException(
                    "Dependency for property ${property.name}: ${TCHApplication::class.java.name} not provided."
                )
            // A singleton provider hands back its stored instance; any other provider's factory is
            // invoked, and only once, because the result is cached below.
            val application = if (provider is SingletonDIProvider) {
                provider.instance as TCHApplication
            } else {
                provider.provider.invoke() as TCHApplication
            }
            value = application
            return application
        }
    }
    /**
     * lazy runs this block only on first access: if no activity is current at that moment, the
     * property stays null for the rest of the process.
     */
    val firebaseAnalytics: FirebaseAnalytics? by lazy {
        return@lazy if (tchApplication?.currentActivity != null) {
            tchApplication?.currentActivity?.let {
                FirebaseAnalytics.getInstance(it).also { analytics ->
                    analytics.setDefaultEventParameters(null)
                }
            }
        } else null
    }
    val debugDataList: ArrayList<DevModeCurlItem> = arrayListOf()

    var shouldShowOKHTTPLog: Boolean = false
    var userCurrentLocation: AddressSuggestion? = null
    var isDebugCurl: Boolean = false
    val checkVersion = false
    var userFavouriteStoreListCache: ArrayList<String>? = null

    private var savedLastBranchCache: String = ""
    private var currentUserIdBiometricCache: String = ""
    private var closePopupMediaBannerTimestampCache: Long? = 0
    private var closePopupMediaBannerIdCache: String? = ""
    private var userDeleteOrderListCache = setOf<String>()
    private var recentlyShowHomeRatingOrderIdCache = setOf<String>()
    private var isFirstTimeNotificationPermissionAskCache = false
    private var isFirstTimeOrderTableGuideShowCache = false
    private var isAlreadyRequestLocationPermissionEnableCache = false
    private var isAlreadyRequestTurnOnGPSCache = false
    var userFavouriteProductListCache: ArrayList<String>? = null
    private var appLanguageCache: String = ""
    var notiCouponPayload: NotificationPayload? = null
    var couponsAndRewardChannelRes: CouponsChannelResponse? = null
    var shouldAskNavigateToBiometricRegisterScreen: Boolean = false
    var prepaidInfoData: PrepaidInfoResponse? = null
    var lastTimePrepaidVerify: Long = 0
    /**
     * Evaluated once when AppManager is initialized; later writes to SavedLastBranch don't change
     * it, and the storeList getter uses this field to pick its per-branch entry.
     */
    var branch: String = SavedLastBranch
    var branchNameMappings: HashMap<String, String> = HashMap()
    // popup media banner
    var allowCallingMediaBanner: Boolean = true
    var encryptBioKey: String = "encryptBioKey_tch"
    var paymentMethod_Momo: String = "Momo"
    var paymentMethod_123Pay: String = "123pay"
    var paymentMethod_ZaloPay: String = "ZaloPay"
    var paymentMethod_RenreRen: String = "RenreRen"
    var paymentMethod_VNPay: String = "VNPAY"
    var paymentMethod_COD: String = "COD"
    var isRestartToggleLocked: Boolean = true
    var saveCouponOnHoldForApply: String? = null
    var membershipCardData: MembershipCardData? = null

    /**
     * getPref opens its own file name, not this one, so these two constants are not used by the
     * preference properties below.
     */
    const val PREFS_NAME = "APIServicePrefs"
    const val KEY_IS_RESTART_TOGGLE_LOCKED = "is_restart_toggle_locked"

    /**
     * Stored key names; renaming any of them leaves values already saved under the old key unread.
     */
    private const val ALREADY_REQUEST_LOCATION_PERMISSION = "ASK_LOCATION_PERMISSION_ONCE"
    private const val ALREADY_REQUEST_TURN_ON_GPS = "ALREADY_REQUEST_TURN_ON_GPS"
    private const val ALREADY_SHOW_ORDER_TABLE_GUIDE = "ALREADY_SHOW_ORDER_TABLE_GUIDE"
    private const val CURRENT_USERID_BIOMETRIC = "CURRENT_USERID_BIOMETRIC"
    private const val IS_NOTI_PERMISSION_ASK = "IS_NOTI_PERMISSION_ASK"
    private const val LANGUAGE_APP_KEY = "LANGUAGE_APP_KEY"
    private const val LIGHTBOX_MEDIA_BANNER_CLOSE_ID = "LIGHTBOX_MEDIA_BANNER_CLOSE_ID"
    private const val LIGHTBOX_MEDIA_BANNER_CLOSE_TIMESTAMP = "LIGHTBOX_MEDIA_BANNER_CLOSE_TIMESTAMP"
    private const val RECENTLY_SHOW_HOME_RATING_ORDER_ID = "RECENTLY_SHOW_HOME_RATING_ORDER_ID"
    private const val SAVED_LAST_BRANCH = "SAVED_LAST_BRANCH"
    private const val USER_DELETE_ORDER = "USER_DELETE_ORDER"
    private const val USER_FAVOURITE_PRODUCT = "USER_FAVOURITE_PRODUCT_LIST"
    private const val USER_FAVOURITE_STORE = "USER_FAVOURITE_STORE"

    /**
     * Mode 0 is Context.MODE_PRIVATE. Returns null until mContext is set, which callers handle
     * with safe calls.
     */
    fun getPref(): SharedPreferences? {
        return mContext?.getSharedPreferences("tchDefaultCache", 0)
    }

    /**
     * Reads preferences on each access, giving an empty string when the key is unset or mContext
     * is null.
     */
    var SavedLastBranch: String
        get() = getPref()?.getString(SAVED_LAST_BRANCH, "") ?: ""
        set(value) {
            savedLastBranchCache = value
            getPref()?.edit()?.putString(SAVED_LAST_BRANCH, savedLastBranchCache)?.apply()
        }

    var currentUserIdBiometric: String
        get() = getPref()?.getString(CURRENT_USERID_BIOMETRIC, "") ?: ""
        set(value) {
            currentUserIdBiometricCache = value
            getPref()?.edit()?.putString(CURRENT_USERID_BIOMETRIC, currentUserIdBiometricCache)
                ?.apply()
        }

    var isFirstTimeOrderTableGuideShow: Boolean
        get() {
            // The key is the barcode followed by the constant, so each user has a separate flag:
            // barcode "A12" reads "A12ALREADY_SHOW_ORDER_TABLE_GUIDE"; with no profile the barcode
            // is empty and the bare constant is used.
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            return (getPref()?.getBoolean(
                barcode + ALREADY_SHOW_ORDER_TABLE_GUIDE,
                false
            ) ?: false)
        }
        set(value) {
            isFirstTimeOrderTableGuideShowCache = value
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            getPref()?.edit()?.putBoolean(barcode + ALREADY_SHOW_ORDER_TABLE_GUIDE, value)
                ?.apply()
        }

    var isFirstTimeNotificationPermissionAsk: Boolean
        get() {
            return getPref()?.getBoolean(IS_NOTI_PERMISSION_ASK, false) ?: false
        }
        set(value) {
            isFirstTimeNotificationPermissionAskCache = value
            getPref()?.edit()?.putBoolean(IS_NOTI_PERMISSION_ASK, value)
                ?.apply()
        }

    var isAlreadyRequestLocationPermissionEnable: Boolean
        get() {
            return getPref()?.getBoolean(ALREADY_REQUEST_LOCATION_PERMISSION, false) ?: false
        }
        set(value) {
            isAlreadyRequestLocationPermissionEnableCache = value
            getPref()?.edit()?.putBoolean(ALREADY_REQUEST_LOCATION_PERMISSION, value)
                ?.apply()
        }

    var isAlreadyRequestTurnOnGPS: Boolean
        get() {
            return getPref()?.getBoolean(ALREADY_REQUEST_TURN_ON_GPS, false) ?: false
        }
        set(value) {
            isAlreadyRequestTurnOnGPSCache = value
            getPref()?.edit()?.putBoolean(ALREADY_REQUEST_TURN_ON_GPS, value)
                ?.apply()
        }

    var close_popup_media_banner_timestamp: Long?
        get() {
            // An unset key gives 0; the result is null only when no context is set.
            return getPref()?.getLong(LIGHTBOX_MEDIA_BANNER_CLOSE_TIMESTAMP, 0)
        }
        set(value) {
            closePopupMediaBannerTimestampCache = Date().time
            getPref()?.edit()?.putLong(
                LIGHTBOX_MEDIA_BANNER_CLOSE_TIMESTAMP,
                closePopupMediaBannerTimestampCache ?: 0
            )?.apply()
        }

    var close_popup_media_banner_id: String?
        get() {
            return getPref()?.getString(LIGHTBOX_MEDIA_BANNER_CLOSE_ID, "")
        }
        set(value) {
            closePopupMediaBannerIdCache = value
            getPref()?.edit()?.putString(
                LIGHTBOX_MEDIA_BANNER_CLOSE_ID,
                closePopupMediaBannerIdCache ?: ""
            )?.apply()
        }

    /**
     * Defaults to Vietnamese when unset; the setter is private, so updateLanguageResources is the
     * only writer.
     */
    var appLanguage: String
        get() {
            return getPref()?.getString(LANGUAGE_APP_KEY, VIETNAMESE_LANGUAGE)
                ?: VIETNAMESE_LANGUAGE
        }
        private set(value) {
            appLanguageCache = value
            getPref()?.edit()?.putString(LANGUAGE_APP_KEY, appLanguageCache)
                ?.apply()
        }

    /**
     * Saves the requested language, replaces it with Vietnamese when the enableChangeLanguage
     * resource is false, then applies the matching locale to the JVM default and to the given
     * context's resources.
     */
    fun updateLanguageResources(mContext: Context, language: String) {
        appLanguage = language
        // Saving first and overriding after means preferences hold VIETNAMESE_LANGUAGE whenever
        // switching is disabled.
        if (!mContext.resources.getBoolean(R.bool.enableChangeLanguage)) {
            appLanguage = VIETNAMESE_LANGUAGE
        }
        //doing change language here
        val lang = when (appLanguage) {
            VIETNAMESE_LANGUAGE -> {
                VIETNAMESE_LANGUAGE
            }
            ENGLISH_LANGUAGE -> {
                ENGLISH_LANGUAGE
            }
            else -> {
                VIETNAMESE_LANGUAGE
            }
        }
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val res = mContext.resources
        // A copy of the current configuration gets the new locale and is pushed back, so the other
        // configuration fields keep their values.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    const val VIETNAMESE_LANGUAGE: String = "vi"

    const val ENGLISH_LANGUAGE: String = "en"

    var userDeleteOrderList: Set<String>
        get() {
            // An unset key or a missing context both give an empty set.
            return getPref()?.getStringSet(USER_DELETE_ORDER, linkedSetOf()) ?: linkedSetOf()
        }
        set(value) {
            userDeleteOrderListCache = value
            getPref()?.edit()?.putStringSet(USER_DELETE_ORDER, userDeleteOrderListCache)
                ?.apply()
        }

    /**
     * Comma-separated store ids kept per user under the constant, an underscore and the barcode,
     * e.g. "USER_FAVOURITE_STORE_A12".
     */
    var userFavouriteStoreList: String
        get() {
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            return getPref()?.getString(USER_FAVOURITE_STORE + "_" + barcode, "") ?: ""
        }
        set(value) {
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            // The saved string is built from userFavouriteStoreListCache, each id followed by a
            // comma: ["3","7"] becomes "3,7,"; a null cache saves an empty string.
            var store = ""
            userFavouriteStoreListCache?.forEach { storeId ->
                store = "$store$storeId,"
            }
            getPref()?.edit()?.putString(USER_FAVOURITE_STORE + "_" + barcode, store)?.apply()
        }

    var userFavouriteProductList: String
        get() {
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            return getPref()?.getString(USER_FAVOURITE_PRODUCT + "_" + barcode, "") ?: ""
        }
        set(value) {
            val barcode = tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""
            // Same joining as for stores, from userFavouriteProductListCache: ["p1"] is saved as
            // "p1,".
            var productList = ""
            userFavouriteProductListCache?.forEach { productId ->
                productList = "$productList$productId,"
            }
            getPref()?.edit()?.putString(USER_FAVOURITE_PRODUCT + "_" + barcode, productList)
                ?.apply()
        }

    var recently_show_home_rating_order_id: Set<String>
        get() {
            return getPref()?.getStringSet(RECENTLY_SHOW_HOME_RATING_ORDER_ID, linkedSetOf())
                ?: linkedSetOf()
        }
        set(value) {
            recentlyShowHomeRatingOrderIdCache = value
            getPref()?.edit()?.putStringSet(
                RECENTLY_SHOW_HOME_RATING_ORDER_ID,
                recentlyShowHomeRatingOrderIdCache
            )
                ?.apply()
        }

    /**
     * Product id to menu category title, filled by setListMapProductIdWithCatName and read by
     * getItemListMapProductIdWithCatName.
     */
    private val listMapProductIdWithCatName = HashMap<String, String>()
    /**
     * Entries are added and never cleared, so ids from earlier menus remain; a product listed
     * under two menus keeps the later menu's title, and a null title is stored as an empty string.
     */
    fun setListMapProductIdWithCatName(menu: List<Menu>) {
        menu.forEach { menuItem ->
            menuItem.products.forEach { product ->
                listMapProductIdWithCatName.put(product.id, menuItem.title ?: "")
            }
        }
    }

    /**
     * Returns an empty string for an empty id or for an id not yet mapped.
     */
    fun getItemListMapProductIdWithCatName(productId: String): String {
        return if (productId != "") {
            listMapProductIdWithCatName[productId] ?: ""
        } else {
            ""
        }
    }

    /**
     * Store lists keyed by branch; the storeList setter does not write here.
     */
    val storeListBranchMap = hashMapOf<String, ArrayList<Store>?>()
    /**
     * The per-branch map takes precedence; storeListCache is used only when no list is stored for
     * the current branch.
     */
    var storeList: ArrayList<Store>?
        get() {
            return storeListBranchMap[branch] ?: storeListCache
        }
        set(storeList) {
            // Distances are filled only when the current activity is a MainActivity; otherwise the
            // list is cached as given.
            if (tchApplication?.currentActivity is MainActivity) {
                ((tchApplication?.currentActivity) as MainActivity).getMyAddress { myLatLng ->
                    // Fills in the missing distance of each store from the user's position
                    storeList?.map { store ->
                        if (store.distance == null) {
                            // Missing store coordinates become 0.0, so such a store's distance is
                            // measured to latitude 0, longitude 0.
                            val storeLoc = Location("")
                            storeLoc.latitude =
                                store.locationStore?.lat ?: 0.0
                            storeLoc.longitude =
                                store.locationStore?.long ?: 0.0
                            val myLoc = Location("")
                            myLoc.latitude = myLatLng.lat
                            myLoc.longitude = myLatLng.lng
                            // distanceTo gives metres as a Float, widened to Double for
                            // Store.distance.
                            val distance = myLoc.distanceTo(storeLoc)
                            store.distance = distance.toDouble()
                        }
                        // Distances are written into each Store object itself, so they show up
                        // through storeListCache, which holds the same list.
                        store
                    }
                }
            }
            // Cached whatever the current activity is, including when there is none.
            storeListCache = storeList
        }

    fun isRequirePrepaidVerify(): Boolean {
        // Whole seconds since the last verify, truncated: 10999 ms gives 10, not above 10, so
        // false; 11000 ms gives 11 and returns true. A zero timestamp means never verified and
        // always returns true.
        val diff = (Date().time - lastTimePrepaidVerify) / 1000
        if (diff > 10 || lastTimePrepaidVerify == 0L) return true
        return false
    }
}
