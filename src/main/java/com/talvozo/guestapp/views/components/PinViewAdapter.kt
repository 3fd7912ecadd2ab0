/*
 * Shows a PIN entry as a row of cells, one for each String in the adapter data, with an empty
 * string for an unfilled digit. shouldShowPin decides whether filled cells show their digit or the
 * hidden-digit view. selectionPosition chooses which empty cell gets the dark tint. Unlike
 * NewsItemAdapter, each bind redraws the cell in full, so changes to these fields show up once
 * rows are bound again.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.PinViewItemLayoutBinding
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class PinViewAdapter : BaseBindingAppRecyclerViewAdapter<String, PinViewItemLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.pin_view_item_layout
    var selectionPosition: Int = 0
    /**
     * A tap on any cell calls this callback with no position, so every cell reacts the same way.
     */
    var onItemCLickListener: (() -> Unit)? = null
    var shouldShowPin: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position] as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private val binding: PinViewItemLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: String) {
            binding.lltPinView.setOnClickListener {
                onItemCLickListener?.invoke()
            }

            val safePosition = if (adapterPosition >= 0) adapterPosition else layoutPosition
            binding.tvwPinValue.text = itemData
            // When shown, the digit view is visible. When hidden, a filled cell shows tvwPinHidden
            // and an empty cell shows neither view.
            if(shouldShowPin) {
                binding.tvwPinValue.visibility = View.VISIBLE
                binding.tvwPinHidden.visibility = View.GONE
            } else {
                if (itemData.isNotEmpty()) {
                    binding.tvwPinValue.visibility = View.GONE
                    binding.tvwPinHidden.visibility = View.VISIBLE
                } else {
                    binding.tvwPinValue.visibility = View.GONE
                    binding.tvwPinHidden.visibility = View.GONE
                }
            }
            // For entries "1", "2", "", "" with selectionPosition 2, cells 0, 1 and 2 are tinted
            // black and cell 3 gray.
            if(itemData.isNotEmpty()) {
                binding.lltPinView.backgroundTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.colorBlack))
            } else {
                if(safePosition == selectionPosition) {
                    binding.lltPinView.backgroundTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.colorBlack))
                } else {
                    binding.lltPinView.backgroundTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.colorGray_7))
                }
            }
        }
    }
}
