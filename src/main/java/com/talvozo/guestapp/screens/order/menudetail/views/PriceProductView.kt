/*
 * Shows a Product's price and, when discounted, its struck-through base price. setPrice restyles
 * both TextViews from its arguments on each call. It then fills in the price from priceStr or the
 * formatted number, and decides whether the base price appears at all.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutPriceProductBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.services.api.model.orders.Product

/**
 * A product's price and, struck through beside or below it, its base price when that is higher
 * (layout_price_product).
 */
class PriceProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutPriceProductBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * orientation lays the two prices side by side (HORIZONTAL) or one above the other (VERTICAL);
     * sizeSuggestionTxt and fontSuggestion style the price to pay, sizePrice and fontPrice the base
     * price (sizes in sp).
     */
    fun setPrice(
        product: Product,
        orientation: Int = LinearLayout.HORIZONTAL,
        gravity: Int = Gravity.START,
        sizeSuggestionTxt: Float = 14f,
        sizePrice: Float = 12f,
        fontSuggestion: Int = R.font.sfpd_regular,
        fontPrice: Int = R.font.sfpd_regular
    ) {
        // Orientation and gravity apply to the LinearLayout that holds both prices, which decides
        // whether the base price sits beside or below.
        binding.layoutPrice.orientation = orientation
        binding.layoutPrice.gravity = gravity
        // COMPLEX_UNIT_SP makes the float sizes scale with the user's font setting, the same as sp
        // in layouts.
        binding.txtPriceProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSuggestionTxt)
        binding.txtPriceProduct.typeface = ResourcesCompat.getFont(context, fontSuggestion)
        binding.txtBasePriceProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizePrice)
        binding.txtBasePriceProduct.typeface = ResourcesCompat.getFont(context, fontPrice)
        // A non-empty priceStr is used instead of the number; only an empty one falls back to
        // price.formatVND().
        binding.txtPriceProduct.text = product.priceStr.ifEmpty { product.price.formatVND() }
        // The comparison is strict: a basePrice of 45000 with a price of 39000 shows the base
        // price, while equal prices hide it.
        if (product.basePrice > product.price) {
            binding.txtBasePriceProduct.text = product.basePriceStr.ifEmpty { product.basePrice.formatVND() }
            // The flag is OR-ed into the existing paint flags, so other flags on the text stay
            // set.
            binding.txtBasePriceProduct.paintFlags = binding.txtBasePriceProduct.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.txtBasePriceProduct.visibility = View.VISIBLE
        } else {
            binding.txtBasePriceProduct.visibility = View.GONE
        }
    }
}
