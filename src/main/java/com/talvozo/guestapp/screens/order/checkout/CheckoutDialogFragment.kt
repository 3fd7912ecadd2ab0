/*
 * Reprices the cart on every change. calculate() builds a CalculateOrderRequest from
 * OrderFragment's cart, plus the payment and table extras held here, sends it to OrderManager, and
 * showOrder fills whichever of the four method sections is current. Each picker (coupon, store,
 * address, payment, table extras, line removal) first writes its choice back to OrderFragment or
 * to a field here, then calls calculate again. The screen therefore always shows the server's
 * latest pricing rather than a locally computed one. Placing the order runs the login flow first;
 * createOrder then sends a fresh request, empties the cart, reloads the orders in progress, closes
 * the sheet and opens any pay page.
 */
package com.talvozo.guestapp.screens.order.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.CheckoutDialogBinding
import com.talvozo.guestapp.databinding.LayoutAtTableCheckoutBinding
import com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding
import com.talvozo.guestapp.databinding.LayoutDeliveryCheckoutBinding
import com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding
import com.talvozo.guestapp.databinding.LayoutPickupCheckoutBinding
import com.talvozo.guestapp.screens.OptionTableOrderDialogFragment
import com.talvozo.guestapp.screens.order.cart.CheckoutFooterInteraction
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.order.shippingmethod.delivery.DeliveryAddressDialogFragment
import com.talvozo.guestapp.screens.order.webviewpayment.WebViewPaymentActivity
import com.talvozo.guestapp.screens.stores.ChooseStorePickupDialogFragment
import com.talvozo.guestapp.screens.stores.ChooseStoreUseAtStoreDialogFragment
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderRequest
import com.talvozo.guestapp.services.api.model.orders.CalculateOrderResponse
import com.talvozo.guestapp.services.api.model.orders.OptionTableOrderDTO
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Payment
import com.talvozo.guestapp.services.api.model.rewards.Coupon
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.OrderLineItemListView

/**
 * The checkout of the order tab's cart (OrderFragment.showCheckout): the cart as the server
 * calculates it for the shipping method and its place (the delivery address, the pickup store, the
 * store used at, the table), its lines, fee and total, the payment method, a table's service extras,
 * and the order placed from the footer. A payment with a pay page opens it in WebViewPaymentActivity.
 */
class CheckoutDialogFragment : BaseAppBottomDialogFragment<CheckoutDialogBinding>() {
    override var layoutId: Int = R.layout.checkout_dialog
    override var marginToTop: Int = 0
    override fun getAnalyticScreenName(): String = "Order_Checkout-"

