/*
 * Binds a list of products into fixed-size cards for a horizontal row. onBindViewHolder hands each
 * position's dataList entry to ItemViewHolder.onBind, which fills in the image, name, price,
 * discount badge and stock state. The two click callbacks and maxLengthName are adapter fields
 * that the owner sets and every card reads.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ProductItemFixsizeLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class HorizontalProductsItemAdapter : BaseBindingAppRecyclerViewAdapter<Product, ProductItemFixsizeLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.product_item_fixsize_layout
    var onItemClickListener: ((product: Product) -> Unit)? = null
    var onItemButtonSelectClickListener: ((product: Product) -> Unit)? = null

    /**
     * Shown in each card's tvwDummyProductName; the owning row sets it to its longest product
     * name.
     */
    var maxLengthName: String = ""

    inner class ItemViewHolder(private var binding: ProductItemFixsizeLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: Product? = null

        fun onBind(itemData: Product) {
            // If the item equals the one already shown by ==, binding is skipped and the card
            // keeps its current content.
            if (itemDataCurrent == itemData) return

            itemDataCurrent = itemData
            binding.apply {
                lltViewBackground.visibility = View.VISIBLE
                // The lambda reads the adapter's listener field at tap time, so a listener
                // replaced later still reaches cards that are already bound.
                lltViewBackground.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }

                btnSelect.setOnSafeClickListener {
                    onItemButtonSelectClickListener?.invoke(itemData)
                }

                // With no first image, any earlier load is cleared and the view is emptied.
                itemData.images?.getOrNull(0)?.let {
                    Glide.with(imgProduct.context)
                        .load(it)
                        .placeholder(R.color.colorWhite)
                        .error(R.drawable.ic_placeholder_store)
                        .apply(RequestOptions().override(300))
                        .into(imgProduct)
                } ?: run {
                    Glide.with(imgProduct.context).clear(imgProduct)
                    imgProduct.setImageDrawable(null)
                }

                tvwProductName.text = itemData.name
                tvwDummyProductName.text = maxLengthName
                tvwPrice.setPrice(itemData)
                // A null promotion, a null percent or an empty string hides the badge.
                if (itemData.promotion?.discountPercent.isNullOrEmpty()) {
                    binding.tvwDiscount.visibility = View.GONE
                } else {
                    tvwDiscount.visibility = View.VISIBLE
                    binding.tvwDiscount.text = itemData.promotion?.discountPercent
                }

                // Null stock counts as out of stock, which gives half opacity and a disabled
                // select button, though the card's own click still fires.
                if (itemData.isStock == true) {
                    lltViewBackground.alpha = 1f
                    binding.btnSelect.isEnabled = true
                } else {
                    lltViewBackground.alpha = 0.5f
                    binding.btnSelect.isEnabled = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.onBind(dataList[position])
            }
        }
    }
}
