/*
 * Drives a checkout footer through a view binding. initView stores the binding and its context and
 * wires the order button; updateCart then fills the two text views from an Order. The footer has
 * two modes. While checking out, it shows a shipping-type title with an item count and the
 * discounted total. Otherwise, it shows a current-cart label with a right arrow and a line giving
 * the total and product names. show and hide toggle the cart info layout, and show depends on the
 * order last passed to updateCart, so initView must run before updateCart.
 */
package com.talvozo.guestapp.screens.order.cart

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.LayoutFooterCheckoutBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.base.TextViewAttribute
import com.talvozo.guestapp.views.setTextMultipleFonts

class CheckoutFooterInteraction {
    private var mContext: Context? = null
    private var mOrder: Order? = null
    private var layoutFooterCheckout: LayoutFooterCheckoutBinding? = null
    /**
     * Called by the order button wired in listenViews; the default no-op lambda means clicks
     * before assignment do nothing.
     */
    var setOnClickButtonActionListener: () -> Unit = {}
    var setOnSafeClickListener: () -> Unit = {}
    var setOnRemoveCartListener: () -> Unit = {}

    /**
     * Sums quantities rather than counting lines, so lines with quantities 2 and 3 give 5, and an
     * empty list gives 0.
     */
    private fun calculateTotalItemsInCart(data: ArrayList<OrderLine>): Int {
        var total = 0
        data.forEach {
            total += it.quantity
        }
        return total
    }

    /**
     * The context comes from the binding's root layout; a null binding leaves both fields null,
     * which turns every later call into a no-op.
     */
    fun initView(binding: LayoutFooterCheckoutBinding?) {
        mContext = binding?.lltMainView?.context
        layoutFooterCheckout = binding
        listenViews()
    }

    private fun listenViews() {
        layoutFooterCheckout?.let { binding ->
            binding.btnAddToCart?.setOnSafeClickListener {
                setOnClickButtonActionListener.invoke()
                FenvalorManager.ScreenTracking("Xac_nhan_don_hang", "Đặt hàng")
            }

        }
    }

    fun show() {
        // Evaluates to true only when the order and its lines exist and the list is non-empty; a
        // null order makes the expression null, which is not false, so the layout is hidden.
        if (mOrder?.orderLines?.isNullOrEmpty() == false)
            layoutFooterCheckout?.layoutCartInfo?.visibility = View.VISIBLE
        else layoutFooterCheckout?.layoutCartInfo?.visibility = View.GONE
    }

    fun hide() {
        layoutFooterCheckout?.layoutCartInfo?.visibility = View.GONE
    }

    fun updateCart(
        order: Order?,
        isCheckingOut: Boolean = true,
        isAnimated: Boolean = false
    ) {

        // With no binding, the order is not stored either, so show keeps acting on the previous
        // order.
        if (layoutFooterCheckout == null) return
        // Stored before the emptiness check, so a later show hides the footer for an empty order
        // even though the texts keep their old values.
        mOrder = order

        if (order?.orderLines.isNullOrEmpty()) return
        if (isCheckingOut) {

            val title = formatTitleFloatingCartCheckout(mOrder)
            layoutFooterCheckout?.txtNoItems?.setTextMultipleFonts(
                TextViewAttribute(
                    title,
                    R.dimen._16dp,
                    R.color.colorWhite, R.font.sfpd_regular
                ),
            )
            // clear right drawable
            layoutFooterCheckout?.txtNoItems?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            // Checkout mode shows the discounted amount, while the other mode shows the order
            // total.
            layoutFooterCheckout?.txtTotalPrice?.setTextMultipleFonts(
                TextViewAttribute(
                    order?.afterDiscount?.formatVND().toStringOrEmpty(),
                    R.dimen._16dp,
                    R.color.colorWhite, R.font.sfpd_semibold
                )
            )
        } else {
            // set text cart currently
            layoutFooterCheckout?.txtNoItems?.setTextMultipleFonts(
                TextViewAttribute(
                    mContext?.getString(R.string.str_cart_currently) ?: "",
                    R.dimen._16dp,
                    R.color.colorContent_Primary,
                    R.font.sfpd_semibold
                ),
            )
            // set arrows right drawable
            layoutFooterCheckout?.txtNoItems?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_line) },
                null
            )

            // Uses mOrder, which was just set to order.
            layoutFooterCheckout?.txtTotalPrice?.setTextMultipleFonts(formatPriceAndProductsText(mOrder))
        }
    }

    private fun formatPriceAndProductsText(order: Order?): TextViewAttribute {
        val total = order?.total?.formatVND()
        // Uses the default comma separator, giving text such as "Tea x2, Cake x1".
        val listOfProducts = order?.orderLines?.joinToString { "${it.name} x${it.quantity}" }
        val text = "$total • $listOfProducts"
        return TextViewAttribute(
            text,
            R.dimen._12dp,
            R.color.colorContent_Secondary,
            R.font.sfpd_regular
        )
    }

    private fun formatTitleFloatingCartCheckout(order: Order?): String {
        // A null order or an unlisted shipping type falls through to an empty title.
        return when (order?.shippingType) {
            ShippingType.DELI -> {
                // The non-null assertion holds because a matched branch implies a non-null order.
                // A count of 0 or 1 picks the singular resource, and the count is passed again as
                // its format argument.
                val count = calculateTotalItemsInCart(order!!.orderLines)
                "${mContext?.getString(R.string.OrderScreen_DeliveryTitle)} • ${mContext?.getString(
                    if (count <= 1) R.string.OrderScreen_AmountProduct else R.string.OrderScreen_AmountProducts,
                    calculateTotalItemsInCart(order.orderLines)
                )}"
            }
            // Same pattern as delivery, with the pickup title.
            ShippingType.PICKUP -> {
                val count = calculateTotalItemsInCart(order!!.orderLines)
                "${mContext?.getString(R.string.OrderScreen_PickupTitle)} • ${
                    mContext?.getString(
                        if (count <= 1) R.string.OrderScreen_AmountProduct else R.string.OrderScreen_AmountProducts,
                        calculateTotalItemsInCart(order.orderLines)
                    )
                }"
            }
            // Same pattern, with the use-at-store title.
            ShippingType.USEATSTORE -> {
                val count = calculateTotalItemsInCart(order!!.orderLines)
                "${mContext?.getString(R.string.OrderScreen_UseAtStoreTitle)} • ${
                    mContext?.getString(
                        if (count <= 1) R.string.OrderScreen_AmountProduct else R.string.OrderScreen_AmountProducts,
                        calculateTotalItemsInCart(order.orderLines)
                    )
                }"
            }
            // Same pattern, with the in-store title for table orders.
            ShippingType.TABLE -> {
                val count = calculateTotalItemsInCart(order!!.orderLines)
                "${mContext?.getString(R.string.OrderScreen_InStoreTitle)} • ${
                    mContext?.getString(
                        if (count <= 1) R.string.OrderScreen_AmountProduct else R.string.OrderScreen_AmountProducts,
                        calculateTotalItemsInCart(order.orderLines)
                    )
                }"
            }
            else -> ""
        }
    }
}
