/*
 * Exercises MainActivity's order tab under Robolectric with StubServer answering the app's API
 * calls. Tests check what the screens show, what the order fragment's state holds and which
 * requests reached the server. Every test begins from openOrderTab, which starts the server before
 * the activity exists, switches the navigation to the order tab and waits for a non-empty menu in
 * the fragment's view model. Tests then act on views or call fragment and activity methods
 * directly. They find results by walking the view tree and the nested fragment managers, and
 * advance the main looper's clock with settle so posted work and layout passes run before each
 * assertion.
 */
package com.talvozo.guestapp.screens.order

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.ToppingSelectDialog
import com.talvozo.guestapp.screens.order.checkout.CheckoutDialogFragment
import com.talvozo.guestapp.screens.order.filterproducts.CategoryProductBottomSheetDialogFragmentV3
import com.talvozo.guestapp.screens.order.flashsale.CollectionDetailDialogFragment
import com.talvozo.guestapp.screens.order.menudetail.ProductDetailDialogFragment
import com.talvozo.guestapp.screens.order.menudetail.adapter.ProductViewHolder
import com.talvozo.guestapp.screens.order.menudetail.views.NoteProductView
import com.talvozo.guestapp.screens.order.search.SearchProductDialogFragment
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.views.base.ChoiceDialogView
import com.talvozo.guestapp.views.components.rows.ProductItemRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.api.StubServer
import testsupport.Await

