/*
 * Tests ordering at a table from MainActivity in Robolectric against StubServer. openTableOrdering
 * starts the server, resets the app, follows the table link and taps through the guide, so every
 * test begins at the QR scanner. settle advances the main looper, all and shown search nested
 * fragments, scan hands decoded text to the scanner's own callback by reflection, and row binds a
 * list row outside layout. Each test then ends on assertTableOrdered: table info, shipping method,
 * floating-cart label and both table screens closed, with the last test going on to check out and
 * place the order.
 */
package com.talvozo.guestapp.screens

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.services.api.model.common.config.GetMetadataResponse
import com.talvozo.guestapp.services.api.model.common.config.MetadataRequest
import com.talvozo.guestapp.screens.home.v2.GuideUserOrderAtTableDialogFragment
import com.talvozo.guestapp.screens.login.LoginActivity
import com.talvozo.guestapp.screens.order.checkout.CheckoutDialogFragment
import com.talvozo.guestapp.screens.order.checkout.PaymentMethodSelectionDialogFragmentV2
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import testsupport.Await
import testsupport.FreshApp
import testsupport.findText
import testsupport.tapText
import java.time.Duration

/**
 * Ordering at a table from the order tab, against the API stand-in: the guide, the table QR scanner
 * (the camera is a device: the test hands the decoded text to the scanner's own callback) and the
 * manual pick of store and table, each ending with the order's table set.
 */
