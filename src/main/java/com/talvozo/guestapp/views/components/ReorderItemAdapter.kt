/*
 * Lists past orders as cards, each with a shipping-type icon, a formatted time, an address, a
 * product summary, a total and a reorder button. The reorder button hands the whole `OrderHistory`
 * to `onItemClickListener`. Binding follows the same pattern as the other adapters:
 * `onCreateViewHolder` wraps the inflated binding and `onBindViewHolder` binds the item at each
 * position.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutReorderItemBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.orders.OrderHistory
import com.talvozo.guestapp.utility.convertToGet2ProductsNamePlusOthers
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.formatHtmlCompact

class ReorderItemAdapter : BaseBindingAppRecyclerViewAdapter<OrderHistory, LayoutReorderItemBinding>() {
    override var itemLayoutId: Int = R.layout.layout_reorder_item
    var onItemClickListener : ((item:OrderHistory) -> Unit)? = null
    inner class ItemViewHolder(private var binding: LayoutReorderItemBinding): RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent : OrderHistory? = null
        fun onBind(itemData: OrderHistory) {

            // Rebinding an equal order returns early and leaves the views and listener as they
            // were.
            if (itemData == itemDataCurrent)
                return

            itemDataCurrent = itemData

            // Only the button triggers a reorder. The rest of the card has no click handler here.
            binding.btnReorder.setOnSafeClickListener {
                onItemClickListener?.invoke(itemData)
            }

            // Table and use-at-store orders share one icon. Any other type falls back to the store
            // placeholder.
            binding.imgOrderStatus.setImageResource(when(itemData.type) {
                ShippingType.PICKUP -> R.drawable.ic_shortcut_pickup
                ShippingType.DELI -> R.drawable.ic_shortcut_delivery
                ShippingType.USEATSTORE, ShippingType.TABLE-> R.drawable.ic_shortcut_at_table
                else -> R.drawable.ic_placeholder_store
            })

            // The time is shown in the pattern "dd/MM/yyyy, HH:mm", with a 24-hour clock.
            binding.txtTime.text = convertSecondToTimeFormat(itemData.time, "dd/MM/yyyy, HH:mm")
            binding.txtAddress.text = itemData.address

            binding.txtProduct.text = itemData.products.convertToGet2ProductsNamePlusOthers(binding.txtProduct.context)
            // The summary view is hidden whenever the generated text is blank, so an empty row
            // takes no space.
            if (binding.txtProduct.text.toString().isBlank()) {
                binding.txtProduct.visibility = View.GONE
            } else {
                binding.txtProduct.visibility = View.VISIBLE
            }
            // The total string goes through `formatHtmlCompact` instead of being set as plain
            // text.
            binding.txtPrice.formatHtmlCompact(itemData.totalStr)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = dataList[position]
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        getInflateView(parent).apply {
            return ItemViewHolder(this)
        }
    }

}
