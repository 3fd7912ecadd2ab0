package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The rows rating each product of an order (layout_rating_order_products_view).
 */
class RatingOrderProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_products_view)
