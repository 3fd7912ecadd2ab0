package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Bundle
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment

/**
 * The order tracking sheet as home's order-in-progress card opens it, for the order orderRef
 * (from: the screen that opened it). The tracking itself (status, map, cancel) is the order
 * tracking job's (JOBS.md 18) and joins this class when that job lands.
 */
class TrackingOrderDialogFragment : BaseBottomSheetDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_tracking_order

    override val analyticScreenName: String? = "Order_Tracking-"

    companion object {
        private const val ORDER_REF = "order_ref"
        private const val FROM = "from"

        fun newInstance(orderRef: String?, from: String): TrackingOrderDialogFragment =
            TrackingOrderDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_REF, orderRef)
                    putString(FROM, from)
                }
            }
    }
}
