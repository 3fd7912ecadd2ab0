package com.talvozo.guestapp.configs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.order.search.SearchProductDialogFragment
import com.talvozo.guestapp.views.components.BannerViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.api.StubServer
import stubs.fenvalor.FcmHost
import stubs.fenvalor.FenvalorServer
import stubs.ktracking.KTrackingServer
import testsupport.Await
import testsupport.enterPhoneAndOtp
import java.time.Duration

/**
 * The app's start starts the tracking SDKs: Fenvalor gets the install and a banner tap, KTracking a
 * push received, tapped and dismissed; screens shown and the steps of an order reach them too. The
 * start's test runs first: it reads the install as Fenvalor's first request.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppTrackingTest {
    companion object {
        /** The Fenvalor stand-in runs before the app (and so the SDK) starts. */
        @BeforeClass
        @JvmStatic
        fun fenvalorServer() {
            // reset() clears anything recorded before this class, so the app's first Fenvalor
            // request is also the first one recorded. It is not reset between tests, which is why
            // later tests count relative to a starting value instead of reading first entries.
            FenvalorServer.start().reset()
        }
    }

    /**
     * Robolectric's main looper runs queued work only when idled; idleFor advances its clock 500
     * ms per call, so delayed posts within that window fire too.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * A getter rather than a stored value, so each test reads the Application that Robolectric
     * created for that test.
     */
    private val app get() = TCHApplication.instance
    /**
     * Assigned by startMain; reading either before it is called throws.
     */
    private lateinit var fenvalor: FenvalorServer
    private lateinit var ktracking: KTrackingServer

    /** MainActivity on the home tab, both stand-ins listening. */
    private fun startMain(): ActivityController<MainActivity> {
        StubServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tracking-test")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fenvalor = FenvalorServer.start()
        ktracking = KTrackingServer.start(app.getString(R.string.ktracking_client_id), app.getString(R.string.ktracking_app_id))
        // Cleared for each test so that event()'s single() sees only this test's events.
        ktracking.reset()
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    }

    /** The single event of that code KTracking got (waiting for it). */
    private fun event(code: String): com.google.gson.JsonObject {
        // single() fails on a duplicate as well as on none, so each awaited event must have been
        // sent exactly once.
        Await.until { settle(); ktracking.events(code).isNotEmpty() }
        return ktracking.events(code).single()
    }

    @Test
    fun sdksStartWithTheAppAndItsEventsReachTheirStandIns() {
        val controller = startMain()
        val main = controller.get()

        // Waits on that one tracking path, then reads the first request under /api/track/ as the
        // install.
        Await.until { fenvalor.requests("/api/track/564890001/564990001").isNotEmpty() }
        assertEquals("app_install", fenvalor.requests("/api/track/").first().getAsJsonObject("body")["en"].asString)
        // a home banner tapped is an app event sent through the SDK (FenvalorManager)
        var banner: BannerViewHolder? = null
        Await.until {
            settle()
            val feed = main.mHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvwContent)!!
            // Rows are bound lazily, so the banner row may lie below the first screen. Each failed
            // try scrolls half the feed height (900 px of an 1800 px feed), and the next try looks
            // at the newly bound rows.
            banner = (0 until feed.childCount).map { feed.getChildViewHolder(feed.getChildAt(it)) }.filterIsInstance<BannerViewHolder>().firstOrNull()
            if (banner == null) feed.scrollBy(0, feed.height / 2)
            banner != null
        }
        // The banner row holds its own RecyclerView with the same id; searching from itemView
        // finds that inner list, not the home feed.
        val banners = banner!!.itemView.findViewById<RecyclerView>(R.id.rvwContent)!!
        Await.until { settle(); banners.childCount > 0 }
        banners.getChildAt(0).findViewById<View>(R.id.lltMainItemView)!!.performClick()
        Await.until { fenvalor.requests("/api/track/").any { it.getAsJsonObject("body")["en"].asString == "click_banner" } }
        val click = fenvalor.requests("/api/track/").first { it.getAsJsonObject("body")["en"].asString == "click_banner" }
        assertEquals("bn-1", click.getAsJsonObject("body").getAsJsonObject("extra")["banner_id"].asString)

        FcmHost.deliver(app, mapOf("title" to "Thứ Hai vui vẻ", "description" to "Mua 2 tặng 1",
            "deeplink" to "https://order.brand.example/order?method=pickup&utm_source=push&utm_campaign=monday"))
        // single() requires the push to have posted exactly one notification.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("monday", event("notification_receive")["utm_campaign"].asString)
        // newIntent hands the tap's Intent to the MainActivity already running, as a tap does for
        // an activity on screen, instead of building a second one.
        controller.newIntent(shadowOf(shown.contentIntent).savedIntents.last())
        assertEquals("push", event("notification_click")["utm_source"].asString)
        // Sending the delete Intent acts as the user swiping the notification away; the idle below
        // runs the broadcast this triggers.
        shown.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        Await.until { ktracking.events("notification_dismiss").isNotEmpty() }
        val dismissed = ktracking.events("notification_dismiss").single()
        assertEquals("monday", dismissed["utm_campaign"].asString)
        assertEquals("push", dismissed["utm_source"].asString)
        controller.pause().stop().destroy()
    }

    /** The tabs and a sheet report their views: KTracking by layout, Fenvalor by screen name; a hidden tab only once shown. */
    @Test
    fun tabsAndSheetsReportTheirScreenViews() {
        val controller = startMain()
        val main = controller.get()
        fun viewed(name: String, layout: String) = Await.until {
            settle()
            ktracking.events("screen_view").any { it["screen_name"].asString == layout } &&
                fenvalor.requests("/api/track/").map { it.getAsJsonObject("body") }
                    .any { it["en"].asString == "view_screenview" && it.getAsJsonObject("extra")["screen_name"].asString == name }
        }
        viewed("Home-TrangChu", "fragment_home_v2")
        // The order tab has not been selected yet, so its layout must not have been reported.
        assertTrue(ktracking.events("screen_view").none { it["screen_name"].asString == "layout_menu_group_v2" })
        // Setting the selected item switches tabs as a tap on the bottom bar would.
        main.binding.navigation.selectedItemId = R.id.navigation_order
        viewed("Order_Menu-", "layout_menu_group_v2")
        // Tapping the category header opens the category sheet, which is reported as a screen of
        // its own.
        main.mOrderFragment.requireView().findViewById<View>(R.id.layout_header_category).performClick()
        viewed("Menu_Category-", "layout_category_product_v3")
        controller.pause().stop().destroy()
    }

    /** One tap on a home banner is one click_banner event at Fenvalor, not two. */
    @Test
    fun tappedBannerReachesFenvalorOnce() {
        val controller = startMain()
        val feed = controller.get().mHomeFragment.requireView().findViewById<RecyclerView>(R.id.rvwContent)!!
        var banner: BannerViewHolder? = null
        Await.until {
            settle()
            banner = (0 until feed.childCount).map { feed.getChildViewHolder(feed.getChildAt(it)) }.filterIsInstance<BannerViewHolder>().firstOrNull()
            if (banner == null) feed.scrollBy(0, feed.height / 2)
            banner != null
        }
        val banners = banner!!.itemView.findViewById<RecyclerView>(R.id.rvwContent)!!
        Await.until { settle(); banners.childCount > 0 }
        fun clicks() = fenvalor.requests("/api/track/").count { it.getAsJsonObject("body")["en"].asString == "click_banner" }
        // Fenvalor's requests accumulate across tests, so clicks are counted relative to the
        // number before the tap.
        val before = clicks()
        banners.getChildAt(0).findViewById<View>(R.id.lltMainItemView)!!.performClick()
        Await.until { clicks() > before }
        // After the first click arrives, the looper is idled and half a second waited, so a late
        // second click_banner has time to arrive before the exact count is checked.
        settle()
        Thread.sleep(500)
        assertEquals(before + 1, clicks())
        controller.pause().stop().destroy()
    }

    /** Logging in, opening a product, putting one in the cart and searching each send their event. */
    @Test
    fun theStepsOfAnOrderReachKTracking() {
        val controller = startMain()
        val main = controller.get()
        // runFlowLogin starts LoginActivity for a result. The test builds that activity from the
        // recorded Intent and completes the phone and OTP steps itself.
        main.runFlowLogin {}
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        enterPhoneAndOtp(login, "0901234567")
        assertEquals("TVZ0001001", event("login")["user_id"].asString)

        main.binding.navigation.selectedItemId = R.id.navigation_order
        Await.until { settle(); main.mOrderFragment.mViewModel?.menuList?.isNotEmpty() == true }
        // Products are grouped by menu group; flattening the groups lets a product be found by id
        // wherever it sits.
        val products = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }
        val tea = products.first { it.id == "p-tra-dao" }
        main.showProductDetailDialog(tea.id, false, false, "OrderScreen", tea)
        assertEquals("p-tra-dao", event("product_detail_view")["product_id"].asString)
        // The plus button's listener is called directly with the product and the screen name to
        // report.
        main.mOrderFragment.onImgPlusClickListener(products.first { it.id == "p-banh-mi-que" }, "OrderScreen")
        assertEquals("p-banh-mi-que", event("add_to_cart")["product_id"].asString)

        main.mOrderFragment.openSearchProductDialogFragment(main.mOrderFragment.mViewModel!!.menuList) {}
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is SearchProductDialogFragment && it.view != null } }
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchProductDialogFragment>().single()
        // Typing the term and sending IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key, and that is what sends the search event.
        search.requireView().findViewById<EditText>(R.id.edt_search).apply { setText("tra dao") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("tra dao", event("search")["search_term"].asString)
        controller.pause().stop().destroy()
    }
}
