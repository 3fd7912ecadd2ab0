/*
 * Writes a summary of one tracked order into the header: the shipping method's title with the
 * store name, the order time as day/month/year and hour:minute, and the order's lines as quantity
 * and name.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutRatingOrderHeaderViewBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The rated order's shipping method and store, time and items (layout_rating_order_header_view).
 */
class RatingOrderHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_rating_order_header_view) {

    private val binding: LayoutRatingOrderHeaderViewBinding? = DataBindingUtil.getBinding(getChildAt(0))

    fun updateData(order: GetOrderTrackingResponse) {
        // DELI and PICKUP get their own titles; any other shipping type, null included, is shown
        // as in store.
        val method = context.getString(when (order.shippingType) {
            ShippingType.DELI -> R.string.OrderScreen_DeliveryTitle
            ShippingType.PICKUP -> R.string.OrderScreen_PickupTitle
            else -> R.string.OrderScreen_InStoreTitle
        })
        binding?.txtShippingMethodTitle?.text = "$method - ${order.storeName.orEmpty()}"
        binding?.txtOrderTime?.text = convertSecondToTimeFormat(order.time, "dd/MM/yyyy, HH:mm")
        // joinToString separates with ", ", so lines (2, Tea) and (1, Cake) read "2 x Tea, 1 x
        // Cake"; a missing name leaves only "2 x ".
        binding?.txtOrderItems?.text = order.orderlines.joinToString { "${it.quantity} x ${it.name.orEmpty()}" }
    }
}
