package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The total-price footer of the product detail (layout_footer_product_detail).
 */
class LayoutFooterProductDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_footer_product_detail)
