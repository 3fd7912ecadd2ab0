/*
 * A footer that keeps the chosen quantity and shows the add-to-cart total. The plus and minus
 * buttons go through setQuantity, which clamps the value and reports it to onQuantityChange. The
 * caller works out the total and sends it back with updateTotalPrice, and taps on the cart button
 * go to onAddToCartClick.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutFooterProductDetailBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The footer of the product detail (layout_footer_product_detail): the quantity, never below 1,
 * with its minus and plus, and the add-to-cart button that shows the total price.
 */
class LayoutFooterProductDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutFooterProductDetailBinding.inflate(LayoutInflater.from(context), this, true)

    var quantity = 1
        private set

    /** Told of each new quantity. */
    var onQuantityChange: ((Int) -> Unit)? = null
    var onAddToCartClick: (() -> Unit)? = null

    init {
        // This only sets the text; onQuantityChange is not called for the starting value of 1.
        binding.txtQuantity.text = quantity.toString()
        binding.btnMinus.setOnClickListener { setQuantity(quantity - 1) }
        binding.btnPlus.setOnClickListener { setQuantity(quantity + 1) }
        binding.btnAddToCart.setOnSafeClickListener { onAddToCartClick?.invoke() }
    }

    fun setQuantity(value: Int) {
        // Clamps to at least 1 and still notifies. At quantity 1, minus calls setQuantity(0),
        // which stores 1 and calls onQuantityChange(1) again.
        quantity = value.coerceAtLeast(1)
        binding.txtQuantity.text = quantity.toString()
        onQuantityChange?.invoke(quantity)
    }

    fun updateTotalPrice(totalPrice: Int) {
        binding.btnAddToCart.text = context.getString(R.string.ProductDetail_AddToCart, totalPrice.formatVND())
    }
}
