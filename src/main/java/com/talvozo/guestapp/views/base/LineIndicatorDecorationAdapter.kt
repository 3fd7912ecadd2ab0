/*
 * Shows a row of indicator images from a list of Ints, where each item's value sets only the
 * opacity of its image. The base adapter supplies the layout through itemLayoutId and the
 * inflation through getInflateView, and its dataList holds the items.
 */
package com.talvozo.guestapp.views.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LineIndicatorDecorationItemLayoutBinding
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class LineIndicatorDecorationAdapter : BaseBindingAppRecyclerViewAdapter<Int, LineIndicatorDecorationItemLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.line_indicator_decoration_item_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position])
        }
    }

    inner class ItemViewHolder(private val binding: LineIndicatorDecorationItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: Int) {
            // A value of 1 or more is fully opaque, and 0 or less is dimmed to 0.2; for example,
            // [1, 0, 0] gives one bright image and two dim ones.
            if (itemData >= 1) binding.imgItem.alpha = 1f
            else binding.imgItem.alpha = 0.2f

        }
    }
}