@RunWith(RobolectricTestRunner::class)
class TableOrderTest {
    /**
     * Set in openTableOrdering; every helper reads the activity through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTableOrdering() {
        StubServer.start()
        FreshApp.forget()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "table-order-test")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The home shortcut "at the table" follows this link.
        main.parseDeepLink("https://order.shop.example/order?method=table")
        // shown waits until the guide dialog has a view, so its button exists before it is
        // clicked.
        val guide = shown<GuideUserOrderAtTableDialogFragment>()
        guide.requireView().findViewById<View>(R.id.btnOrderAtTable).performClick()
    }

    /**
     * Runs the main looper's posted and delayed tasks over 500 ms of Robolectric's clock; real
     * time does not pass.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Collects the text of every TextView below view, depth first, whether shown or not; null or a
     * plain View gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the fragment tree, each parent listed before the fragments of its
     * childFragmentManager, so dialogs hosted inside fragments are found too.
     */
    private fun all(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shown(): T {
        // Each poll settles the looper first, so fragment transactions posted by the last click
        // have run before the check.
        Await.until { settle(); all(main.supportFragmentManager).any { it is T && it.view != null } }
        return all(main.supportFragmentManager).filterIsInstance<T>().first()
    }

    private fun scan(text: String) {
        // binding!! throws if the scanner's view is gone; shown has waited for it to exist.
        val zone = shown<QRScanFragment>().binding!!.scanningZone.barcodeView
        // Reads BarcodeView's private callback field, the one the scanner fragment registered, so
        // a decode can be delivered without a camera.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(zone) as BarcodeCallback
        // The ZXing Result carries only the text and the QR format, with no raw bytes or result
        // points, and the BarcodeResult has no source image.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /** The list's row at position, as its adapter makes and binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        // The unchecked cast lets createViewHolder and bindViewHolder take the adapter's own
        // holder type.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound by the adapter but never attached to the list, so rows
        // that are not laid out can be clicked through the listeners bound to them.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    private fun assertTableOrdered(storeId: Int, table: String) {
        // Table info is set only after the server answers, so the wait settles the looper on each
        // poll.
        Await.until { settle(); main.mOrderFragment.currentTableInfo() != null }
        assertEquals(storeId, main.mOrderFragment.currentTableInfo()?.storeId)
        assertEquals(table, main.mOrderFragment.currentTableInfo()?.tableCode)
        assertEquals(ShippingType.TABLE, main.mOrderFragment.currentMethod)
        // For table A1 the label is "Tại bàn A1: " followed by the store name from the same table
        // info.
        assertEquals("Tại bàn $table: " + main.mOrderFragment.currentTableInfo()?.storeName,
            main.interactionFloatingCart.layoutFloatingCart!!.txtShippingMethod.text.toString())
        // The manual screen closes through a posted transaction, so its removal is awaited; the
        // scanner must be gone by then.
        Await.until { settle(); main.supportFragmentManager.findFragmentByTag("ManualTableSelectFragment") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("QRScanFragment"))
    }

    @Test
    fun scannedTableCodeOrdersAtThatTable() {
        // The table code 101-A1 gives store 101 and table A1, which is what the assertion below
        // checks.
        scan("https://applink.example/?link=https://order.brand.example/order?method=table&code=101-A1")
        assertTableOrdered(101, "A1")
        // The table was resolved through the server's table-info request.
        assertTrue(StubServer.get().requests().contains("POST /v5/orders/table-info"))
    }

    @Test
    fun unknownTableCodeShowsTheServersError() {
        // Table Z9 is unknown at store 101, so the server's error text appears in a dialog and no
        // table is set.
        scan("https://applink.example/?link=https://order.brand.example/order?method=table&code=101-Z9")
        Await.until { settle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Cửa hàng không có bàn Z9"))
        assertNull(main.mOrderFragment.currentTableInfo())
    }

    @Test
    fun storeAndTablePickedByHandOrderAtThatTable() {
        // The tables offered are the branch's, from its metadata, which nothing loads at the start yet.
        var meta: GetMetadataResponse? = null
        // execute() is a blocking call, so it runs on its own thread, and join waits for it, so
        // meta is set before updateMetaData reads it.
        Thread { meta = TCHApplication.instance.requireCommonServiceManager().commonApiService.configService.getMetadata(MetadataRequest()).execute().body() }
            .apply { start(); join() }
        TCHApplication.instance.updateMetaData(meta, false)
        shown<QRScanFragment>().binding!!.btnManualSelection.performClick()
        val manual = shown<ManualTableSelectFragment>()
        // The store button turns enabled once the screen has its data; clicking earlier would do
        // nothing.
        Await.until { settle(); manual.binding?.btnSelectStore?.isEnabled == true }
        manual.binding!!.btnSelectStore.performClick()
        val stores = shown<StoreSelectionDialogFragment>().binding!!.rvwContent
        // dataList is the adapter's own list, so the assertion checks what the dialog offers, not
        // what it has laid out.
        val offered = (stores.adapter as StoreSelectionAdapter).dataList
        // Only stores that serve at the table are offered.
        assertEquals(listOf(101, 103), offered.map { it.id }.sortedBy { it })
        // The row is found by store id, since the list order is not fixed; only the ids are sorted
        // for the assertion.
        row(stores, offered.indexOfFirst { it.id == 103 }).findViewById<View>(R.id.lltMainItemView).performClick()
        settle()
        assertEquals("Talvozo Phan Xích Long", manual.binding!!.tvwStoreValue.text.toString())
        manual.binding!!.btnSelectTable.performClick()
        val tables = shown<TableSelectionDialogFragment>().binding!!.rvwContent
        // The table row is picked by the index of "B2" in the adapter's table names.
        row(tables, (tables.adapter as TableSelectionAdapter).dataList.indexOf("B2")).findViewById<View>(R.id.lltMainView).performClick()
        settle()
        assertEquals("B2", manual.binding!!.tvwTableValue.text.toString())
        manual.binding!!.btnConfirm.performClick()
        // Store 103 and table B2 must end up as the order's table, just as a scan would set them.
        assertTableOrdered(103, "B2")
    }

    @Test
    fun guestPlacesATableOrderWithAnExtraAfterLoggingIn() {
        scan("https://applink.example/?link=https://order.brand.example/order?method=table&code=101-A1")
        assertTableOrdered(101, "A1")
        // The menu loads after the table is set; products are searched across all categories by
        // id.
        Await.until { settle(); main.mOrderFragment.mViewModel?.menuList?.isNotEmpty() == true }
        val roll = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-mi-que" }
        // Two taps on plus put two of the product in the cart, shown at checkout as "2 x Bánh mì
        // que".
        repeat(2) { main.mOrderFragment.onImgPlusClickListener(roll, "OrderScreen") }
        main.interactionFloatingCart.layoutFloatingCart!!.lltCheckout.performClick()
        val checkout = shown<CheckoutDialogFragment>()
        Await.until { settle(); texts(checkout.view).contains("2 x Bánh mì que") }
        // Tapping the service header opens the table extras dialog.
        tapText(checkout.requireView(), main.getString(R.string.CheckoutScreen_ApplyMethodServiceHeader))
        val extras = shown<OptionTableOrderDialogFragment>()
        settle()
        tapText(extras.requireView(), "Khăn lạnh")
        extras.binding!!.btnConfirm.performClick()
        // With the extra chosen, checkout shows both the extra's name and the new total, 35.000đ.
        Await.until { settle(); texts(checkout.view).contains("35.000đ") && texts(checkout.view).contains("Khăn lạnh") }
        tapText(checkout.requireView(), main.getString(R.string.PaymentScreen_ChoosePayment))
        tapText(shown<PaymentMethodSelectionDialogFragmentV2>().requireView(), "Tiền mặt")
        Await.until { settle(); texts(checkout.view).contains("Tiền mặt") }
        // each title over its own section: the table's over its service, the items' over the lines, the total's over total and payment
        val order = listOf(main.getString(R.string.OrderScreen_InStoreTitle), main.getString(R.string.CheckoutScreen_ApplyMethodServiceHeader),
            main.getString(R.string.CheckoutScreen_SelectedItems), "2 x Bánh mì que", main.getString(R.string.CheckoutScreen_Total), "Tiền mặt")
            .map { findText(checkout.view, it)!! }
        // Of the views carrying the Total title, the one found must be the txtOptionName view.
        assertEquals(R.id.txtOptionName, order[4].id)
        // Each view's top in window coordinates; sorted tops equal to the listed order means every
        // title sits above its section, with equal tops also passing.
        val tops = order.map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertEquals(tops.sorted(), tops)

        // A guest logs in first; the order goes on once they have.
        tapText(checkout.requireView(), main.getString(R.string.CheckoutScreen_PlaceOrder))
        // A guest placing the order is sent to LoginActivity, started for a result.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // The profile is set before the result arrives, so the app resumes as a logged-in member.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-binh"))
        // The order count before lets the wait detect exactly one new order.
        val before = StubServer.get().ordersOf("token-binh").size()
        shadowOf(main).receiveResult(login.intent, android.app.Activity.RESULT_OK, null)
        Await.until { settle(); StubServer.get().ordersOf("token-binh").size() == before + 1 }
        val placed = StubServer.get().ordersOf("token-binh").last().asJsonObject
        // The placed order keeps the table set by the scan: type table, store 101, table A1.
        assertEquals("table", placed.get("type").asString)
        assertEquals(101, placed.get("store_id").asInt)
        assertEquals("A1", placed.get("table").asString)
        // The services field serializes as a JSON array holding the string "2".
        assertEquals("[\"2\"]", placed.get("services").toString())
    }
}
