/*
 * Takes the cart from the order tab through the checkout dialog to a placed order, against the
 * stub API server. It checks totals, addresses, stores, the payment choice, coupons, order history
 * and the tracking events that are sent. Each test sets a profile, clears the tracking server's
 * events, builds MainActivity on the order tab and waits for the menu. checkoutOfTwoRolls fills
 * the cart through the fragment's plus handler and opens the checkout. The other helpers tap
 * through the address, store and payment dialogs by their visible texts. Placed orders are read
 * back from the server's list for the token.
 */
package com.talvozo.guestapp.screens.order.checkout

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daimajia.swipe.SwipeLayout
import androidx.fragment.app.FragmentManager
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.order.shippingmethod.delivery.DeliveryAddressDialogFragment
import com.talvozo.guestapp.screens.order.webviewpayment.WebViewPaymentActivity
import com.talvozo.guestapp.screens.order.menudetail.ProductDetailDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistoryDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistorySubFragment
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderDialogFragment
import com.talvozo.guestapp.screens.stores.ChooseStorePickupDialogFragment
import com.talvozo.guestapp.screens.stores.ChooseStoreUseAtStoreDialogFragment
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.views.components.rows.ProductItemRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.api.StubServer
import stubs.ktracking.KTrackingServer
import testsupport.Await
import testsupport.findText
import testsupport.tapText
import testsupport.texts
import java.time.Duration

