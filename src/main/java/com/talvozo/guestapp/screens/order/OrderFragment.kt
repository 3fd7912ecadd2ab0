/*
 * Holds the order tab's menu list, the cart and the current shipping method, and links them to the
 * header, dialogs and main activity. loadMenu asks UtilizeManager for the menu of currentMethod
 * and the adapter's current places, and showMenu rebuilds the flat item list the adapter reads.
 * The adapter owns the chosen address, store and table. Changing the method or place sets
 * currentMethod and reloads the menu, but only while the view exists. Every cart change replaces
 * the request's line list and then goes through updateCart, which pushes the new Order to the
 * floating cart and any open collection dialogs.
 */
package com.talvozo.guestapp.screens.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.LayoutMenuGroupV2Binding
import com.talvozo.guestapp.screens.QRScanFragment
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.home.v2.GuideUserOrderAtTableDialogFragment
import com.talvozo.guestapp.screens.order.checkout.CheckoutDialogFragment
import com.talvozo.guestapp.screens.order.filterproducts.CategoryProductBottomSheetDialogFragmentV3
import com.talvozo.guestapp.screens.order.flashsale.CollectionDetailDialogFragment
import com.talvozo.guestapp.screens.order.menudetail.adapter.ProductRecyclerViewAdapter
import com.talvozo.guestapp.screens.order.menudetail.views.ProductLayoutManager
import com.talvozo.guestapp.screens.order.search.SearchProductDialogFragment
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderViewModel
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.FavouriteProductRequest
import com.talvozo.guestapp.services.api.model.orders.HeaderCategory
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.rewards.Campaign
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.mergeOrderLineItems
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.views.components.CategoryViewData

/**
 * The order tab (MainActivity.mOrderFragment): the menu of the current shipping method and place,
 * category by category under a header that names the category in view; the category sheet, search
 * and favourites from the header; collections and product customisation; the cart's lines.
 */
class OrderFragment : BaseFragment<OrderViewModel>() {
    override val viewModelClass = OrderViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory = OrderViewModelFactory(this, null)
    override fun layoutResId(): Int = R.layout.layout_menu_group_v2
    override fun getAnalyticScreenName(): String = "Order_Menu-"

    private var binding: LayoutMenuGroupV2Binding? = null
    /**
     * Mixes the category grid, category headers and products in display order. The adapter reads
     * this list, so it is changed in place and then refreshed.
     */
    private val mProducts: ArrayList<Any> = arrayListOf()
    /**
     * Created on first use in initViews. Taps are routed by item type: a product opens its detail,
     * a collection opens its dialog, and a menu scrolls to its category. Another callback passes a
     * header's icon and name to the header view.
     */
    private val mProductAdapter by lazy {
        ProductRecyclerViewAdapter(
            mProducts,
            { item ->
                when (item) {
                    is Product -> onProductClick(item, "OrderScreen")
                    is CollectionDetails -> showCollectionDetailDialog(item.id)
                    is Menu -> jumpToCategory(item)
                }
            },
            { product -> toggleFavourite(product) },
            { header -> binding?.layoutHeaderCategory?.updateData(header.icon, header.name) },
            { loadMenu() },
            { item -> if (item is Product) onImgPlusClickListener(item, "OrderScreen") }
        )
    }

    /** The shipping method the menu is shown for (ShippingType). */
    var currentMethod: String? = ShippingType.DELI
        /**
         * Changed only by changeShippingMethod, setShippingMethodByDeepLink and the scanner's
         * callback; loadMenu falls back to DELI while it is null.
         */
        private set

    /** The cart: the lines added, merged when the same product is added with the same choices. */
    val mCalculateOrderRequest = CalculateOrderRequest(arrayListOf())