/**
 * The order tab from MainActivity, against the API stand-in: the menu, the category jump, search,
 * a collection and customising a product.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTabTest {
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun openOrderTab() {
        // Started before the activity is built, so that whatever the activity requests while
        // starting up reaches it.
        StubServer.start()
        com.fenvalor.FenvalorStart.sdk()
        // A device has an id; the test device gets one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "order-tab-test")
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so views get real sizes from layout passes; the width checks further down depend
        // on that.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main = controller.get()
        // Selecting the navigation item by id switches the activity to its order tab, whose
        // fragment every test reads through mOrderFragment.
        main.binding.navigation.selectedItemId = R.id.navigation_order
        // The `== true` comparison turns a null view model or a null list into false, so the wait
        // keeps going instead of throwing while the menu is still loading.
        Await.until { main.mOrderFragment.mViewModel?.menuList?.isNotEmpty() == true }
        settle()
    }

    /**
     * Collects, depth first, the text of every TextView in the subtree, including EditText and
     * Button because both extend TextView; other leaf views add nothing, and the order follows
     * child index.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches pre-order and depth first: a view is tested before its children, and the first hit
     * ends the walk through the non-local return inside forEach, so the first match in that order
     * wins; returns null when nothing matches.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), test)?.let { return it } }
        return null
    }

    /** Lets the main thread run its due work and the frames of the next moment (layout passes). */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * A label is often a plain TextView inside a clickable row, so the walk climbs parents until
     * one is clickable; if the text is absent or no ancestor is clickable, target!! throws and the
     * test stops there.
     */
    private fun clickText(view: View, text: String) {
        var target: View? = find(view) { it is TextView && it.text.toString() == text }
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle()
    }

    /**
     * Flattens the fragment tree: each fragment is followed, recursively, by everything in its
     * child manager, so dialogs shown through a fragment's childFragmentManager are found as well
     * as those on the activity.
     */
    private fun all(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * reified lets `is T` be checked at run time. The wait requires a view, so onCreateView has
     * run; settle then lets the first layout finish, and the first match in all()'s order is
     * returned.
     */
    private inline fun <reified T : Fragment> shown(): T {
        Await.until { all(main.supportFragmentManager).any { it is T && it.view != null } }
        settle()
        return all(main.supportFragmentManager).filterIsInstance<T>().first()
    }

    /**
     * A 1600dp-tall screen gives the list room to lay out more rows at once, which the Americano
     * row lookup below depends on.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun orderTabShowsTheMenuOfTheServer() {
        val shown = texts(main.mOrderFragment.requireView())
        assertTrue(shown.contains("Cà phê"))
        assertTrue(shown.contains("Cà phê sữa đá"))
        // Entries in the request log read as method plus path, so this shows the menu was
        // requested from the server.
        assertTrue(StubServer.get().requests().contains("POST /v5/menu"))
        // A product's row spans the list.
        val row = find(main.mOrderFragment.requireView()) { it is ProductItemRow && it.productData?.name == "Americano" }!!
        val list = main.mOrderFragment.requireView().findViewById<View>(R.id.rcvProducts)
        // The row must fill the list's width inside its padding: for example, a list 400 px wide
        // with 16 px padding on each side needs a row 368 px wide.
        assertEquals(list.width - list.paddingLeft - list.paddingRight, row.width)
    }

    @Test
    fun cartOnTheOrderTabOpensTheCheckout() {
        // Home, under the tab, has loaded its feed (and nudged its list).
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/home/get") }
        // One more settle after the home request lets its response be handled before the order
        // fragment is used.
        settle()
        // Products are reached through the categories of the loaded menu; first throws if the
        // server's menu lacks this id.
        val roll = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-mi-que" }
        // Calls the fragment's plus handler directly instead of tapping a row, naming OrderScreen
        // as the source.
        main.mOrderFragment.onImgPlusClickListener(roll, "OrderScreen")
        settle()

        // Adding an item must make the floating cart show its checkout button; !! stops the test
        // if the cart layout was never created.
        val cart = main.interactionFloatingCart.layoutFloatingCart!!
        assertTrue(cart.lltCheckout.isShown)
        cart.lltCheckout.performClick()
        // Passes only once a CheckoutDialogFragment with a view exists somewhere in the fragment
        // tree.
        shown<CheckoutDialogFragment>()
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun productMarkedFavouriteIsKeptAndListedInTheFavourites() {
        // The favourite action runs with a user profile holding a token set in the client manager.
        TCHApplication.instance.requireClientManager().setUserProfile(Profile(token = "token-an"))
        val row = find(main.mOrderFragment.requireView()) { it is ProductItemRow && it.productData?.id == "p-bac-xiu" }!!
        // The row sits inside the holder's item view, so getChildViewHolder is given the row's
        // parent; the tap then goes to the main view of the favourite button in the row's action
        // bar.
        val list = main.mOrderFragment.requireView().findViewById<RecyclerView>(R.id.rcvProducts)
        (list.getChildViewHolder(row.parent as View) as ProductViewHolder).itemViewBinding.lltAction.btnFavourite.lltMainView.performClick()
        // Calling settle inside the condition advances the looper on every check, letting the
        // request go out and its response come back.
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/menu/favourite") }

        // the menu asked for again holds the mark the server keeps
        val before = main.mOrderFragment.mViewModel!!.menuList
        main.mOrderFragment.swipeToRefreshData()
        // The refresh replaces the list object, so the identity check with !== detects the reload
        // even when the contents are equal.
        Await.until { settle(); main.mOrderFragment.mViewModel!!.menuList !== before }
        main.mOrderFragment.openFavouriteProductDialogFragment()
        // Favourites open in a SearchProductDialogFragment; the marked drink must be listed and an
        // unmarked one must not.
        val favourites = texts(shown<SearchProductDialogFragment>().requireView())
        assertTrue(favourites.contains("Bạc xỉu"))
        assertTrue(!favourites.contains("Cà phê sữa đá"))
    }

    @Test
    fun menuScrolledDownFoldsTheHeaderAway() {
        // The check runs right after scrollBy with no settle, so a 40 px scroll must move the
        // category header up, shown as a negative translationY, within the scroll handling itself.
        main.mOrderFragment.requireView().findViewById<RecyclerView>(R.id.rcvProducts).scrollBy(0, 40)
        assertTrue(main.mOrderFragment.requireView().findViewById<View>(R.id.layout_header_category).translationY < 0)
    }

    @Test
    fun rowReboundToAProductOfAnotherStatusNoLongerTapsTheLastOne() {
        // The holder is built outside the list, so it can be bound twice in a row, the way a
        // recycled row is.
        val holder = ProductViewHolder.from(main.mOrderFragment.requireView().findViewById(R.id.rcvProducts))
        val tapped = mutableListOf<String>()
        holder.bind(false, main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first(), { tapped.add(it.id) })
        // Rebinding to a product with status 2 must drop the first product's click action: after
        // the tap nothing is recorded, and the plus button is GONE.
        holder.bind(false, Product(id = "p-other", status = 2), { tapped.add(it.id) })
        holder.itemViewBinding.productItem.performClick()
        assertTrue(tapped.isEmpty())
        assertEquals(View.GONE, holder.itemViewBinding.productItem.imgPlus!!.visibility)
    }

    @Test
    fun choiceWithoutACancelActionStillClosesFromItsCancelButton() {
        var closed = false
        // Built with only a cancel label and a finish callback; the cancel button must still call
        // onFinishDialog when no cancel action is given.
        val choice = ChoiceDialogView(main, "Xoá?", "Đóng", onFinishDialog = { closed = true })
        choice.view!!.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(closed)
    }

    @Test
    fun productDetailRestoredWithItsScreenClosesInsteadOfAddingNothing() {
        val product = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-americano" }
        main.showProductDetailDialog(product.id, false, false, "OrderScreen", product)
        shown<ProductDetailDialogFragment>()
        // recreate() destroys and rebuilds the activity, so main is fetched again; after settling,
        // no ProductDetailDialogFragment may remain in the tree.
        controller.recreate()
        main = controller.get()
        settle()
        assertTrue(all(main.supportFragmentManager).none { it is ProductDetailDialogFragment })
    }

    @Test
    fun categoryPickedInTheSheetBringsItsProductsUp() {
        val menu = main.mOrderFragment.requireView()
        // Tapping the category header opens the category bottom sheet.
        menu.findViewById<View>(R.id.layout_header_category).performClick()
        val sheet = shown<CategoryProductBottomSheetDialogFragmentV3>()
        // clickText climbs from the category's label to its clickable row.
        clickText(sheet.requireView(), "Bánh")

        // Picking a category must set the header's name and bring that category's products among
        // the list's laid-out rows.
        assertEquals("Bánh", menu.findViewById<TextView>(R.id.txt_product_category_name).text.toString())
        assertTrue(texts(menu.findViewById(R.id.rcvProducts)).contains("Bánh sừng bò"))
    }

    @Test
    fun searchFindsProductsWithoutAccents() {
        var asked: String? = null
        // The callback receives the query the dialog searched for, kept in asked.
        main.mOrderFragment.openSearchProductDialogFragment(main.mOrderFragment.mViewModel!!.menuList) { asked = it }
        val search = shown<SearchProductDialogFragment>()
        val field = search.requireView().findViewById<EditText>(R.id.edt_search)
        field.setText("tra dao")
        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // would, without a keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()

        val found = texts(search.requireView())
        assertEquals("tra dao", asked)
        // The unaccented query must match the accented name, while a product that doesn't match is
        // left out.
        assertTrue(found.contains("Trà đào cam sả"))
        assertTrue(!found.contains("Bạc xỉu"))
    }

    @Test
    fun collectionProductGoesIntoTheCart() {
        // The dialog loads the products of collection c-sang itself, so the wait below looks for a
        // product name rather than the dialog alone.
        main.mOrderFragment.showCollectionDetailDialog("c-sang")
        val collection = shown<CollectionDetailDialogFragment>()
        Await.until { settle(); texts(collection.requireView()).contains("Bánh sừng bò") }

        val row = find(collection.requireView()) { it is ProductItemRow && it.productData?.name == "Bánh sừng bò" } as ProductItemRow
        // Taps the row's plus button directly; afterwards the order request must hold exactly one
        // line, for this product.
        row.imgPlus!!.performClick()
        settle()

        val line = main.mOrderFragment.mCalculateOrderRequest.orderLines!!.single()
        assertEquals("p-banh-sung-bo", line.id)
        // The collection must still show the product's price, 25.000đ, after the add.
        assertTrue(texts(collection.requireView()).contains("25.000đ"))
    }

    @Test
    fun customisedProductIsAddedAtItsPrice() {
        val product = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-tra-dao" }
        main.showProductDetailDialog(product.id, false, false, "OrderScreen", product)
        val detail = shown<ProductDetailDialogFragment>()
        // clickText matches the whole text, so the size label is given with its trailing colon.
        clickText(detail.requireView(), "Lớn:")
        // The label comes from resources, so the test follows the app's own strings.
        clickText(detail.requireView(), detail.getString(R.string.ProductDetail_ChooseTopping))
        val toppings = shown<ToppingSelectDialog>()
        clickText(toppings.requireView(), "Thạch đào (+10.000đ)")
        clickText(toppings.requireView(), toppings.getString(R.string.ProductDetail_Apply))
        // The note view opens an AlertDialog, which ShadowDialog returns as the latest dialog; its
        // EditText is found by walking the dialog window's decor view.
        find(detail.requireView()) { it is NoteProductView }!!.performClick()
        val note = ShadowDialog.getLatestDialog() as AlertDialog
        (find(note.window!!.decorView) { it is EditText } as EditText).setText("Ít ngọt")
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One tap on + raises the quantity to 2.
        clickText(detail.requireView(), "+")
        // 103.000đ is 2 × 51,500, the unit price with the chosen size and topping included.
        assertTrue(texts(detail.requireView()).any { it.contains("103.000đ") })

        // The add-to-cart label carries the total, so its expected text is built from the same
        // format string with 103.000đ.
        clickText(detail.requireView(), detail.getString(R.string.ProductDetail_AddToCart, "103.000đ"))
        val line = main.mOrderFragment.mCalculateOrderRequest.orderLines!!.single()
        // The line stores the unit price, 51500, not the 103,000 total; the extras keep their
        // order, size first and topping second.
        assertEquals(51500, line.price)
        assertEquals(2, line.quantity)
        assertEquals(listOf("size-L", "topping-TD"), line.extra.map { it.id })
        assertEquals("Ít ngọt", line.note)
    }

    @Test
    fun requiredSizeCannotBeLeftEmpty() {
        val product = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-americano" }
        main.showProductDetailDialog(product.id, false, false, "OrderScreen", product)
        val detail = shown<ProductDetailDialogFragment>()
        clickText(detail.requireView(), "Nhỏ:")

        // After the tap, the product's single option holds exactly one selected item, code S;
        // single() also fails if the product has more than one option.
        assertEquals(listOf("S"), detail.product!!.options.single().selectedItems!!.map { it.code })
        // The chosen size's chip is marked.
        var chip: View = find(detail.requireView()) { it is TextView && it.text.toString() == "Nhỏ:" }!!
        // Climbs from the label to the root of its chip, the view whose id is llt_main.
        while (chip.id != R.id.llt_main) chip = chip.parent as View
        // The chip's selection mark must be shown and also laid out with a width, not merely made
        // visible.
        assertTrue(chip.findViewById<View>(R.id.llt_select).run { isShown && width > 0 })
        // The price shown must match the small size: 39.000đ.
        assertTrue(texts(detail.requireView()).any { it.contains("39.000đ") })
    }
}