/** The cart from the order tab to a placed order, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var main: MainActivity

    @Before
    fun openOrderTab() {
        StubServer.start()
        com.fenvalor.FenvalorStart.sdk()
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "checkout-test")
        // The profile's token is what the server's order list is keyed by, so every placed order
        // is later read back under "token-binh".
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-binh"))
        // reset empties the events left by earlier tests, so each single() below counts only this
        // test's events.
        TCHApplication.instance.run { KTrackingServer.start(getString(R.string.ktracking_client_id), getString(R.string.ktracking_app_id)).reset() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.binding.navigation.selectedItemId = R.id.navigation_order
        Await.until { settle(); main.mOrderFragment.mViewModel?.menuList?.isNotEmpty() == true }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))


    private fun click(view: View, text: String) {
        // Only visible views are searched. A label matches when it starts with the text, so a
        // price or a suffix after it does not stop the match.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString().startsWith(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var target = find(view)
        // Climbs to the first view with a click listener, because a label inside a row usually has
        // none of its own.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        settle()
    }

    private fun all(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shownWith(text: String): T {
        // Waits until some fragment of type T shows a text starting with the given one, which also
        // means its data has arrived. It then returns the first T in the fragment tree.
        Await.until { settle(); all(main.supportFragmentManager).any { it is T && texts(it.view).any { t -> t.startsWith(text) } } }
        return all(main.supportFragmentManager).filterIsInstance<T>().first()
    }

    /** Two rolls (15.000đ each) in the cart, and its checkout opened from the floating cart, once it shows shows. */
    private fun checkoutOfTwoRolls(shows: String = "2 x Bánh mì que"): CheckoutDialogFragment {
        val roll = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-mi-que" }
        // Two taps on the plus handler make one line with a quantity of two.
        repeat(2) { main.mOrderFragment.onImgPlusClickListener(roll, "OrderScreen") }
        main.interactionFloatingCart.layoutFloatingCart!!.lltCheckout.performClick()
        return shownWith(shows)
    }

    /**
     * Returns the footer total as formatted text, for example "48.000đ", so tests compare strings.
     */
    private fun total(checkout: CheckoutDialogFragment) =
        checkout.requireView().findViewById<View>(R.id.layoutFooterCheckout).findViewById<TextView>(R.id.txtTotalPrice).text.toString()

    /** The checkout delivers to the address found for "ben thanh" and is paid by the named method. */
    private fun deliverToBenThanhPayingBy(checkout: CheckoutDialogFragment, payment: String) {
        // Opens the address chooser, searches for "ben thanh" and taps the market, which puts its
        // address in the checkout. It then opens the payment chooser and taps the named method.
        click(checkout.requireView(), getString(R.string.AddressScreen_ChooseAddress))
        Await.until { settle(); all(main.supportFragmentManager).any { it is DeliveryAddressDialogFragment && it.view != null } }
        // Typing into the search field starts the lookup whose result is awaited by shownWith on
        // the next line.
        all(main.supportFragmentManager).filterIsInstance<DeliveryAddressDialogFragment>().first().requireView().findViewById<EditText>(R.id.edtSearch).setText("ben thanh")
        click(shownWith<DeliveryAddressDialogFragment>("Chợ Bến Thành").requireView(), "Chợ Bến Thành")
        click(shownWith<CheckoutDialogFragment>("Chợ Bến Thành").requireView(), getString(R.string.PaymentScreen_ChoosePayment))
        click(shownWith<PaymentMethodSelectionDialogFragmentV2>(payment).requireView(), payment)
    }

    @Test
    fun deliveredOrderPaidOnItsPayPageIsPlaced() {
        val before = StubServer.get().ordersOf("token-binh").size()
        val checkout = checkoutOfTwoRolls()
        // Two rolls at 15.000đ are 30.000đ, and the 18.000đ delivery fee makes 48.000đ.
        assertEquals("48.000đ", total(checkout))

        deliverToBenThanhPayingBy(checkout, "VNPAY")
        click(shownWith<CheckoutDialogFragment>("VNPAY").requireView(), getString(R.string.CheckoutScreen_PlaceOrder))

        // the app opens the pay page once it has the server's answer
        Await.until { settle(); shadowOf(main).peekNextStartedActivity() != null }
        // Exactly one new order exists for this token.
        assertEquals(before + 1, StubServer.get().ordersOf("token-binh").size())
        val placed = StubServer.get().ordersOf("token-binh").last().asJsonObject
        assertEquals("deli", placed.get("type").asString)
        assertEquals("processing", placed.get("status").asString)
        assertEquals("Lê Lợi, Phường Bến Thành, Quận 1, TP.HCM", placed.get("address").asString)
        // An order sent to its pay page is stored as processing and unpaid.
        assertFalse(placed.get("paid").asBoolean)
        val payPage = shadowOf(main).nextStartedActivity
        assertEquals(WebViewPaymentActivity::class.java.name, payPage.component?.className)
        // The pay URL ends with "pay/" and the order's ref, which ties the page to the placed
        // order.
        assertTrue(payPage.getStringExtra("payUrl")!!.endsWith("pay/" + placed.get("ref").asString))
        // Placing the order empties the cart before payment.
        assertTrue(main.mOrderFragment.isCartEmpty())
        // KTracking has the checkout of the order and its payment in process
        val ktracking = KTrackingServer.start("", "")
        // The purchase event may arrive after the screen changes, so it is awaited before checkout
        // and purchase are each read as single events.
        Await.until { ktracking.events("purchase").isNotEmpty() }
        assertEquals(placed.get("ref").asString, ktracking.events("checkout").single().get("order_id").asString)
        assertEquals("process", ktracking.events("purchase").single().get("status").asString)
    }

    /** Bình adds the voucher of the code TVZ10K (10.000đ off a delivery from 50.000đ) as the vouchers screen does, and checks out four rolls. */
    private fun checkoutWithTvz10kRedeemed(): CheckoutDialogFragment {
        // observeForever with an empty observer activates the LiveData without a lifecycle owner,
        // so the redeem call is made; the next line waits for it on the server.
        TCHApplication.instance.requireRewardsManager().redeemCoupon("TVZ10K").observeForever {}
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/coupons/redeem") }
        val roll = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-mi-que" }
        repeat(2) { main.mOrderFragment.onImgPlusClickListener(roll, "OrderScreen") }
        // Two more rolls bring the cart to four (60.000đ), which is above the voucher's 50.000đ
        // floor, so the checkout line reads "4 x Bánh mì que".
        return checkoutOfTwoRolls("4 x Bánh mì que")
    }

    /**
     * Types a code into the field and taps apply; settle lets the apply work run.
     */
    private fun typeCoupon(checkout: CheckoutDialogFragment, code: String) {
        checkout.requireView().findViewById<EditText>(R.id.edt_barcode).setText(code)
        checkout.requireView().findViewById<View>(R.id.txt_apply).performClick()
        settle()
    }

    @Test
    fun typedCodeIsGoneFromTheNextCheckoutOnceItsOrderIsPlaced() {
        val checkout = checkoutWithTvz10kRedeemed()
        deliverToBenThanhPayingBy(checkout, "Tiền mặt")
        shownWith<CheckoutDialogFragment>("Tiền mặt")
        // The code is typed in lower case, and the total awaited below shows that it is still
        // taken.
        typeCoupon(checkout, "tvz10k")
        // 4 x 15.000đ and the 18.000đ delivery fee, less 10.000đ
        Await.until { settle(); total(checkout) == "68.000đ" }
        click(checkout.requireView(), getString(R.string.CheckoutScreen_PlaceOrder))
        Await.until { settle(); main.mOrderFragment.isCartEmpty() }

        // The next checkout of two rolls is back at 48.000đ, with an empty code field and no
        // coupon code in the request, so the used code is not carried over.
        val next = checkoutOfTwoRolls()
        Await.until { settle(); total(next) == "48.000đ" }
        assertEquals("", next.requireView().findViewById<EditText>(R.id.edt_barcode).text.toString())
        assertEquals(null, main.mOrderFragment.mCalculateOrderRequest.couponCode)
    }

    @Test
    fun refusedCodeIsNotTrackedAndATakenOneIs() {
        val checkout = checkoutWithTvz10kRedeemed()
        // An unknown code is refused with a dialog that names it.
        typeCoupon(checkout, "AN10K")
        Await.until { settle(); texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("AN10K") } }
        typeCoupon(checkout, "tvz10k")
        Await.until { settle(); total(checkout) == "68.000đ" }
        val ktracking = KTrackingServer.start("", "")
        Await.until { ktracking.events("use_coupon").isNotEmpty() }
        // single() also shows that the refused code sent no use_coupon event.
        assertEquals("tvz10k", ktracking.events("use_coupon").single().get("coupon").asString)
    }

    @Test
    fun lineRemovedInTheCheckoutLeavesTheOrder() {
        val croissant = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-sung-bo" }
        main.mOrderFragment.onImgPlusClickListener(croissant, "OrderScreen")
        val checkout = checkoutOfTwoRolls()
        // Two rolls (30.000đ), the croissant (25.000đ) and 18.000đ delivery make 73.000đ; removing
        // the rolls leaves 25.000đ + 18.000đ = 43.000đ.
        assertEquals("73.000đ", total(checkout))
        var row: View = findText(checkout.view, "2 x Bánh mì que")!!
        // Climbs from the line's label to its SwipeLayout, where the remove action is tapped.
        while (row !is SwipeLayout) row = row.parent as View
        tapText(row, getString(R.string.CartScreen_Remove))

        Await.until { settle(); total(checkout) == "43.000đ" }
        assertFalse(texts(checkout.view).contains("2 x Bánh mì que"))
        val ktracking = KTrackingServer.start("", "")
        Await.until { ktracking.events("remove_from_cart").isNotEmpty() }
        // The remove event names the product of the removed line.
        assertEquals("p-banh-mi-que", ktracking.events("remove_from_cart").single().get("product_id").asString)
    }

    @Test
    fun deliveryCheckoutReadsTitleByTitle() {
        val view = checkoutOfTwoRolls().requireView()
        // Gives the vertical position in the window, which is the second element of the location
        // array.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // each title stands over its own section: delivery over the address, the items over the lines, the total over the fee
        val order = listOf(getString(R.string.OrderScreen_DeliveryTitle), getString(R.string.AddressScreen_ChooseAddress),
            getString(R.string.CheckoutScreen_SelectedItems), "2 x Bánh mì que", getString(R.string.CheckoutScreen_Total),
            getString(R.string.CheckoutScreen_ShippingFee)).map { top(findText(view, it)!!) }
        // The sorted list equals the listed order only if each text sits level with or below the
        // one before it.
        assertEquals(order.sorted(), order)
        // a line: its edit mark, then its name inside the section's margin, its price at the end
        var row: View = findText(view, "2 x Bánh mì que")!!
        val name = row
        // The line's root is the ancestor with id lltMainView, and its price view is looked up
        // inside it.
        while (row.id != R.id.lltMainView) row = row.parent as View
        val price = row.findViewById<View>(R.id.txt_price)
        // The name starts inside the padding, and the price begins at or after the name's right
        // edge, on the same top.
        assertTrue(name.left > 0 && row.paddingStart > 0 && price.left >= name.right)
        assertEquals(top(name), top(price))
        assertTrue(row.findViewById<ImageView>(R.id.img_edit).drawable != null)
        // home's greeting is shown whole or ellipsised
        assertEquals(TextUtils.TruncateAt.END, main.findViewById<TextView>(R.id.txtTitleMainHeader).ellipsize)
    }

    @Test
    fun pickupStoreFoundBySearchDropsTheDeliveryFee() {
        val checkout = checkoutOfTwoRolls()
        click(checkout.requireView(), getString(R.string.ChangeButton))
        val stores = shownWith<ChooseStorePickupDialogFragment>("Talvozo")
        stores.requireView().findViewById<EditText>(R.id.edtSearch).setText("van tan")
        // Waits until the search has dropped the other store from the list before the match is
        // tapped.
        Await.until { settle(); texts(stores.requireView().findViewById(R.id.rcvContent)).none { it.contains("Nguyễn Huệ") } }
        click(stores.requireView().findViewById(R.id.rcvContent), "Talvozo Võ Văn Tần")

        shownWith<CheckoutDialogFragment>("Talvozo Võ Văn Tần")
        // Pickup drops the 18.000đ delivery fee, leaving the two rolls' 30.000đ.
        Await.until { settle(); total(checkout) == "30.000đ" }
        // The fragment's current method has switched to pickup as well.
        assertEquals("pickup", main.mOrderFragment.currentMethod)
    }

    @Test
    fun deliveryWithoutAddressIsRefused() {
        val before = StubServer.get().ordersOf("token-binh").size()
        val checkout = checkoutOfTwoRolls()
        click(checkout.requireView(), getString(R.string.PaymentScreen_ChoosePayment))
        click(shownWith<PaymentMethodSelectionDialogFragmentV2>("Tiền mặt").requireView(), "Tiền mặt")
        click(shownWith<CheckoutDialogFragment>("Tiền mặt").requireView(), getString(R.string.CheckoutScreen_PlaceOrder))

        // Placing an order with no address shows this dialog, and no order reaches the server, so
        // the count stays the same.
        Await.until { settle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Vui lòng chọn địa chỉ giao hàng"))
        assertEquals(before, StubServer.get().ordersOf("token-binh").size())
    }

    @Test
    fun paymentNotForTheShippingMethodCannotBeChosen() {
        val checkout = checkoutOfTwoRolls()
        click(checkout.requireView(), getString(R.string.PaymentScreen_ChoosePayment))
        val payments = shownWith<PaymentMethodSelectionDialogFragmentV2>("Thẻ ATM")
        click(payments.requireView(), "Thẻ ATM")

        // The payment dialog stays added after the tap, and the row carries the not-applicable
        // mark for this shipping method.
        assertTrue(payments.isAdded)
        assertTrue(texts(payments.requireView()).contains("Thẻ ATM " + getString(R.string.PaymentScreen_DoNotApply)))
    }

    @Test
    fun useAtStoreOrderIsPlacedAtAStoreThatOffersIt() {
        // The deep link sets the order method to use at store, so the checkout first asks for a
        // store.
        main.parseDeepLink("https://order.shop.example/order?method=useatstore")
        val checkout = checkoutOfTwoRolls(getString(R.string.StoreSelectionScreen_ChooseStore))
        click(checkout.requireView(), getString(R.string.StoreSelectionScreen_ChooseStore))
        val stores = shownWith<ChooseStoreUseAtStoreDialogFragment>("Talvozo")
        // Only stores that offer use at store are listed: the wait is for one that does, and
        // another is asserted absent.
        Await.until { settle(); texts(stores.requireView().findViewById(R.id.rcvContent)).contains("Talvozo Phan Xích Long") }
        assertFalse(texts(stores.requireView()).contains("Talvozo Võ Văn Tần"))
        click(stores.requireView().findViewById(R.id.rcvContent), "Talvozo Phan Xích Long")
        click(shownWith<CheckoutDialogFragment>("Talvozo Phan Xích Long").requireView(), getString(R.string.PaymentScreen_ChoosePayment))
        click(shownWith<PaymentMethodSelectionDialogFragmentV2>("Tiền mặt").requireView(), "Tiền mặt")
        click(shownWith<CheckoutDialogFragment>("Tiền mặt").requireView(), getString(R.string.CheckoutScreen_PlaceOrder))

        Await.until { settle(); main.mOrderFragment.isCartEmpty() }
        val placed = StubServer.get().ordersOf("token-binh").last().asJsonObject
        // The placed order records the use-at-store type and the tapped store.
        assertEquals("useatstore", placed.get("type").asString)
        assertEquals(103, placed.get("store_id").asInt)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun flashSaleProductCostsTheSameInTheMenuTheCartBarAndTheCheckout() {
        // The tall screen qualifier lets the list bind this row, which findRow locates by product
        // id.
        val row = findRow(main.mOrderFragment.requireView(), "p-bac-xiu")!!
        // 32.000đ less the sale's 30%
        assertTrue(texts(row).contains("22.400đ"))
        row.imgPlus!!.performClick()
        // The row's plus button opens the product screen, whose add button carries the same sale
        // price.
        click(shownWith<ProductDetailDialogFragment>("Bạc xỉu").requireView(), main.getString(R.string.ProductDetail_AddToCart, "22.400đ"))
        assertEquals("22.400đ", main.interactionFloatingCart.layoutFloatingCart!!.txtTotalPrice.text.toString())
        main.interactionFloatingCart.layoutFloatingCart!!.lltCheckout.performClick()
        val checkout = shownWith<CheckoutDialogFragment>("1 x Bạc xỉu")
        // and the delivery fee
        Await.until { settle(); total(checkout) == "40.400đ" }
    }

    @Test
    fun placedOrderIsTotalledInItsHistoryAndTrackingAsBilled() {
        main.parseDeepLink("https://order.shop.example/order?method=useatstore")
        val coffee = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-bac-xiu" }
        main.showProductDetailDialog(coffee.id, false, false, "OrderScreen", coffee)
        val detail = shownWith<ProductDetailDialogFragment>("Bạc xỉu")
        click(detail.requireView(), "Lớn:")
        // The large size raises the add button's price to 22.400đ + 10.000đ = 32.400đ.
        click(detail.requireView(), main.getString(R.string.ProductDetail_AddToCart, "32.400đ"))
        // Two rolls join the coffee, and the checkout opens on the store chooser because the
        // method is use at store.
        click(checkoutOfTwoRolls(getString(R.string.StoreSelectionScreen_ChooseStore)).requireView(), getString(R.string.StoreSelectionScreen_ChooseStore))
        val stores = shownWith<ChooseStoreUseAtStoreDialogFragment>("Talvozo")
        Await.until { settle(); texts(stores.requireView().findViewById(R.id.rcvContent)).contains("Talvozo Phan Xích Long") }
        click(stores.requireView().findViewById(R.id.rcvContent), "Talvozo Phan Xích Long")
        click(shownWith<CheckoutDialogFragment>("Talvozo Phan Xích Long").requireView(), getString(R.string.PaymentScreen_ChoosePayment))
        click(shownWith<PaymentMethodSelectionDialogFragmentV2>("Tiền mặt").requireView(), "Tiền mặt")
        click(shownWith<CheckoutDialogFragment>("Tiền mặt").requireView(), getString(R.string.CheckoutScreen_PlaceOrder))
        Await.until { settle(); main.mOrderFragment.isCartEmpty() }

        // billed: the sale's 22.400đ and 10.000đ for the large size, and 2 x 15.000đ
        val ref = StubServer.get().ordersOf("token-binh").last().asJsonObject.get("ref").asString
        OrderHistoryDialogFragment().show(main.supportFragmentManager, null)
        // The history row is the parent of the text holding the order ref. Its texts show 32.400đ
        // + 30.000đ = 62.400đ, with no delivery fee at a store.
        val row = findText(shownWith<OrderHistorySubFragment>(ref).view, ref)!!.parent as View
        assertTrue(texts(row).contains("62.400đ"))
        row.performClick()
        // Tapping the row opens tracking, which is awaited until it shows the same total.
        shownWith<TrackingOrderDialogFragment>(main.getString(R.string.OrderTrackingScreen_Total, "62.400đ"))
    }

    /**
     * Searches depth-first for the product row bound to the given id, and returns null when no
     * such row is in the tree.
     */
    private fun findRow(view: View, id: String): ProductItemRow? = when {
        view is ProductItemRow && view.productData?.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRow(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * Reads resource texts through MainActivity.
     */
    private fun getString(id: Int) = main.getString(id)
}