    /**
     * Order matters here: the adapter is attached before the scroll callbacks, the header is
     * cleared, and the empty list is drawn before loadMenu fills it.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = LayoutMenuGroupV2Binding.bind(view)
        binding?.rcvProducts?.adapter = mProductAdapter
        binding?.rcvProducts?.onScroll = { dy -> binding?.layoutHeaderCategory?.onScrollMenu(dy) }
        // The first visible position is passed to the header separately once the list is idle and
        // while it is being dragged.
        binding?.rcvProducts?.onIdleAtFirstVisibleItemPositionChange = {
            binding?.layoutHeaderCategory?.idleAtFirstVisibleItemItemPosition(it)
        }
        binding?.rcvProducts?.onDraggingAtFirstVisibleItemPositionChange = {
            binding?.layoutHeaderCategory?.draggingAtFirstVisibleItemItemPosition(it)
        }
        // Searches the menu last loaded, or an empty one before any arrives; the search text
        // callback does nothing here.
        binding?.layoutHeaderCategory?.onClickSearchProduct = {
            openSearchProductDialogFragment(mViewModel?.menuList ?: arrayListOf()) {}
        }
        binding?.layoutHeaderCategory?.onClickFavouriteProduct = { openFavouriteProductDialogFragment() }
        binding?.layoutHeaderCategory?.onClick = { openCategoryDialogFragment() }
        binding?.layoutHeaderCategory?.updateData(null, null)
        mProductAdapter.refreshData()
        loadMenu()
        // Registered only while the view exists and removed in onDestroyView, so vouchers sent
        // when there is no view are not received.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(addCouponReceiver, IntentFilter("add_couponcom.talvozo.guestapp"))
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(addCouponReceiver)
        super.onDestroyView()
    }

    /**
     * A voucher sent to the cart (the rewards tab, the vouchers screen, home's redeemed reward): a
     * code (add_directly) goes into the order at once; a campaign is shown first, and its code goes
     * in when applied. The checkout then opens, or the menu while the cart is empty.
     */
    private val addCouponReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The code is set either way. With items in the cart the checkout opens; with none,
            // the order tab is selected so the guest can add some first.
            val addToOrder = { code: String ->
                useCoupon(code)
                if (isCartEmpty()) mainActivity?.binding?.navigation?.selectedItemId = R.id.navigation_order
                else showCheckout("VoucherScreen")
            }
            // A direct add uses coupon_code; without that extra, nothing happens.
            if (intent.getBooleanExtra("add_directly", false)) {
                intent.getStringExtra("coupon_code")?.let(addToOrder)
                return
            }
            val campaign = intent.getParcelableExtra<Campaign>("campaign_data")
            // Only the first coupon's barcode is offered. With no campaign, coupon or barcode,
            // this ends without a dialog.
            val code = campaign?.coupons?.firstOrNull()?.barcode ?: return
            mainActivity?.showChoiceDialog(campaign.title, getString(R.string.CouponScreen_VoucherCode, code),
                getString(R.string.CouponScreen_Apply), onPositive = { addToOrder(code) })
        }
    }

    /** The voucher's code (none: null) goes into the order, which the checkout prices with it (and tracks once taken). */
    fun useCoupon(code: String?) {
        // Replaces any earlier code; it only travels with the cart request, and nothing is priced
        // here.
        mCalculateOrderRequest.couponCode = code
    }

    /** Orders again: the lines of the order ref (as its tracking answers them) go into the cart, whose checkout then opens. */
    fun reorder(orderRef: String?) {
        // Each tracked line goes through addOrderLine, so each is merged, tracked and pushed to
        // the cart on its own: three lines mean three trackAddToCart calls, then one checkout.
        ViewModelProvider(this)[TrackingOrderViewModel::class.java].getOrderTracking(orderRef).observe(this, ObserverBaseResource(context, { tracking ->
            tracking.orderlines.forEach { addOrderLine(it) }
            showCheckout("ReorderScreen")
        }, onProcessing = this))
    }

    /** Asks for the menu of the current method and place, and shows it. */
    private fun loadMenu() {
        // The adapter's current delivery, pickup, table and use-at-store places are sent with the
        // method. The answer is shown on the UI thread, and a null answer is shown as an empty
        // menu. Once the fragment has no activity, the answer is dropped.
        UtilizeManager.getMenu(
            currentMethod ?: ShippingType.DELI,
            mProductAdapter.currentDeliveryInfo,
            mProductAdapter.currentPickupInfo,
            mProductAdapter.currentAtTableInfo,
            mProductAdapter.currentUseAtStoreInfo,
            onSuccess = { response -> activity?.runOnUiThread { showMenu(response?.menu ?: arrayListOf()) } }
        )
    }

    /** The category grid first, then each category's header and its products. */
    private fun showMenu(menus: ArrayList<Menu>) {
        KTrackingService.onReloadOrderScreen()
        // Kept on the view model for search, favourites and the category sheet, which read
        // menuList rather than mProducts.
        mViewModel?.menuList = menus
        mProducts.clear()
        // Menus A with two products and B with one give [grid, A header, a1, a2, B header, b1], so
        // B's header sits at 4.
        mProducts.add(CategoryViewData().apply { menuList = menus })
        menus.forEach { menu ->
            mProducts.add(HeaderCategory(menu.id, menu.thumbnail, menu.title))
            mProducts.addAll(menu.products)
        }
        mProductAdapter.refreshData()
        // The home feed shows the same menu under its sticky category bar.
        mainActivity?.mHomeFragment?.triggerFragmentRefresh(CategoryViewData().apply { menuList = menus })
    }

    /** Scrolls the menu so the category's header is at the top, and names it in the header. */
    fun jumpToCategory(menu: Menu) {
        // The header is found by menu id. With the list above, jumping to B scrolls position 4 to
        // the top; an unknown id changes nothing.
        val position = mProducts.indexOfFirst { it is HeaderCategory && it.id == menu.id }
        if (position < 0) return
        (binding?.rcvProducts?.layoutManager as? ProductLayoutManager)?.scrollToPositionWithOffset(position, 0)
        binding?.layoutHeaderCategory?.updateData(menu.thumbnail, menu.title)
    }

    private fun openCategoryDialogFragment() {
        // The arrow turns up as the sheet opens and back down through the sheet's last callback;
        // picking a category scrolls to it.
        binding?.layoutHeaderCategory?.rotateArrowUp()
        CategoryProductBottomSheetDialogFragmentV3.newInstance(mViewModel?.menuList, { menu -> jumpToCategory(menu) }, {
            binding?.layoutHeaderCategory?.rotateArrowDown()
        }).show(childFragmentManager, null)
    }

    fun openSearchProductDialogFragment(menuList: ArrayList<Menu>, onSearch: (String) -> Unit) {
        // The second argument is false here and true in openFavouriteProductDialogFragment; both
        // report the picked product with their own screen tag.
        SearchProductDialogFragment.newInstance(menuList, false, onSearch) { product ->
            onProductClick(product, "SearchScreen")
        }.show(parentFragmentManager, null)
    }

    fun openFavouriteProductDialogFragment() {
        SearchProductDialogFragment.newInstance(mViewModel?.menuList ?: arrayListOf(), true, {}) { product ->
            onProductClick(product, "FavouriteScreen")
        }.show(parentFragmentManager, null)
    }

    /** The row's favourite action: the member marks the product (or unmarks it) on the server, which keeps it for the favourites. */
    private fun toggleFavourite(product: Product) {
        // Runs only once the login flow reports a logged-in member.
        mainActivity?.runFlowLogin { isLogged ->
            if (!isLogged) return@runFlowLogin
            // Asks for the opposite of the row's current state. The row takes whatever the server
            // returns, and a response without a product leaves it unchanged.
            mViewModel?.postFavouriteProduct(FavouriteProductRequest(product.id, !product.isFavourite))
                ?.observe(this, ObserverBaseResource(context, { response ->
                    product.isFavourite = response.product?.isFavourite ?: return@ObserverBaseResource
                    // Only a change to favourite is tracked; unmarking is not.
                    if (product.isFavourite) KTrackingService.trackAddToFavourite(product)
                    mProductAdapter.notifyDataSetChanged()
                }, onProcessing = this))
        }
    }

    private fun onProductClick(product: Product, screenTag: String) {
        mainActivity?.showProductDetailDialog(product.id, false, false, screenTag, product)
    }

    /**
     * The "+" of a product: one with nothing to choose goes into the cart as it is, one with
     * choices opens for customising.
     */
    fun onImgPlusClickListener(product: Any, screenTag: String) {
        if (product !is Product) return
        // && binds before ||, so an option counts as a choice if it is optional with items, or if
        // it has more than one item. A product whose only option is required with one item is
        // added directly; if that option is optional, the detail opens instead.
        val hasChoice = product.isCombo == true || product.options.any { it.min == 0 && it.items.isNotEmpty() || it.items.size > 1 }
        if (hasChoice) {
            mainActivity?.showProductDetailDialog(product.id, true, false, screenTag, product)
        } else {
            // One unit at the product's price, price text and base price.
            addOrderLine(OrderLine(product.id, product.name, 1, product.price, product.priceStr, product.basePrice))
        }
    }

    /** Puts a line in the cart (merged with a line of the same product and choices) and shows the cart. */
    fun addOrderLine(orderLine: OrderLine) {
        // Works on a copy and assigns the merged result back; a null from mergeOrderLineItems
        // leaves an empty cart.
        val lines = ArrayList(mCalculateOrderRequest.orderLines ?: arrayListOf())
        lines.add(orderLine)
        mCalculateOrderRequest.orderLines = mergeOrderLineItems(lines) ?: arrayListOf()
        // Tracks the line as it was added, not the merged line.
        KTrackingService.trackAddToCart(orderLine)
        updateCart()
    }

    /** Takes a line (and those it was merged with) out of the cart, as the checkout's remove action does. */
    fun removeOrderLine(orderLine: OrderLine) {
        // Every line sharing the uniqueId is removed, and the list is replaced rather than changed
        // in place.
        mCalculateOrderRequest.orderLines = ArrayList(mCalculateOrderRequest.orderLines.orEmpty().filter { it.uniqueId != orderLine.uniqueId })
        KTrackingService.trackRemoveItemCart(orderLine)
        updateCart()
    }

    /** The cart as an order: its lines and what they come to. */
    fun currentOrder(): Order {
        val lines = mCalculateOrderRequest.orderLines ?: arrayListOf()
        // Null prices or quantities count as 0, so 30000 x 2 and 15000 x 1 give 75000. The voucher
        // is not taken off here.
        return Order(lines, lines.sumOf { (it.price ?: 0) * (it.quantity ?: 0) })
    }

    private fun updateCart() {
        val order = currentOrder()
        mainActivity?.interactionFloatingCart?.updateCart(order)
        // Any collection dialogs open in the parent's manager get the same Order as the floating
        // cart.
        parentFragmentManager.fragments.filterIsInstance<CollectionDetailDialogFragment>().forEach { it.updateCart(order) }
    }

    fun isCartEmpty(): Boolean = mCalculateOrderRequest.orderLines.isNullOrEmpty()

    /** Empties the cart, voucher and all, when told the calculated cart is empty (a branch change, an order placed). */
    fun updateCartToAllDialogFragments(response: CalculateOrderResponse, isClearCart: Boolean) {
        // Without isClearCart, the cart is kept and only pushed again to its views.
        if (isClearCart) {
            mCalculateOrderRequest.orderLines = arrayListOf()
            mCalculateOrderRequest.couponCode = null
        }
        updateCart()
    }

    /** The checkout of the cart, made when first shown. */
    var mCheckoutDialogFragment: DialogFragment? = null

    /** Opens the checkout of the cart; an empty cart has none. */
    fun showCheckout(screenTag: String) {
        if (isCartEmpty()) return
        val checkout = mCheckoutDialogFragment ?: CheckoutDialogFragment().also { mCheckoutDialogFragment = it }
        // An instance already added is not shown again, so repeated calls while it is open do
        // nothing.
        checkout.takeIf { !it.isAdded }?.show(parentFragmentManager, screenTag)
    }

    /** The checkout's choice of a delivery address: the order is delivered there. */
    fun setDeliveryInfo(address: AddressSuggestion) {
        mProductAdapter.setDeliveryInfo(address, false)
        // Choosing an address always switches the method to DELI.
        changeShippingMethod(ShippingType.DELI)
    }

    /** The checkout's choice of a store, for pickup or to use at (method). */
    fun setStoreInfo(method: String, store: Store) {
        // USEATSTORE fills the use-at-store place; any other method, TABLE included, is stored as
        // the pickup place.
        if (method == ShippingType.USEATSTORE) mProductAdapter.setUseAtStoreInfo(store, false)
        else mProductAdapter.setPickUpInfo(store, false)
        changeShippingMethod(method)
    }

    /** The method with its place becomes the current one: the cart's header names it, the menu is its menu. */
    private fun changeShippingMethod(method: String) {
        currentMethod = method
        mProductAdapter.setSelectedShippingMethod(method, true)
        // Without a view, the method is kept but the menu is not reloaded.
        if (binding != null) loadMenu()
    }

    fun showCollectionDetailDialog(collectionId: String) {
        // Coordinates come from the pickup store; with none, -1.0 is sent for both, along with the
        // current method and pickup id.
        val location = currentPickUpInfo()?.locationStore
        mViewModel?.getCollectionDetail(
            collectionId, location?.lat ?: -1.0, location?.long ?: -1.0, currentMethod, currentPickUpInfo()?.id
        )?.observe(this, ObserverBaseResource(context, { response ->
            CollectionDetailDialogFragment.newInstance(
                response.collectionDetail,
                currentMethod ?: ShippingType.DELI,
                mProductAdapter.currentDeliveryInfo,
                mProductAdapter.currentPickupInfo,
                mProductAdapter.currentAtTableInfo,
                null
            ).show(parentFragmentManager, null)
        }, onProcessing = this))
    }

    /**
     * Shows the menu for the method a link or the home shortcuts ask for. Table service with no
     * table yet opens the guide to order at a table, whose button goes on to the scanner.
     */
    fun setShippingMethodByDeepLink(method: String) {
        currentMethod = method
        mProductAdapter.setSelectedShippingMethod(method)
        if (binding != null) loadMenu()
        // The guide shows only for TABLE with no table yet; its button opens the scanner as a
        // check-in.
        if (method == ShippingType.TABLE && currentTableInfo() == null) {
            GuideUserOrderAtTableDialogFragment.newInstance { showScanQRCodeActivity() }.show(parentFragmentManager, null)
        }
    }

    /**
     * The table QR scanner (QRScanFragment) over the app. The table it, or the store and table
     * picked by hand, finds becomes the order's table, and the menu is shown for it. isCheckIn
     * tells a check-in at a table (true) from a scan begun on the table screen (false); both hand
     * the table on the same way.
     */
    fun showScanQRCodeActivity(isCheckIn: Boolean = true) {
        navigateToFragment(QRScanFragment.newInstance { tableInfo ->
            mProductAdapter.setTableInfo(tableInfo)
            // The scanned table becomes the place and TABLE the method before the menu reloads.
            currentMethod = ShippingType.TABLE
            if (binding != null) loadMenu()
        })
    }

    /**
     * These accessors read the adapter, which owns the chosen places.
     */
    fun currentPickUpInfo(): Store? = mProductAdapter.currentPickupInfo

    fun currentDeliveryInfo(): AddressSuggestion? = mProductAdapter.currentDeliveryInfo

    fun currentUseAtStoreInfo(): Store? = mProductAdapter.currentUseAtStoreInfo

    fun currentTableInfo(): TableInfo? = mProductAdapter.currentAtTableInfo

    fun clearCurrentSelectShippingInfo(shippingListType: ArrayList<String>) {
        // Clears the adapter's places for the given shipping types.
        mProductAdapter.clearShippingInfo(shippingListType)
    }

    fun swipeToRefreshData() {
        // Pull to refresh reloads only while the view exists.
        if (binding != null) loadMenu()
    }

    /** The tab shown again: the menu is asked for again when it has none. */
    fun onResumeTab() {
        // A tab with a menu already loaded is not asked again; only a missing or empty menuList
        // reloads it.
        if (binding != null && mViewModel?.menuList.isNullOrEmpty()) loadMenu()
    }
}
