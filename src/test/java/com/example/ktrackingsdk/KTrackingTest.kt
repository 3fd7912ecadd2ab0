/*
 * Robolectric tests of the KTracking singleton against a KTrackingServer that collects the events
 * it sends. Each test configures KTracking.shared with the app and client ids from string
 * resources and the endpoint system property, triggers events directly or through recommendation
 * views and lists, then waits with Await.until for the server to hold the expected events and
 * checks their fields. The rules covered are required fields, session renewal after the idle
 * limit, and view reports limited to visible positions.
 */
package com.example.ktrackingsdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import com.example.ktrackingsdk.model.RecommendProductView
import com.example.ktrackingsdk.model.RecommendedProductAdapter
import com.example.ktrackingsdk.model.TrackingScrollView
import com.example.ktrackingsdk.model.RecommendedProductInterface
import com.talvozo.guestapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ktracking.KTrackingServer
import testsupport.Await

// TCHApplication (the manifest's application) is not in this branch yet
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class KTrackingTest {
    private lateinit var server: KTrackingServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun config() {
        // as configs/KTrackingService.init does, from the app's settings
        server = KTrackingServer.start(app.getString(R.string.ktracking_client_id), app.getString(R.string.ktracking_app_id))
        // reset empties the server's event list, so the counts each test waits for start from
        // zero.
        server.reset()
        // Configured after the server is started and reset, so every event sent in the test
        // reaches a server with an empty list.
        KTracking.shared.config(
            app,
            app.getString(R.string.ktracking_app_id),
            app.getString(R.string.ktracking_client_id),
            System.getProperty(KTrackingServer.ENDPOINT_PROPERTY)
        )
    }

    @Test
    fun trackedEventAndRecommendationClickReachTheCollector() {
        KTracking.shared.setUserId("u-7")
        // Quantity is an Int and is read back with asInt, so its numeric type must survive the
        // trip to the server.
        KTracking.shared.trackEvent(Event.ADD_TO_CART, hashMapOf(KTrackingKeys.PRODUCT_ID.raw to "P1", KTrackingKeys.QUANTITY.raw to 2))
        val view = RecommendProductView(app, Robolectric.buildAttributeSet().build())
        view.setRecommendedItem(Recommended("R9", "P2"), 3)
        // The click on a view holding recommendation R9 at position 3 must send one click_recom
        // event carrying those two values.
        view.performClick()

        // Sending is asynchronous; waiting for exactly two events covers both the cart event and
        // the click.
        Await.until { server.events().size == 2 }
        val cart = server.events("add_to_cart").single()
        assertEquals("P1", cart["product_id"].asString)
        assertEquals(2, cart["quantity"].asInt)
        assertEquals("u-7", cart["user_id"].asString)
        assertEquals("android", cart["platform"].asString)
        // created_at must be an ISO 8601 UTC time with three fraction digits and a trailing Z.
        assertTrue(cart["created_at"].asString.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))
        val click = server.events("click_recom").single()
        assertEquals("R9", click["recom_id"].asString)
        assertEquals(3, click["position"].asInt)
    }

    @Test
    fun eventMissingARequiredFieldIsNotSent() {
        // ADD_TO_CART without product_id must be dropped while SEARCH with its term is sent, so
        // the only code that arrives is search.
        KTracking.shared.trackEvent(Event.ADD_TO_CART, hashMapOf(KTrackingKeys.QUANTITY.raw to 2))
        KTracking.shared.trackEvent(Event.SEARCH, hashMapOf(KTrackingKeys.SEARCH_TERM.raw to "latte"))

        Await.until { server.events().isNotEmpty() }
        assertEquals(listOf("search"), server.events().map { it["code"].asString })
    }

    @Test
    fun resumeAfterTheIdleLimitStartsANewSession() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Registering KTracking.shared as lifecycle callbacks lets the pause and resume below
        // reach its session handling.
        activity.get().registerActivityLifecycleCallbacks(KTracking.shared)
        val search = hashMapOf<String, Any>(KTrackingKeys.SEARCH_TERM.raw to "latte")
        KTracking.shared.trackEvent(Event.SEARCH, search)
        // A quick pause and resume within the 1800 s limit keeps the session, so the second search
        // shares the first one's session_id.
        activity.pause().resume()
        KTracking.shared.trackEvent(Event.SEARCH, HashMap(search))
        // A limit of 0 makes the next resume start a new session, so three searches carry two
        // distinct ids; the limit is set back to 1800 so later tests do not start at 0.
        KTracking.shared.setTerminatedSessionDurationInSeconds(0)
        activity.pause().resume()
        KTracking.shared.trackEvent(Event.SEARCH, HashMap(search))
        KTracking.shared.setTerminatedSessionDurationInSeconds(1800)

        Await.until { server.events().size == 3 }
        val sessions = server.events().map { it["session_id"].asString }.toSet()
        assertEquals(2, sessions.size)
    }

    /** A tracking list of the given recommendations, 50 px each, in a new activity. */
    private fun recommendationList(vararg ids: String): Pair<Activity, TrackingScrollView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = TrackingScrollView(activity, Robolectric.buildAttributeSet().build())
        // Each holder wraps a RecommendProductView at least 50 px tall, and getItemCount reads the
        // adapter's myDataset.
        val adapter = object : RecommendedProductAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(RecommendProductView(parent.context, Robolectric.buildAttributeSet().build()).apply { minimumHeight = 50 })

            override fun getItemCount() = myDataset.size
        }
        // Product ids are derived from recommendation ids, so R3 gets P3.
        adapter.myDataset.addAll(ids.map { Recommended(it, it.replace('R', 'P')) })
        list.configAdapter(adapter)
        return activity to list
    }

    @Test
    fun recommendationsInViewAreReportedOncePerPosition() {
        val (activity, list) = recommendationList("R1", "R2")
        activity.setContentView(list)
        // Idling lays out the list so its items have positions before the scroll.
        shadowOf(Looper.getMainLooper()).idle()
        // The 10 px scroll triggers the visibility check; both 50 px items lie inside the
        // full-window list.
        list.scrollBy(0, 10)

        Await.until { server.events("view_recom").size == 2 }
        // The extra 300 ms lets any duplicate report arrive, so an exact list of R1 and R2 proves
        // each position was sent once.
        Thread.sleep(300)
        assertEquals(listOf("R1", "R2"), server.events("view_recom").map { it["recom_id"].asString }.sorted())
    }

    @Test
    fun scrollingALongListReportsOnlyTheRecommendationsOnScreen() {
        val (activity, list) = recommendationList(*(1..6).map { "R$it" }.toTypedArray())
        // 120 px tall: after a 10 px scroll, items 1-3 show and item 4 is just below
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120))
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollBy(0, 10)

        // Waits for at least three and then pauses, so a report for R4 or a duplicate would show
        // up in the assertion.
        Await.until { server.events("view_recom").size >= 3 }
        Thread.sleep(300)
        // Sorting makes the check independent of the order in which the reports arrive.
        assertEquals(listOf("R1", "R2", "R3"), server.events("view_recom").map { it["recom_id"].asString }.sorted())
    }

    /**
     * A minimal RecommendedProductInterface where only the two ids are set; code and prices keep
     * their defaults.
     */
    private class Recommended(
        override var recommendId: String,
        override var productId: String,
        override var code: String = "",
        override var price: Float? = null,
        override var originalPrice: Float? = null
    ) : RecommendedProductInterface
}
