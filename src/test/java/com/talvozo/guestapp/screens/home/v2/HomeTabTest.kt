/*
 * Runs the app end to end under Robolectric. Each test starts the stub server, goes through the
 * splash into MainActivity, waits for the home feed, then taps real views and checks visible
 * texts, open fragments and the requests the server recorded. open sets the shared main and
 * controller fields, recreateMain replaces main, and closeMain tears the activity down after each
 * test. Every wait is an Await.until condition that first calls settle, which advances the paused
 * main looper 300 ms, so loads and delays get simulated time to finish. Logged-in profile,
 * language, branch, beans and read banners are app-wide or server-wide, so some tests restore or
 * avoid them.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.screens.home.NewsPromotionFragment
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.order.checkout.CheckoutDialogFragment
import com.talvozo.guestapp.screens.order.flashsale.CollectionDetailDialogFragment
import com.talvozo.guestapp.screens.order.filterproducts.CategoryProductBottomSheetDialogFragmentV3
import com.talvozo.guestapp.screens.more.newsandpromotions.webview.WebViewDialogFragment
import com.talvozo.guestapp.screens.rewards.RewardsScreens
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.screens.splashscreen.SplashScreenActivity
import com.talvozo.guestapp.screens.order.OrderFragment
import com.talvozo.guestapp.screens.rewards.AccumulatePointsFragmentV2
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventRequest
import com.talvozo.guestapp.services.api.model.common.home.HomeEnum
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.views.DialogLightboxMediaBanner
import com.talvozo.guestapp.views.components.BannerViewData
import com.talvozo.guestapp.views.components.BannerViewHolder
import com.talvozo.guestapp.views.components.EventBannerViewData
import com.talvozo.guestapp.views.components.MembershipCardViewHolder
import com.talvozo.guestapp.views.components.ProcessingOrderItemAdapter
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistoryDialogFragment
import com.talvozo.guestapp.screens.rewards.RankMembershipDetail.RankMembershipDetailFragment
import com.talvozo.guestapp.views.components.ShortcutViewHolderItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import testsupport.Await
import java.time.Duration

/** The home tab from MainActivity against the API stand-in, and what it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeTabTest {
    /**
     * Re-read after a recreate or a login result, because the activity instance can change.
     */
    private lateinit var main: MainActivity

    /**
     * A null token opens the app as a guest. The server is started and the profile set before the
     * splash runs, so the first calls already see them.
     */
    private fun open(token: String?) {
        StubServer.start()
        com.fenvalor.FenvalorStart.sdk()
        // Gives the app a fixed device id setting for every run.
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "home-tab-test")
        if (token != null) TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = token))
        // The app's start: the splash hands on to MainActivity.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        settle()
        // MainActivity is built from the intent the splash started, so it gets the same extras;
        // visible() attaches and lays out the views so isShown works in texts and click.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible()
        main = controller!!.get()
        // The news title counts as the sign that the home feed has loaded.
        Await.until { settle(); home().contains(main.getString(R.string.HomeScreen_NewsTitle)) }
    }

    /**
     * Nullable so closeMain still runs when a test fails before open gets this far.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Its local-broadcast receivers would answer the next test's calls. The orders-in-progress call is debounced
     * 1.5 s on real time and posted to the app-wide LiveData: a post still queued when Robolectric clears the main
     * looper after the test would leave that LiveData waiting for it, and the next tests' posts would never arrive.
     */
    @After
    fun closeMain() {
        controller?.pause()?.stop()?.destroy()
        // 2000 ms of real time is more than the 1.5 s debounce, so its post is queued before
        // settle runs it.
        Thread.sleep(2000)
        settle()
    }

    /**
     * Advances the paused looper's clock by 300 ms and runs whatever falls due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Depth first. A hidden view or anything under one gives nothing, and only TextViews and their
     * subclasses give text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun home() = texts(main.mHomeFragment.requireView())

    /**
     * Pre-order search for the first match. The return inside forEach returns from find itself.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), test)?.let { return it } }
        return null
    }

    /**
     * The test lambda always answers false, so find visits the whole tree and collects every shown
     * label with exactly this text. Each label is then walked up to its nearest ancestor with a
     * click listener, and the first label that has one gets the click. Example: a plain label
     * inside a row whose FrameLayout has the listener clicks that FrameLayout.
     */
    private fun click(view: View, text: String) {
        val labels = mutableListOf<View>()
        find(view) { if (it.isShown && it is TextView && it.text.toString() == text) labels.add(it); false }
        val target = labels.firstNotNullOfOrNull { label ->
            var v: View? = label
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v
        }
        if (target == null) throw AssertionError("no \"$text\" in " + texts(view))
        target.performClick()
        settle()
    }

    /**
     * Recursive, so dialogs shown from a fragment's childFragmentManager are found too.
     */
    private fun all(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Waits until some fragment of type T has a view, then returns the first T in pre-order.
     */
    private inline fun <reified T : Fragment> shown(): T {
        Await.until { settle(); all(main.supportFragmentManager).any { it is T && it.view != null } }
        return all(main.supportFragmentManager).filterIsInstance<T>().first()
    }

    /**
     * On timeout the failure lists the visible texts, the fragment classes and the server's
     * requests.
     */
    private fun waitHome(test: (List<String>) -> Boolean) = try {
        Await.until { settle(); test(home()) }
    } catch (e: AssertionError) {
        throw AssertionError("home shows " + home() + "; fragments " + all(main.supportFragmentManager).map { it.javaClass.simpleName } + "; requests " + StubServer.get().requests(), e)
    }

    /**
     * Counts home-feed requests so a reload can be detected against a baseline.
     */
    private fun homeLoads() = StubServer.get().requests().count { it == "POST /v5/home/get" }

    /**
     * A member's full feed arrives, and a pull to refresh loads it again.
     */
    @Test
    fun memberFeedIsFilledFromTheServerAndPullToRefreshReloadsIt() {
        open("token-an")
        // Shortcuts with the members' one, suggestions, news, the flash sale, a suggested reward and
        // the collections' countdowns.
        waitHome { it.containsAll(listOf("Đổi bean", "Gợi ý cho bạn", "Thứ Hai vui vẻ: mua 2 tặng 1", "Flash sale buổi chiều", "Ưu đãi đổi BEAN")) }
        assertTrue(find(main.mHomeFragment.requireView()) { it.id == R.id.lltCountdown } != null)

        pullToRefresh()
    }

    /** The first load ends with the spinner gone; a pull down the list loads the feed again. */
    private fun pullToRefresh() {
        // The spinner is the SwipeRefreshLayout's child that is not the list.
        val swipe = find(main.mHomeFragment.requireView()) { it is SwipeRefreshLayout } as SwipeRefreshLayout
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !is RecyclerView }
        Await.until { settle(); spinner.visibility == View.GONE }
        val loads = homeLoads()
        val x = swipe.width / 2f
        // Twenty-one touch events 16 ms apart move from y 100 to 100 + 20 × 40 = 900, an 800 px
        // drag down from the top.
        val start = android.os.SystemClock.uptimeMillis()
        (0..20).forEach { i ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 20) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, action, x, 100f + i * 40f, 0))
        }
        // A new request alone is not enough: refreshing must also have ended with the spinner
        // hidden.
        Await.until { settle(); homeLoads() > loads && !swipe.isRefreshing && spinner.visibility == View.GONE }
    }

    /** The first row of home's list, once it is the member card: its name and barcode. */
    private fun memberCard(): List<String> {
        val list = main.mHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvwContent)
        // Row 0 may briefly hold something else, so this waits until it is the card.
        waitHome { list.findViewHolderForAdapterPosition(0) is MembershipCardViewHolder }
        return texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /**
     * The member card stays first after a reload.
     */
    @Test
    fun membersHomeStartsWithTheirCardAlsoAfterAReload() {
        open("token-an")
        assertTrue(memberCard().contains("TVZ0001001"))
        pullToRefresh()
        assertTrue(memberCard().contains("TVZ0001001"))
    }

    /**
     * A guest logs in from the benefits dialog, and the order in progress shows without a manual
     * reload.
     */
    @Test
    fun memberLoggedInFromTheBenefitsSeesTheirOrderInProgressAtOnce() {
        open(null)
        click(main.mHomeFragment.requireView(), main.getString(R.string.HomeScreen_GuestRewardTitle))
        shown<TalvoZoRewardDialogFragment>().requireView().findViewById<View>(R.id.txtRegisterMember).performClick()
        RewardsScreens.logIn(main, "0912345678")
        waitHome { it.contains("TVZ-240201") }
        assertTrue(memberCard().containsAll(listOf("Bình Trần", "TVZ0001002")))
    }

    /**
     * Reorder switches to the order tab and fills the cart from the past order.
     */
    @Test
    fun memberReordersAFinishedOrderFromHome() {
        open("token-an")
        waitHome { it.contains(main.getString(R.string.HomeScreen_Reorder)) }
        click(main.mHomeFragment.requireView(), main.getString(R.string.HomeScreen_Reorder))
        assertEquals(R.id.navigation_order, main.binding.navigation.selectedItemId)
        // TVZ-240101's lines are in the cart, and its checkout prices them (pickup: 2 x 29.000đ + 25.000đ)
        val checkout = shown<CheckoutDialogFragment>()
        Await.until { settle(); texts(checkout.requireView()).containsAll(listOf("2 x Cà phê sữa đá", "1 x Bánh sừng bò", "83.000đ")) }
        // The floating cart shows the same total as the checkout.
        assertEquals("83.000đ", main.interactionFloatingCart.layoutFloatingCart!!.txtTotalPrice.text.toString())
    }

    /**
     * A collection's countdown and the pickup shortcut both start an order.
     */
    @Test
    fun ordersStartFromACollectionAndAShortcut() {
        open(null)
        waitHome { find(main.mHomeFragment.requireView()) { it.id == R.id.lltCountdown } != null }
        var collection = find(main.mHomeFragment.requireView()) { it.id == R.id.lltCountdown }
        // Same walk up to a clickable ancestor as in click.
        while (collection != null && !collection.hasOnClickListeners()) collection = collection.parent as? View
        collection!!.performClick()
        val detail = shown<CollectionDetailDialogFragment>()
        Await.until { settle(); texts(detail.requireView()).contains("Bánh sừng bò") }
        // Closed so the next tap reaches the home view.
        detail.dismiss()

        click(main.mHomeFragment.requireView(), "Mang đi")
        assertEquals(R.id.navigation_order, main.binding.navigation.selectedItemId)
        // The pickup shortcut also sets the order method.
        assertEquals("pickup", main.mOrderFragment.currentMethod)
    }

    /**
     * The language is set before open, so the app is built in English.
     */
    @Test
    fun englishChosenShowsTheHomeAndTabsInEnglish() {
        AppManager.updateLanguageResources(TCHApplication.instance, AppManager.ENGLISH_LANGUAGE)
        open(null)
        waitHome { it.containsAll(listOf("Explore more", "Search")) }
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals(listOf("Home", "Order", "Rewards"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    /**
     * Picking a category in the sheet changes the name on home's category bar.
     */
    @Test
    fun homeCategoryBarJumpsToTheCategoryPicked() {
        open(null)
        waitHome { it.containsAll(listOf("Tìm kiếm", "Bánh")) }
        main.mHomeFragment.requireView().findViewById<View>(R.id.lltCategoryName).performClick()
        val sheet = shown<CategoryProductBottomSheetDialogFragmentV3>()
        click(sheet.requireView(), "Bánh")
        assertEquals("Bánh", main.mHomeFragment.requireView().findViewById<TextView>(R.id.tvwCategoryName).text.toString())
    }

    /**
     * Opens an article from the news list and checks that it survives a recreation.
     */
    @Test
    fun newsSeeMoreListsTheCategoriesAndOpensAnArticle() {
        open(null)
        click(main.mHomeFragment.requireView(), main.getString(R.string.HomeScreen_SeeMore))
        val news = shown<NewsPromotionFragment>()
        click(news.requireView(), "Tin tức")
        click(news.requireView(), "Cách pha cà phê phin tại nhà")
        val article = shown<WebViewDialogFragment>()
        assertTrue(texts(article.requireView()).contains("Cách pha cà phê phin tại nhà"))
        // The post's page link is loaded first, before its deep or video link.
        assertTrue(shadowOf(article.requireView().findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.endsWith("/v5/pages/news/5"))

        // Recreated by the system, the article shows the same post.
        recreateMain()
        val again = shown<WebViewDialogFragment>()
        assertTrue(texts(again.requireView()).contains("Cách pha cà phê phin tại nhà"))
        assertTrue(shadowOf(again.requireView().findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.endsWith("/v5/pages/news/5"))
    }

    /**
     * recreate rebuilds the activity from saved state; the old instance is destroyed, so main must
     * be fetched again.
     */
    private fun recreateMain() {
        controller!!.recreate()
        main = controller!!.get()
        settle()
    }

    /**
     * The benefits dialog shows to a guest, and its register button starts LoginActivity.
     */
    @Test
    fun guestSeesTheMemberBenefitsAndIsSentToLogIn() {
        open(null)
        click(main.mHomeFragment.requireView(), main.getString(R.string.HomeScreen_GuestRewardTitle))
        val benefits = shown<TalvoZoRewardDialogFragment>()
        assertTrue(texts(benefits.requireView()).contains(main.getString(R.string.BenefitEarnPointTitle)))
        benefits.requireView().findViewById<View>(R.id.txtRegisterMember).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * A banner tap reports it read, opens the order tab and closes the banner.
     */
    @Test
    fun popupBannerTapIsMarkedReadAndFollowsItsLink() {
        open(null)
        waitHome { all(main.supportFragmentManager).any { it is DialogLightboxMediaBanner } }
        val banner = shown<DialogLightboxMediaBanner>()
        banner.requireView().findViewById<View>(R.id.imgBanner).performClick()
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/media/banner/read") }
        assertEquals(R.id.navigation_order, main.binding.navigation.selectedItemId)
        assertFalse(banner.isAdded)
    }

    /**
     * The restored banner dismisses itself in onCreate and home asks for it again, so exactly one
     * banner should be open afterwards.
     */
    @Test
    fun popupBannerAfterARecreateIsShownOnceAndAnswersItsTap() {
        // A member: popupBannerTapIsMarkedReadAndFollowsItsLink, run in any order, marks the guests' banner read.
        open("token-an")
        waitHome { all(main.supportFragmentManager).any { it is DialogLightboxMediaBanner } }
        // Baseline count, so the request made after the recreate can be seen.
        val asked = StubServer.get().requests().count { it == "GET /v5/media/banner" }
        recreateMain()
        Await.until { settle(); StubServer.get().requests().count { it == "GET /v5/media/banner" } > asked }
        val banner = shown<DialogLightboxMediaBanner>()
        assertEquals(1, all(main.supportFragmentManager).count { it is DialogLightboxMediaBanner })
        banner.requireView().findViewById<View>(R.id.imgBanner).performClick()
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/media/banner/read") }
    }

    /**
     * A banner tap and then a login returning RESULT_OK must leave home running with the member
     * feed.
     */
    @Test
    fun logInAfterABannerTapKeepsTheAppRunning() {
        open(null)
        // The first FrameLayout with this id found in pre-order.
        find(main.mHomeFragment.requireView()) { it.id == R.id.lltMainItemView && it is android.widget.FrameLayout }!!.performClick()
        settle()
        main.mHomeFragment.requireView().findViewById<View>(R.id.btnLogin).performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        // The profile is set before the result is delivered, so the app sees a logged-in user when
        // it handles it.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-an"))
        shadowOf(main).receiveResult(login.intent, android.app.Activity.RESULT_OK, null)
        settle()
        main = controller!!.get()
        waitHome { it.contains("Gợi ý cho bạn") }
    }

    /**
     * A suggested reward is redeemed from its card after a confirm dialog.
     */
    @Test
    fun suggestedRewardIsRedeemedWithBeans() {
        open("token-an")
        waitHome { find(main.mHomeFragment.requireView()) { it.id == R.id.txtBeanQuantityItem && it.isShown } != null }
        // The server's balance before redeeming. Example: 500 beans and a card of 120 should leave
        // 380.
        val beans = StubServer.get().memberBeans("token-an")
        val point = (find(main.mHomeFragment.requireView()) { it.id == R.id.txtBeanQuantityItem } as TextView).text.toString().toInt()
        val name = (find(main.mHomeFragment.requireView()) { it.id == R.id.txtTitleItem } as TextView).text.toString()
        // The card's "Đổi" asks to redeem it there, without the reward's detail.
        find(main.mHomeFragment.requireView()) { it.id == R.id.btnRedeemItem }!!.performClick()
        settle()
        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        // The confirm text is the formatted string with the reward's name and its points.
        assertTrue(texts(ask).contains(main.getString(R.string.RewardsScreen_ConfirmRedeem, name, point.toString())))
        click(ask, main.getString(R.string.Confirm))
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/rewards/redeem") }
        // Redeeming from the card must not open the reward's detail.
        assertFalse(all(main.supportFragmentManager).any { it is RewardDetailDialogFragment })
        assertEquals(beans - point, StubServer.get().memberBeans("token-an"))
    }

    /**
     * A member with an order in progress taps its card and sees the tracking screen.
     */
    @Test
    fun processingOrderCardOpensItsTracking() {
        open("token-binh")
        val title = main.getString(R.string.HomeScreen_OrderProcessingTitle)
        waitHome { texts -> texts.any { it.startsWith(title) } }
        val orders = find(main.mHomeFragment.requireView()) { it is RecyclerView && it.adapter is ProcessingOrderItemAdapter } as RecyclerView
        orders.getChildAt(0).findViewById<View>(R.id.lltMainItemView).performClick()
        val tracking = shown<TrackingOrderDialogFragment>()
        Await.until { settle(); texts(tracking.requireView()).any { it.contains("TVZ-") } }
    }

    /** Taps the shortcut titled title, the shortcuts scrolled to it first. */
    private fun tapShortcut(title: String) {
        // Found by adapter type, because home holds several RecyclerViews.
        val list = find(main.mHomeFragment.requireView()) { it is RecyclerView && it.adapter is ShortcutViewHolderItemAdapter } as RecyclerView
        // Scrolled first, because the RecyclerView lays out only the rows near the visible area,
        // so an off-screen shortcut has no view to click.
        list.scrollToPosition((list.adapter as ShortcutViewHolderItemAdapter).dataList.indexOfFirst { it.title == title })
        settle()
        click(list, title)
    }

    /**
     * The order-history and rank shortcuts each open their screen with data.
     */
    @Test
    fun shortcutsOpenTheOrderHistoryAndTheRankPage() {
        open("token-an")
        waitHome { it.contains("Giao hàng") }
        tapShortcut("Đơn hàng")
        val history = shown<OrderHistoryDialogFragment>()
        Await.until { settle(); texts(history.requireView()).any { it.startsWith("TVZ-") } }
        history.dismiss()

        // The rank shortcut needs the membership profile, so this waits until it has loaded.
        Await.until { settle(); AppManager.membershipCardData?.membershipResponse?.profile != null }
        tapShortcut("Hạng thành viên")
        val rank = shown<RankMembershipDetailFragment>()
        Await.until { settle(); texts(rank.requireView()).contains("Đồng") }
    }

    /**
     * A brand chip switches the branch, and the feed changes its shortcuts.
     */
    @Test
    fun branchChipSwitchesTheBrandAndItsFeed() {
        open(null)
        val before = AppManager.branch
        try {
            // The chips show the brands' names under their pictures.
            click(main.mHomeFragment.requireView(), "Talvozo Tea")
            waitHome { AppManager.branch == "tvt" && !it.contains("Giao hàng") && it.contains("Mang đi") }
        } finally {
            // AppManager.branch is app-wide, so it is restored even when the wait fails.
            AppManager.branch = before
        }
    }

    /**
     * After visiting every tab and recreating, exactly one fragment of each tab's type exists.
     */
    @Test
    fun mainRecreatedAfterVisitingTheTabsKeepsOneFragmentPerTab() {
        open(null)
        main.binding.navigation.selectedItemId = R.id.navigation_order
        settle()
        main.binding.navigation.selectedItemId = R.id.navigation_rewards
        settle()

        recreateMain()

        // Top-level fragments only, because the tabs are added directly to the activity.
        val tabs = main.supportFragmentManager.fragments
        assertEquals(1, tabs.count { it is HomeFragmentV2 })
        assertEquals(1, tabs.count { it is OrderFragment })
        assertEquals(1, tabs.count { it is AccumulatePointsFragmentV2 })
    }

    /** The home section refreshed alone, as a local getHomeEvent call asks (fields: the section's HomeEnum). */
    private fun refreshHomePart(part: HomeEnum, rebuilt: () -> Any?) {
        val before = rebuilt()
        NotificationCenterManager.pushCallApiFromLocal(main, NotificationCenterManager.getHomeEvent_function, Bundle().apply {
            putParcelable(NotificationCenterManager.getHomeEvent_function + NotificationCenterManager.PUSH_CALL_API_FROM_LOCAL_REQUEST,
                GetHomeEventRequest().apply { fields = part.ordinal })
        })
        Await.until { settle(); rebuilt() !== before }
    }

    /**
     * Refreshing the banner section must not add another scroll listener to the banner's inner
     * list.
     */
    @Test
    fun bannerRefreshedKeepsOneAutoScrollOnItsList() {
        open(null)
        // The banner row is found again on every call, because a refresh can replace it. The
        // listener list is read by reflection from RecyclerView's private field.
        val listeners = {
            val banner = find(main.mHomeFragment.requireView()) { (it.parent as? RecyclerView)?.getChildViewHolder(it) is BannerViewHolder }!!
            RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
                .get(banner.findViewById<RecyclerView>(R.id.rvwContent)) as List<*>
        }
        val before = listeners().size
        refreshHomePart(HomeEnum.BANNER) { main.mHomeFragment.mViewModel!!.subList.map { it.dataAny }.filterIsInstance<BannerViewData>().single() }
        assertEquals(before, listeners().size)
    }

    /**
     * Refreshing the banner section and refreshing the event-banner section each leave the event
     * banners with their own options.
     */
    @Test
    fun homeEventRefreshFillsEachBannerSectionWithItsOwnOptions() {
        open(null)
        val sections = { main.mHomeFragment.mViewModel!!.subList.map { it.dataAny } }
        val eventBanners = { sections().filterIsInstance<EventBannerViewData>().single() }
        waitHome { eventBanners().options?.map { it.id } == listOf("ev-1") }

        refreshHomePart(HomeEnum.BANNER) { sections().filterIsInstance<BannerViewData>().single() }
        assertEquals(listOf("ev-1"), eventBanners().options?.map { it.id })

        refreshHomePart(HomeEnum.EVENT_BANNERS, eventBanners)
        assertEquals(listOf("ev-1"), eventBanners().options?.map { it.id })
    }
}
