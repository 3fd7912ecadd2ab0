/*
 * Shows a product's image URLs as full-width pages, loading each with Glide and a cross-fade, and
 * reports the position of the tapped image through onItemClickListener. The base adapter supplies
 * dataList, which holds the URL strings, and getInflateView, which is called here to create each
 * row binding, while itemLayoutId is overridden to name this row's layout.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowImageProductFullWidthBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class ProductImageSliderAdapter :
    BaseBindingAppRecyclerViewAdapter<String, ItemRowImageProductFullWidthBinding>() {
    override var itemLayoutId: Int = R.layout.item_row_image_product_full_width
    var onItemClickListener: ((position: Int) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // A null or empty dataList binds nothing and leaves the row as it was inflated.
                dataList?.takeIf { it.isNotEmpty() }?.let { safeData ->
                    holder.onBind(safeData[position], onItemClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private var binding: ItemRowImageProductFullWidthBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: String?, onItemClickListener: ((position: Int) -> Unit)? = null) {
            // The position is read at tap time rather than bind time. adapterPosition is negative
            // while the adapter has pending updates, and in that case layoutPosition is reported
            // instead.
            binding.imgImage.setOnSafeClickListener {
                onItemClickListener?.invoke(if (adapterPosition >= 0) adapterPosition else layoutPosition)
            }
            // A white placeholder shows during loading and the store drawable shows if the load
            // fails.
            Glide.with(binding.imgImage.context)
                .load(itemData)
                .placeholder(R.color.colorWhite)
                .error(R.drawable.ic_placeholder_store)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgImage)
        }
    }
}
