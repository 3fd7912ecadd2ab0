package com.talvozo.guestapp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.fenvalor.FenvalorSdk
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.trackingevents.FacebookAppEvents
import com.talvozo.guestapp.databinding.ActivityMainBinding
import com.talvozo.guestapp.databinding.LayoutFloatingCartBinding
import com.talvozo.guestapp.screens.ChangeLanguageActivity
import com.talvozo.guestapp.screens.GuideUserOrderAtTableFragment
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.home.v2.HomeFragmentV2
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.more.setting.SettingDialogFragment
import com.talvozo.guestapp.screens.order.OrderFragment
import com.talvozo.guestapp.screens.order.cart.FloatingCartInteraction
import com.talvozo.guestapp.screens.order.menudetail.ProductDetailDialogFragment
import com.talvozo.guestapp.screens.rewards.AccumulatePointsFragmentV2
import com.talvozo.guestapp.screens.rewards.coupons.CouponsFragment
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.DeepLinkURL
import com.talvozo.guestapp.utility.navigateToFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The app's shell: the tab content above a bottom navigation, and fullScreenViewId, the container
 * that navigateToFragment adds full-screen fragments to. Splash passes its extras on to it.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val fullScreenViewId: Int? = R.id.full_screen_view
    var currentSelectedBottomTab = R.id.navigation_home

    /** The screens' Facebook page-view events. */
    var facebookAppEvents: FacebookAppEvents? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KTrackingService.init(this)
        handleInitialNavigateScreen()
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(applicationContext)
        facebookAppEvents = FacebookAppEvents(this)
        registerCallApiFromLocal()
        // The current branch's metadata (ranks, shipping methods) that the tabs read.
        (application as TCHApplication).getMetadata(onSuccess = null)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        addFloatingDebugButton()
        // The order tab is there from the start, hidden, so that home can use its menu, cart and collections.
        if (!mOrderFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.tab_container, mOrderFragment, OrderFragment::class.java.name).hide(mOrderFragment).commitNow()
        showHomeTab()
        binding.mainHeader.onClickNotificationIconListener = { openNotifications() }
        binding.mainHeader.onClickVoucherIconListener = { showVouchers() }
        binding.navigation.setOnItemSelectedListener { item ->
            currentSelectedBottomTab = item.itemId
            if (item.itemId == R.id.navigation_order) showOrderTab()
            if (item.itemId == R.id.navigation_home) showHomeTab()
            if (item.itemId == R.id.navigation_rewards) showRewardsTab()
            true
        }
        // After the tab listener, so that a link's tab is shown, not only marked.
        handleNotificationIntent(intent)
        // The push permission and the device's push token for Fenvalor (its identify call).
        FenvalorSdk.getInstance().requestNotificationPermission()
    }

    /** Covers the screen with the loading overlay, which also takes the touches meanwhile. */
    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Calls onResult with the device's last known position, from the most accurate provider that
     * has one; without a location permission or a known position it is not called.
     */
    fun getMyAddress(onResult: (MyAddress) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = try {
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .minByOrNull { it.accuracy }
        } catch (e: SecurityException) {
            null
        } ?: return
        onResult(MyAddress(location.latitude, location.longitude))
    }

    /** A position given by getMyAddress. */
    class MyAddress(val lat: Double, val lng: Double)

    // region Order tab (mOrderFragment) and product customisation
    val mOrderFragment: OrderFragment by lazy {
        supportFragmentManager.findFragmentByTag(OrderFragment::class.java.name) as? OrderFragment ?: OrderFragment()
    }

    /** Shows the order tab's menu in the tab container, over the other tabs. */
    fun showOrderTab() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.tab_container && it !== mOrderFragment }
            .forEach { transaction.hide(it) }
        if (mOrderFragment.isAdded) transaction.show(mOrderFragment)
        else transaction.add(R.id.tab_container, mOrderFragment, OrderFragment::class.java.name)
        transaction.commitNow()
        mActiveFragment = mOrderFragment
        mOrderFragment.onResumeTab()
        interactionFloatingCart.updateCart(mOrderFragment.currentOrder())
        // Folded by home's scrolling; on the order tab it is the way to checkout.
        interactionFloatingCart.show()
    }

    /**
     * Opens a product to customise (isMinimized: the short form opened from a "+"; isFlashSale: with
     * its flash-sale block); the line it makes goes into the order tab's cart.
     */
    fun showProductDetailDialog(
        productId: String,
        isMinimized: Boolean,
        isFlashSale: Boolean = false,
        screenTag: String,
        product: Product? = null
    ) {
        ProductDetailDialogFragment.newInstance(productId, isMinimized, isFlashSale, screenTag, product) { line ->
            mOrderFragment.addOrderLine(line)
        }.show(supportFragmentManager, ProductDetailDialogFragment::class.java.name)
    }

    /** The cart bar over the tabs; its total opens the order tab's checkout. */
    val interactionFloatingCart: FloatingCartInteraction by lazy {
        FloatingCartInteraction().also {
            it.initView(this, LayoutFloatingCartBinding.inflate(layoutInflater, binding.floatingCart, true))
            it.onShowCheckout = { mOrderFragment.showCheckout("OrderScreen") }
        }
    }

    /**
     * Folds the cart bar (onCollapse) while the user scrolls the list down and unfolds it (onExpand)
     * as they scroll up; the lists' own nudges after loads (scrollBy, the list idle) leave it as it is.
     */
    fun initializeAnimationFloatingCart(recyclerView: RecyclerView, onExpand: () -> Unit, onCollapse: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                if (dy > 0) onCollapse() else if (dy < 0) onExpand()
            }
        })
    }
    // endregion

    // region Rewards tab (mAccumulatePointsFragment): the member card or the guest view
    val mAccumulatePointsFragment: AccumulatePointsFragmentV2 by lazy {
        supportFragmentManager.findFragmentByTag(AccumulatePointsFragmentV2::class.java.name) as? AccumulatePointsFragmentV2
            ?: AccumulatePointsFragmentV2()
    }

    /** Shows the rewards tab in the tab container, over the other tabs, without the main header. */
    fun showRewardsTab() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.tab_container && it !== mAccumulatePointsFragment }
            .forEach { transaction.hide(it) }
        val shownBefore = mAccumulatePointsFragment.isAdded
        if (shownBefore) transaction.show(mAccumulatePointsFragment)
        else transaction.add(R.id.tab_container, mAccumulatePointsFragment, AccumulatePointsFragmentV2::class.java.name)
        transaction.commitNow()
        mActiveFragment = mAccumulatePointsFragment
        binding.mainHeader.hideHeaderOnReward()
        if (shownBefore) mAccumulatePointsFragment.reloadData()
    }

    /** The header's voucher icon: a member's vouchers, with the row to enter or scan a code. */
    private fun showVouchers() {
        runFlowLogin { isLogged ->
            if (isLogged) CouponsFragment.newInstance(getString(R.string.RewardsScreen_YoursVouchers), false, true)
                .show(supportFragmentManager, null)
        }
    }
    // endregion

    // region Home tab (mHomeFragment), the main header and the links home follows
    val mHomeFragment: HomeFragmentV2 by lazy {
        supportFragmentManager.findFragmentByTag(HomeFragmentV2::class.java.name) as? HomeFragmentV2 ?: HomeFragmentV2()
    }

    /** The tab fragment shown in the tab container. */
    var mActiveFragment: Fragment? = null

    /** Subscriptions of the app-wide debounced calls (NotificationCenterManager). */
    val rxDisposableActivity = CompositeDisposable()

    /** Shows the home feed in the tab container, over the other tabs, under the home header. */
    fun showHomeTab() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.tab_container && it !== mHomeFragment }
            .forEach { transaction.hide(it) }
        if (mHomeFragment.isAdded) transaction.show(mHomeFragment)
        else transaction.add(R.id.tab_container, mHomeFragment, HomeFragmentV2::class.java.name)
        transaction.commitNow()
        mActiveFragment = mHomeFragment
        binding.mainHeader.showHomeHeader()
        mHomeFragment.onResumeTab()
    }

    /** The home greeting: its icon and text (in textColor), the voucher count, and where a tap on it leads. */
    fun updateMainHeader(icon: Any?, title: String?, couponCount: Int?, deeplink: String?, textColor: String?) {
        binding.mainHeader.updateHomeHeader(icon, title, couponCount ?: 0, {
            if (!deeplink.isNullOrEmpty()) parseDeepLink(deeplink)
        }, textColor)
    }

    /** Slides the header away (home's sticky category bar takes its place). */
    fun hideHeader() {
        binding.mainHeader.slideUp()
    }

    fun showHeader() {
        binding.mainHeader.slideDown()
    }

    fun setAlphaBackgroundHeader(alpha: Float) {
        binding.mainHeader.setAlphaBackground(alpha)
    }

    fun updateBackgroundMainHeader(color: Int) {
        binding.mainHeader.updateBackgroundColor(color)
    }

    /** The cart bar folds and unfolds with the list's scrolling (the home feed's form). */
    fun initializeAnimationFloatingCart(recyclerView: RecyclerView) {
        initializeAnimationFloatingCart(recyclerView, { interactionFloatingCart.show() }, { interactionFloatingCart.hide() })
    }

    /**
     * Follows an app link: ?branch=<code> switches the brand (home's updateBranch), .../order
     * opens the order tab, with ?method= as the shipping method; .../hrv the linked accounts
     * (openExternalAccount); .../qrscan opens the guide to order at a table over the order tab.
     * Other links are left to the screens that handle them.
     * opens the order tab, with ?method= as the shipping method, .../point the rewards tab. Other
     * links are left to the screens that handle them.
     */
    fun parseDeepLink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        val branch = uri.getQueryParameter(DeepLinkURL.PATH_BRANCH)
        if (!branch.isNullOrEmpty()) {
            // Once the brand's metadata and stores are in, home and the menu load for it.
            mHomeFragment.updateBranch(branch) {
                mHomeFragment.loadData()
                mOrderFragment.swipeToRefreshData()
            }
            return
        }
        if (uri.lastPathSegment == EXTERNAL_ACCOUNT_PATH) {
            openExternalAccount(uri.getQueryParameter("code"))
            return
        }
        if (uri.lastPathSegment == DeepLinkURL.PATH_QRSCAN) {
            binding.navigation.selectedItemId = R.id.navigation_order
            mOrderFragment.navigateToFragment(GuideUserOrderAtTableFragment.newInstance())
            return
        }
        if (uri.lastPathSegment == DeepLinkURL.PATH_POINT) binding.navigation.selectedItemId = R.id.navigation_rewards
        if (uri.lastPathSegment == DeepLinkURL.PATH_ORDER) {
            binding.navigation.selectedItemId = R.id.navigation_order
            uri.getQueryParameter("method")?.takeIf { it.isNotEmpty() }?.let {
                mOrderFragment.setShippingMethodByDeepLink(it)
            }
        }
    }

    fun navigateInAppByDeepLink(uri: Uri) {
        parseDeepLink(uri.toString())
    }

    /** A tapped notification, banner or shortcut: its deep link is followed. */
    fun handleNotificationPayload(payload: NotificationPayload) {
        payload.deeplink?.takeIf { it.isNotEmpty() }?.let { parseDeepLink(it) }
    }

    fun scrollOrderFragmentToTop() {
        mOrderFragment.swipeToRefreshData()
    }

    fun isExistItemInCart(): Boolean = !mOrderFragment.isCartEmpty()

    /** Tells the open order screens (collection detail) the current shipping method. */
    fun sendBroadcastShippingMethod() {
        val intent = Intent("shipping_methodcom.talvozo.guestapp")
            .putExtra("shipping_methodcom.talvozo.guestapp", mOrderFragment.currentMethod)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /** Orders again: the order tab opens on the old order's shipping method (orderType), its lines go into the cart and its checkout opens. */
    fun runFlowReorder(orderRef: String?, orderType: String?) {
        binding.navigation.selectedItemId = R.id.navigation_order
        orderType?.takeIf { it.isNotEmpty() }?.let { mOrderFragment.setShippingMethodByDeepLink(it) }
        mOrderFragment.reorder(orderRef)
    }

    fun showTopViewMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The user's notifications for the header bell's count (a guest has none). */
    fun getNotifications() {
        if (!(application as TCHApplication).requireClientManager().isLoggedIn()) return
        mHomeFragment.viewModel.getNotifications().observe(this) { resource ->
            resource.data?.data?.let {
                binding.mainHeader.updateNotification(it)
                refreshOpenNotifications()
            }
        }
    }

    /** A tapped notification or an app link that reaches the running app (single-top intents). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleNotificationIntent(intent)
    }

    /** The settings screen (language, linked accounts, biometric log in), once. */
    fun navigateToSettingDialogFragment() {
        val tag = SettingDialogFragment::class.java.name
        if (supportFragmentManager.findFragmentByTag(tag) == null) SettingDialogFragment().show(supportFragmentManager, tag)
    }
    // endregion

    // ---- log in (LoginActivity) and the relaunch after a language change (ChangeLanguageActivity) ----

    private var onLoginResult: ((Boolean) -> Unit)? = null

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The screens made for the guest (tabs, open dialogs) now show the member.
        if (result.resultCode == RESULT_OK) {
            supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().filter { it.view != null }
                .forEach { it.onLoggedInUserListener() }
        }
        onLoginResult?.invoke(result.resultCode == RESULT_OK)
        onLoginResult = null
    }

    /**
     * A member goes on at once (onResult(true)); a guest logs in first, and onResult tells whether
     * the login succeeded.
     */
    fun runFlowLogin(onResult: (Boolean) -> Unit) {
        if (TCHApplication.instance.requireClientManager().isLoggedIn()) {
            onResult(true)
            return
        }
        onLoginResult = onResult
        loginLauncher.launch(Intent(this, LoginActivity::class.java))
    }

    /** The home's log-in card: after a login the screens are made again, now for the member. */
    fun launchLoginActivity() {
        runFlowLogin { isLogged -> if (isLogged) recreate() }
    }

    /**
     * Applies the app's language before the views are made; the relaunch after a language change
     * (INITIAL_NAVIGATE_SCREEN = LanguageSettingFlag) opens on the home tab with the settings screen
     * over it, under the language screen that ChangeLanguageActivity opens again.
     */
    private fun handleInitialNavigateScreen() {
        AppManager.updateLanguageResources(this, AppManager.appLanguage)
        val screen = intent.getBundleExtra("MAIN_ACTIVITY_BUNDLE_KEY")?.getString("INITIAL_NAVIGATE_SCREEN")
        if (screen == ChangeLanguageActivity.LanguageSettingFlag) {
            currentSelectedBottomTab = R.id.navigation_home
            navigateToSettingDialogFragment()
        }
    }
}
