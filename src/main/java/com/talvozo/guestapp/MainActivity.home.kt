package com.talvozo.guestapp

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.screens.home.v2.HomeFragmentV2
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.utility.DeepLinkURL
import io.reactivex.disposables.CompositeDisposable

// MainActivity's home-tab members, to be moved into MainActivity (one contiguous block) when
// HomeFragmentV2 joins the build (the log-in flow home uses is MainActivity.login.kt's); onCreate then calls showHomeTab() once the content is set, and
// its navigation listener also calls `if (item.itemId == R.id.navigation_home) showHomeTab()`;
// activity_main gets the header (LayoutMainHeader, id mainHeader) above the tab container.
class MainActivity {
    // region Home tab (mHomeFragment), the main header and the links home follows
    val mHomeFragment: HomeFragmentV2 by lazy { HomeFragmentV2() }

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
     * opens the order tab, with ?method= as the shipping method. Other links are left to the
     * screens that handle them.
     */
    fun parseDeepLink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        val branch = uri.getQueryParameter(DeepLinkURL.PATH_BRANCH)
        if (!branch.isNullOrEmpty()) {
            mHomeFragment.updateBranch(branch)
            return
        }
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

    /** Orders again: the order tab opens on the old order's shipping method (orderType). */
    fun runFlowReorder(orderRef: String?, orderType: String?) {
        binding.navigation.selectedItemId = R.id.navigation_order
        orderType?.takeIf { it.isNotEmpty() }?.let { mOrderFragment.setShippingMethodByDeepLink(it) }
    }

    fun showTopViewMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The user's notifications for the header bell's count (a guest has none). */
    fun getNotifications() {
        if (!(application as TCHApplication).requireClientManager().isLoggedIn()) return
        mHomeFragment.viewModel.getNotifications().observe(this) { resource ->
            resource.data?.data?.let { binding.mainHeader.updateNotification(it) }
        }
    }

    /** The settings screen (biometric log in) is the log-in job's; until it joins nothing opens. */
    fun navigateToSettingDialogFragment() {
    }
    // endregion
}
