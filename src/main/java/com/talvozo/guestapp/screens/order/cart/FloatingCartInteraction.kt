/*
 * Drives the floating cart's views from a stored order and the current shipping method. initView
 * keeps the context and binding, wires the two rows to the callbacks and renders whatever order
 * was stored before it ran. updateCart can therefore be called before or after initView: before,
 * it only stores the order. The header methods write one string per shipping method, and nothing
 * is drawn until initView has supplied the binding and context.
 */
package com.talvozo.guestapp.screens.order.cart

import android.content.Context
import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutFloatingCartBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The floating cart (layout_floating_cart): where the order goes (the shipping method's header,
 * which opens the method's choice) and, once the cart holds something, how many items it holds and
 * their total, which opens the checkout.
 */
class FloatingCartInteraction {
    /**
     * Null until initView; every view update silently does nothing while it is null.
     */
    var layoutFloatingCart: LayoutFloatingCartBinding? = null
        private set
    /**
     * Needed to format the strings; a null context leaves the header and quantity texts null.
     */
    private var context: Context? = null

    /** The order the cart shows. */
    var order: Order? = null
        private set
    /**
     * Read only at click time, so it can be assigned before or after initView.
     */
    var onShowCheckout: (() -> Unit)? = null
    var onChangeShippingMethod: (() -> Unit)? = null

    fun initView(context: Context, binding: LayoutFloatingCartBinding) {
        this.context = context
        layoutFloatingCart = binding
        binding.lltCheckout.setOnSafeClickListener { onShowCheckout?.invoke() }
        binding.lltShippingMethod.setOnSafeClickListener { onChangeShippingMethod?.invoke() }
        // Renders an order that was stored by updateCart before the binding existed.
        updateCart(order)
    }

    fun updateCart(order: Order?) {
        this.order = order
        val binding = layoutFloatingCart ?: return
        // Sums the line quantities, counting null as 0. Lines of 2 and null give 2; no order or no
        // lines give 0, which hides the checkout row.
        val quantity = order?.orderLines?.sumOf { it.quantity ?: 0 } ?: 0
        binding.lltCheckout.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        binding.txtQuantity.text = context?.getString(R.string.FloatingCart_Quantity, quantity)
        // A null total shows as 0đ.
        binding.txtTotalPrice.text = (order?.total ?: 0).formatVND()
    }

    fun updateHeaderOrderByShippingMethod(
        shippingMethod: String,
        deliveryInfo: AddressSuggestion?,
        pickupInfo: Store?,
        useAtStoreInfo: Store?,
        tableInfo: TableInfo?
    ) {
        // A method matching none of the four types leaves the header text unchanged.
        when (shippingMethod) {
            ShippingType.DELI -> updateHeaderOrderByDeli(deliveryInfo)
            ShippingType.PICKUP -> updateHeaderOrderByPickup(pickupInfo)
            ShippingType.USEATSTORE -> updateHeaderOrderByUseAtStore(useAtStoreInfo)
            ShippingType.TABLE -> updateHeaderOrderByAtTable(tableInfo)
        }
    }

    /**
     * The address argument is not used: delivery always shows the fixed delivery string.
     */
    fun updateHeaderOrderByDeli(address: AddressSuggestion?) =
        setHeader(context?.getString(R.string.FloatingCart_Delivery))

    fun updateHeaderOrderByPickup(store: Store?) =
        setHeader(context?.getString(R.string.FloatingCart_Pickup, store?.name.orEmpty()))

    fun updateHeaderOrderByUseAtStore(store: Store?) =
        setHeader(context?.getString(R.string.FloatingCart_UseAtStore, store?.name.orEmpty()))

    /**
     * Formatted with the table code first and the store name second, each empty when missing.
     */
    fun updateHeaderOrderByAtTable(tableInfo: TableInfo?) =
        setHeader(context?.getString(R.string.FloatingCart_AtTable, tableInfo?.tableCode.orEmpty(), tableInfo?.storeName.orEmpty()))

    private fun setHeader(text: String?) {
        layoutFloatingCart?.txtShippingMethod?.text = text
    }

    fun rotateArrowIconDown() {
        // Animates the arrow back to 0 degrees from whatever rotation it has.
        layoutFloatingCart?.imgArrow?.animate()?.rotation(0f)?.start()
    }

    /** Shows the cart in full (true), or only its checkout bar while the list scrolls (false). */
    fun transitionToState(isExpanded: Boolean) {
        // Only the shipping-method row changes; the checkout row's visibility still comes from the
        // quantity in updateCart.
        layoutFloatingCart?.lltShippingMethod?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    fun show() {
        // Acts on the whole root, so the visibility updateCart set on the checkout row is kept
        // underneath.
        layoutFloatingCart?.root?.visibility = View.VISIBLE
    }

    fun hide() {
        layoutFloatingCart?.root?.visibility = View.GONE
    }
}
