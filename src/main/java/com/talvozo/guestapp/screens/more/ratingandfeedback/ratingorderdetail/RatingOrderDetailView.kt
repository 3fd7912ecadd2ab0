package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The order rating form (layout_rating_order_detail_view): header, stars, categories, note and products.
 */
class RatingOrderDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_detail_view)
