/*
 * Shows orders in progress as rows with an image, a title joining order type and a line summary, a
 * ref or queue number, and a status message. Data list storage and inflation come from
 * BaseBindingAppRecyclerViewAdapter. onCreateViewHolder wraps each inflated binding in
 * ItemViewHolder, and onBindViewHolder passes the current isSeeMore flag. Collapsing works by
 * hiding rows past showLessItemCount, not by shrinking the item count, so hidden rows still hold
 * view holders. Tapping a row sends that row's order to onItemClickListener.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutOrderProcessingItemBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.OrderProcessing
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.marginBottom
import com.talvozo.guestapp.views.setTextMultipleFonts
import com.talvozo.guestapp.views.base.TextViewAttribute

class ProcessingOrderItemAdapter :
    BaseBindingAppRecyclerViewAdapter<OrderProcessing, LayoutOrderProcessingItemBinding>() {
    //region Properties
    override var itemLayoutId: Int = R.layout.layout_order_processing_item
    /**
     * When true every row is shown; when false, rows at index showLessItemCount or above are
     * hidden on bind.
     */
    var isSeeMore: Boolean = false
    /**
     * Number of rows visible while collapsed; with the default 2, indexes 0 and 1 show.
     */
    var showLessItemCount: Int = 2
    var onItemClickListener: ((OrderProcessing) -> (Unit))? = null
    //endregion

    //region Open functions
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position], isSeeMore)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = getInflateView(parent)
        return ItemViewHolder(view)
    }
    //endregion

    //region Inner class
    inner class ItemViewHolder(private var binding: LayoutOrderProcessingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: OrderProcessing? = null
        /**
         * Visibility is set on every call, so toggling isSeeMore and notifying the adapter takes
         * effect even for an unchanged item; the content below is bound only when the item
         * differs.
         */
        fun onBind(itemData: OrderProcessing, isSeeMore: Boolean = false) {
            if (isSeeMore) {
                binding.lltMainItemView.visibility = View.VISIBLE;
            } else {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while updates are pending, so
                // the layout position is used instead.
                val index = if (adapterPosition >= 0) adapterPosition else layoutPosition
                // Example: with showLessItemCount 2, index 2 gives 2 > 1, so the row is hidden
                // even though its holder exists.
                if (index > this@ProcessingOrderItemAdapter.showLessItemCount - 1) {
                    binding.lltMainItemView.visibility = View.GONE;
                } else {
                    binding.lltMainItemView.visibility = View.VISIBLE;
                }
            }

            // Compared with OrderProcessing's equals; an equal item skips all content binding
            // below.
            if (itemDataCurrent != itemData) {
                itemDataCurrent = itemData
                val lltMainItemView = binding.lltMainItemView

                // Lists longer than the collapsed count give every row a bottom margin of 8;
                // otherwise only the last row gets 0. Example: two orders with a count of 2 give
                // 8, then 0.
                if (this@ProcessingOrderItemAdapter.dataList.size > this@ProcessingOrderItemAdapter.showLessItemCount) {
                    lltMainItemView.marginBottom(8)
                } else {
                    val index = if (adapterPosition >= 0) adapterPosition else layoutPosition
                    if (index == this@ProcessingOrderItemAdapter.dataList.lastIndex) {
                        lltMainItemView.marginBottom(0)
                    } else {
                        lltMainItemView.marginBottom(8)
                    }
                }

                // The adapter's listener is read at click time, so setting it after binding still
                // takes effect.
                lltMainItemView.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }

                // A non-empty image URL loads with the store placeholder; a null or empty one
                // loads the store drawable itself.
                if (!itemData.image.isNullOrEmpty()) {
                    itemData.image?.let { image ->
                        Glide.with(binding.imgOrderStatus.context)
                            .load(image)
                            .placeholder(R.drawable.ic_placeholder_store)
                            .error(R.drawable.ic_placeholder_store)
                            .into(binding.imgOrderStatus)
                    }
                } else {
                    Glide.with(binding.imgOrderStatus.context)
                        .load(R.drawable.ic_placeholder_store)
                        .placeholder(R.drawable.banner_image_placeholder)
                        .error(R.drawable.banner_image_placeholder)
                        .into(binding.imgOrderStatus)
                }

                // The trailing space separates the order type from the line summary in the title.
                val orderTypeText: TextViewAttribute =
                    TextViewAttribute(
                        "${itemData.orderTypeStr.toStringOrEmpty()} ",
                        R.dimen._14dp,
                        R.color.colorContent_Primary,
                        R.font.sfpd_semibold
                    )

                // The title is set only when orderlines is non-null.
                itemData.orderlines?.let {
                    binding.txtTitleOrder.setTextMultipleFonts(
                        arrayOf(
                            orderTypeText, TextViewAttribute(
                                getOrderLineStringFormat(it),
                                R.dimen._14dp,
                                R.color.colorContent_Primary,
                                R.font.sfpd_regular
                            )
                        )
                    )
                }

                binding.txtContentOrder.setTextMultipleFonts(
                    arrayOf(
                        TextViewAttribute(
                            this.getOrderType(itemData),
                            R.dimen._14dp,
                            R.color.colorContent_Primary,
                            R.font.sfpd_regular
                        )
                    )
                )

                itemData.message?.let {
                    binding.txtStatusOrder.text = it
                }
            }
        }

        /**
         * Delivery orders show ref; other orders show the pickup queue number as "STT: n" when
         * present, otherwise ref.
         */
        private fun getOrderType(orderProcessing: OrderProcessing): String {
            return if (orderProcessing.shippingType == ShippingType.DELI) {
                orderProcessing.ref.toStringOrEmpty();
            } else {
                if (orderProcessing.puQueue == null) {
                    orderProcessing.ref.toStringOrEmpty();
                } else {
                    "STT: ${orderProcessing.puQueue.toString().toStringOrEmpty()}"
                }
            }
        }

        /**
         * Sums quantities across all lines. Example: quantities 2 and 1 give 3, which produces the
         * formatted count string. A single line of quantity 1 gives its name. An empty list or a
         * total under 1 leaves the result empty.
         */
        private fun getOrderLineStringFormat(orderLines: ArrayList<OrderLine>): String {
            var result: String = ""
            if (orderLines.isNotEmpty()) {
                val amountPrd: Int = orderLines.sumOf { it.quantity }
                if (amountPrd > 1) {
                    result = " " + binding.lltMainItemView.context.getString(
                        R.string.OrderScreen_AmountProducts,
                        amountPrd
                    )
                } else if (amountPrd == 1) {
                    result = " ${orderLines.first().name}"
                }
            }
            return result;
        }
    }
    //endregion
}
