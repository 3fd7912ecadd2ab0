/*
 * An adapter over dataList of OrderHistory rows. onCreateViewHolder inflates through the base
 * class. Each bind fills one row from its order, hides the divider on the last row, and wires taps
 * to the two nullable listeners. The listeners are read at tap time, so they can be set after the
 * adapter is attached.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowOrderHistoryBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.utility.convertToGet2ProductsNamePlusOthers
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.formatHtmlCompact

/**
 * The orders of one history tab: shipping type, code, products, time and total. A tap opens the
 * order; the reorder button shows only where isReorderShown.
 */
class OrderHistoryAdapter(private val isReorderShown: Boolean) :
    BaseBindingAppRecyclerViewAdapter<OrderHistory, ItemRowOrderHistoryBinding>() {
    override var itemLayoutId: Int = R.layout.item_row_order_history
    var onItemClickListener: ((item: OrderHistory) -> Unit)? = null
    var onReorderClickListener: ((item: OrderHistory) -> Unit)? = null

    inner class ItemViewHolder(private val binding: ItemRowOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: OrderHistory, isLast: Boolean) {
            // USEATSTORE and TABLE share the at-table icon. Any other type, including an unknown
            // string, gets the store placeholder.
            binding.imgOrderShippingType.setImageResource(when (itemData.type) {
                ShippingType.PICKUP -> R.drawable.ic_shortcut_pickup
                ShippingType.DELI -> R.drawable.ic_shortcut_delivery
                ShippingType.USEATSTORE, ShippingType.TABLE -> R.drawable.ic_shortcut_at_table
                else -> R.drawable.ic_placeholder_store
            })
            binding.txtRefOrder.text = itemData.ref
            // convertToGet2ProductsNamePlusOthers builds the product summary using the row's
            // context.
            binding.txtOrderItems.text = itemData.products.convertToGet2ProductsNamePlusOthers(binding.root.context)
            binding.txtOrderTime.text = convertSecondToTimeFormat(itemData.time, "dd/MM/yyyy, HH:mm")
            // totalStr goes through formatHtmlCompact instead of being set as plain text.
            binding.txtOrderPrice.formatHtmlCompact(itemData.totalStr)
            binding.btReOrder.visibility = if (isReorderShown) View.VISIBLE else View.GONE
            // The position is compared with dataList.lastIndex, so in a list of three the line is
            // hidden only at position 2.
            binding.viewLineBottom.visibility = if (isLast) View.GONE else View.VISIBLE
            // Both click listeners are set again on every bind, so a recycled view taps through to
            // its current order.
            binding.root.setOnSafeClickListener { onItemClickListener?.invoke(itemData) }
            binding.btReOrder.setOnSafeClickListener { onReorderClickListener?.invoke(itemData) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ItemViewHolder) holder.onBind(dataList[position], position == dataList.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(getInflateView(parent))
}
