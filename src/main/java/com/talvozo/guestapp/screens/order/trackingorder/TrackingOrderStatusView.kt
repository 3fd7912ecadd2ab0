package com.talvozo.guestapp.screens.order.trackingorder

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * Status, ETA and logs of a processing order (layout_order_tracking_status_view).
 */
class TrackingOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_order_tracking_status_view)