    /**
     * Shows the priced order at the bottom; its button places the order.
     */
    private val footer = CheckoutFooterInteraction()
    /**
     * The use-at-store section is driven by its own helper, which gets its callbacks in
     * onViewCreated.
     */
    private val useAtStore = UseAtStoreCheckoutInteraction()
    /**
     * Held only by this sheet. While it is null, the request sends an empty payment list and each
     * section shows the choose-payment prompt.
     */
    private var payment: Payment? = null
    /**
     * These three bindings are set in onViewCreated; showOrder does nothing while any of them is
     * null.
     */
    private var delivery: LayoutDeliveryCheckoutBinding? = null
    private var pickup: LayoutPickupCheckoutBinding? = null
    private var atTable: LayoutAtTableCheckoutBinding? = null
    /** The table-service extras as the guest confirmed them; null until then. */
    private var tableServices: ArrayList<OptionTableOrderDTO>? = null
    /**
     * A getter, so every use asks the application for its current OrderManager.
     */
    private val orderManager get() = TCHApplication.instance.requireOrderManager()
    /**
     * Null when there is no main activity or order fragment; the request then has no lines, no
     * coupon and no store, and the method falls back to delivery.
     */
    private val orderFragment get() = getMainActivity()?.mOrderFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is wired and no price is asked for.
        val b = binding ?: return
        b.toolbar.txtTitleSubScreen.text = getString(R.string.CheckoutScreen_Title)
        b.toolbar.imgBack.setOnSafeClickListener { dismiss() }
        footer.initView(b.layoutFooterCheckout)
        footer.setOnClickButtonActionListener = { placeOrder() }
        useAtStore.initView(view, b.layoutUseAtStoreCheckout)
        useAtStore.onChangeShippingMethod = { changeShippingMethod() }
        useAtStore.onChangeLocation = { pickStore(ShippingType.USEATSTORE) }
        useAtStore.onChangePaymentMethod = { choosePayment() }
        // The delivery and pickup sections hold bindings of their own, so they are inflated into their containers.
        val delivery = LayoutDeliveryCheckoutBinding.inflate(layoutInflater, b.layoutDeliveryContainer, true).also { delivery = it }
        // Also stored in the pickup field for showOrder.
        val pickup = LayoutPickupCheckoutBinding.inflate(layoutInflater, b.layoutPickupContainer, true).also { pickup = it }
        with(delivery) {
            // Each section header gets its title and a Change label that switches the shipping
            // method.
            initHeader(layoutHeaderDelivery, R.string.OrderScreen_DeliveryTitle)
            layoutDeliveryAddressInfo.lltMainView.setOnSafeClickListener { pickAddress() }
            // No code says what keeping the delivery info does: its toggle row stays out of sight.
            layoutSaveDeliveryInfo.root.visibility = View.GONE
            layoutPayment.lltMainView.setOnSafeClickListener { choosePayment() }
            layoutSelectedItems.txtOptionName.text = getString(R.string.CheckoutScreen_SelectedItems)
            layoutTotalHeader.txtOptionName.text = getString(R.string.CheckoutScreen_Total)
        }
        with(pickup) {
            initHeader(layoutHeaderPickup, R.string.OrderScreen_PickupTitle)
            layoutPickUpStore.lltMainView.setOnSafeClickListener { pickStore(ShippingType.PICKUP) }
            layoutPayment.lltMainView.setOnSafeClickListener { choosePayment() }
            layoutSelectedItems.txtOptionName.text = getString(R.string.CheckoutScreen_SelectedItems)
            layoutTotalHeader.txtOptionName.text = getString(R.string.CheckoutScreen_Total)
        }
        // The order's voucher (sent from the vouchers, or typed here) is priced with the order. The
        // field shows the cart's code only: the text typed for a placed order is not restored into it.
        with(b.layoutCouponCheckout) {
            imgScanBarcode.visibility = View.GONE
            edtBarcode.isSaveEnabled = false
            edtBarcode.setText(orderFragment?.mCalculateOrderRequest?.couponCode.orEmpty())
            txtApply.setOnSafeClickListener {
                // Blank text, after trimming, becomes null, which clears the voucher; calculate
                // runs straight after so the new code is priced.
                orderFragment?.useCoupon(edtBarcode.text.toString().trim().ifEmpty { null })
                calculate()
            }
        }
        // Inflated inline and kept in atTable, like the other two sections.
        with(LayoutAtTableCheckoutBinding.inflate(layoutInflater, b.layoutAtTableContainer, true).also { atTable = it }) {
            initHeader(layoutHeaderAtTable, R.string.OrderScreen_InStoreTitle)
            layoutPayment.lltMainView.setOnSafeClickListener { choosePayment() }
            layoutSelectedItems.txtOptionName.text = getString(R.string.CheckoutScreen_SelectedItems)
            layoutTotalHeader.txtOptionName.text = getString(R.string.CheckoutScreen_Total)
            // Brought to the table: no time to pick.
            layoutScheduleTime.root.visibility = View.GONE
        }
        // The first price request, sent as soon as the sheet is set up.
        calculate()
    }

    private fun initHeader(header: LayoutOptionProductHeaderBinding, title: Int) {
        header.txtOptionName.text = getString(title)
        header.txtOptionMustHave.text = getString(R.string.ChangeButton)
        header.txtOptionMustHave.setOnSafeClickListener { changeShippingMethod() }
    }

    /**
     * Delivery is the fallback when the order fragment or its method is missing.
     */
    private fun method(): String = orderFragment?.currentMethod ?: ShippingType.DELI

    /** The cart as the server gets it: its lines, the method with its store or address, the payment chosen, the voucher. */
    private fun request(): CalculateOrderRequest {
        // Lines are copied into a new list, and the payment is sent as its method alone. Only the
        // place that belongs to the current method is filled: a store id for pickup, use-at-store
        // and table, an address for delivery, a table code for table.
        val cart = orderFragment
        val method = method()
        return CalculateOrderRequest(
            ArrayList(cart?.mCalculateOrderRequest?.orderLines ?: arrayListOf()),
            method,
            payment?.let { arrayListOf(Payment(it.method)) } ?: arrayListOf(),
            cart?.mCalculateOrderRequest?.couponCode,
            storeId = when (method) {
                ShippingType.PICKUP -> cart?.currentPickUpInfo()?.id
                ShippingType.USEATSTORE -> cart?.currentUseAtStoreInfo()?.id
                ShippingType.TABLE -> cart?.currentTableInfo()?.storeId
                else -> null
            },
            address = if (method == ShippingType.DELI) cart?.currentDeliveryInfo() else null,
            tableCode = if (method == ShippingType.TABLE) cart?.currentTableInfo()?.tableCode else null,
            optionTableOrder = tableServices
        )
    }

    /** The voucher code last tracked as used: a code is tracked once a price answer takes it. */
    private var trackedCoupon: String? = null

    private fun calculate() {
        // Built once so the success callback can read the voucher code this exact request sent.
        val request = request()
        // Only the last tracked code is remembered: sending A twice tracks it once, but A, then B,
        // then A tracks three times.
        orderManager.calculateOrder(request).observe(viewLifecycleOwner, ObserverBaseResource(context, { response ->
            request.couponCode?.takeIf { it != trackedCoupon }?.let { trackedCoupon = it; KTrackingService.trackUseCoupon(Coupon(it)) }
            showOrder(response.order)
        }, onProcessing = this))
    }

    private fun showOrder(order: Order?) {
        val b = binding ?: return
        val method = method()
        val delivery = delivery ?: return
        val pickup = pickup ?: return
        val atTable = atTable ?: return
        // Exactly one section is visible, the one matching the method; a method matching none
        // hides all four.
        b.layoutDeliveryContainer.visibility = if (method == ShippingType.DELI) View.VISIBLE else View.GONE
        b.layoutPickupContainer.visibility = if (method == ShippingType.PICKUP) View.VISIBLE else View.GONE
        b.layoutAtTableContainer.visibility = if (method == ShippingType.TABLE) View.VISIBLE else View.GONE
        b.layoutUseAtStoreCheckout.root.visibility = if (method == ShippingType.USEATSTORE) View.VISIBLE else View.GONE
        val paymentText = payment?.text ?: getString(R.string.PaymentScreen_ChoosePayment)
        when (method) {
            ShippingType.DELI -> with(delivery) {
                val address = orderFragment?.currentDeliveryInfo()
                // With no delivery address chosen, the title shows the choose-address prompt and
                // the full address is blank.
                layoutDeliveryAddressInfo.txtTitleAddress.text = address?.title ?: getString(R.string.AddressScreen_ChooseAddress)
                layoutDeliveryAddressInfo.txtFullAddress.text = address?.fullAddress.orEmpty()
                layoutPayment.txtTitlePrice.text = paymentText
                showLines(layoutCheckoutItemList, layoutCalculateOrder, order)
            }
            ShippingType.PICKUP -> with(pickup) {
                // The pickup store's name and street come from the priced order's shop, not from
                // the cart's stored store.
                layoutPickUpStore.txtTitlePrice.text = order?.shop?.name ?: getString(R.string.StoreSelectionScreen_ChooseStore)
                layoutPickUpStore.txtPriceAmount.text = order?.shop?.address?.street.orEmpty()
                layoutPayment.txtTitlePrice.text = paymentText
                showLines(layoutCheckoutItemList, layoutCalculateOrder, order)
            }
            // The use-at-store section renders itself through its helper.
            ShippingType.USEATSTORE -> useAtStore.updateCheckoutOrder(order)
            ShippingType.TABLE -> with(atTable) {
                val table = orderFragment?.currentTableInfo()
                // The same format as the floating cart's table header: table code, then store
                // name.
                layoutAtTableStore.txtTitlePrice.text = getString(R.string.FloatingCart_AtTable, table?.tableCode.orEmpty(), table?.storeName.orEmpty())
                layoutPayment.txtTitlePrice.text = paymentText
                // Only active extras are listed, joined with ", ". Active A, inactive B and active
                // C show "A, C".
                tvwOptionTableDescription.text = order?.optionTableOrder.orEmpty().filter { it.active == true }.joinToString { it.text.orEmpty() }
                // Re-set on every render so the dialog always opens with the latest priced order.
                lltOptionTable.setOnSafeClickListener { chooseTableServices(order) }
                showLines(layoutCheckoutItemList, layoutCalculateOrder, order)
            }
        }
        // The footer gets the same priced order and is shown after every successful price.
        footer.updateCart(order)
        footer.show()
    }

    /** The lines as cart rows (one removed leaves the order), then the shipping fee, when there is one, and what is to be paid. */
    private fun showLines(items: OrderLineItemListView, container: LinearLayout, order: Order?) {
        // Each row's remove action goes to removeLine.
        items.setOrderLines(order?.orderLines.orEmpty(), ::removeLine)
        // Rows are rebuilt from scratch each time, so repeated renders do not stack them.
        container.removeAllViews()
        fun row(title: String, amount: Int?) = LayoutCalculateOrderItemBinding.inflate(layoutInflater, container, true).apply {
            txtTitlePrice.text = title
            txtPriceAmount.text = (amount ?: 0).formatVND()
        }
        // A null or zero fee adds no row.
        order?.shippingFee?.takeIf { it > 0 }?.let { row(getString(R.string.CheckoutScreen_ShippingFee), it) }
        // The total row shows the price after discount; null shows 0đ.
        row(getString(R.string.CheckoutScreen_Total), order?.afterDiscount)
    }

    /** The line leaves the cart; the checkout is priced again, or closes once the cart is empty. */
    private fun removeLine(line: OrderLine) {
        // Nothing happens without the order fragment.
        val cart = orderFragment ?: return
        cart.removeOrderLine(line)
        // The last line removed closes the sheet instead of pricing an empty cart.
        if (cart.isCartEmpty()) dismiss() else calculate()
    }

    /** Delivery goes to pickup (a store is picked); the other methods go to delivery (an address is picked). */
    private fun changeShippingMethod() {
        // Only two switches exist: from delivery to a store picker for pickup, and from any other
        // method to the address picker, which leads to delivery.
        if (method() == ShippingType.DELI) pickStore(ShippingType.PICKUP) else pickAddress()
    }

    private fun pickStore(method: String) {
        // Declared before the callback so the callback can dismiss the sheet, which is created
        // afterwards.
        var sheet: DialogFragment? = null
        val onPicked: (Store) -> Unit = { store ->
            sheet?.dismiss()
            orderFragment?.setStoreInfo(method, store)
            calculate()
        }
        // Use-at-store opens its own store list; every other method opens the pickup store list.
        // Both lists dismiss the sheet on close.
        sheet = if (method == ShippingType.USEATSTORE) ChooseStoreUseAtStoreDialogFragment.newInstance(onPicked) { sheet?.dismiss() }
        else ChooseStorePickupDialogFragment.newInstance(onPicked) { sheet?.dismiss() }
        sheet.show(childFragmentManager, null)
    }

    private fun pickAddress() {
        // The picked address goes to the order fragment, then the cart is priced again.
        DeliveryAddressDialogFragment.newInstance { address ->
            orderFragment?.setDeliveryInfo(address)
            calculate()
        }.show(childFragmentManager, null)
    }

    private fun choosePayment() {
        // Opened with the current payment and the current method; the chosen payment replaces the
        // held one and the cart is priced again.
        PaymentMethodSelectionDialogFragmentV2.newInstance(payment, { chosen ->
            payment = chosen
            calculate()
        }, false, method()).show(childFragmentManager, null)
    }

    /** The table-service extras of the order (OptionTableOrderDialogFragment); those confirmed are priced in. */
    private fun chooseTableServices(order: Order?) {
        // Opened with the priced order; the confirmed extras replace the held ones and are sent in
        // the next price request.
        OptionTableOrderDialogFragment.newInstance(order) { chosen ->
            tableServices = chosen
            calculate()
        }.show(childFragmentManager, null)
    }

    /**
     * Places the order (a guest logs in first, then it goes on): once the server has it, the cart is
     * emptied, the orders in progress reload and the checkout closes; a payment with a pay page opens it.
     */
    private fun placeOrder() {
        // createOrder runs only when the login flow reports the guest as logged in.
        getMainActivity()?.runFlowLogin { isLogged -> if (isLogged) createOrder() }
    }

    private fun createOrder() {
        // The request is rebuilt when the order is sent, so it holds the latest choices.
        orderManager.createOrder(request()).observe(viewLifecycleOwner, ObserverBaseResource(context, { created ->
            val activity = requireActivity()
            // request() runs again here, before the cart is emptied below, so tracking sees the
            // cart that was sent.
            KTrackingService.trackCheckout(created, request())
            // A pay page leaves the payment in process; an order with nothing to pay online is bought.
            if (created.payUrl.isNullOrEmpty()) KTrackingService.trackPurchase(created.ref, 1) else KTrackingService.trackProcessPurchase(created.ref)
            // An empty calculate response goes to every dialog showing the cart, which clears it.
            orderFragment?.updateCartToAllDialogFragments(CalculateOrderResponse(), true)
            // Cleared so the next checkout starts without the previous table extras.
            tableServices = null
            NotificationCenterManager.pushCallApiFromLocal(activity, "getOrdersProcessing")
            // The sheet closes before the pay page opens; an empty or null URL opens nothing.
            dismiss()
            created.payUrl?.takeIf { it.isNotEmpty() }?.let {
                // The pay page receives the URL under the "payUrl" extra.
                activity.startActivity(Intent(activity, WebViewPaymentActivity::class.java).putExtra("payUrl", it))
            }
        }, onProcessing = this))
    }
}
