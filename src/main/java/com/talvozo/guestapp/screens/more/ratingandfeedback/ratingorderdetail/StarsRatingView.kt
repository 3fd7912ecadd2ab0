package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The star row of the order rating (layout_stars_rating).
 */
class StarsRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_stars_rating)
