/*
 * Adapter for a row of selectable text headers built from NewsAndPromotionItem entries. Each bind
 * tints the item whose position equals currentSelectIndex with brand colours and every other item
 * with deselected colours. The name and click handler are set only when the item differs from the
 * last one bound to that holder. Clicks report the bound position and item to onItemClickListener.
 * The adapter never changes currentSelectIndex itself, so the caller must set it and rebind for
 * the highlight to move.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.SelectTextviewItemLayoutBinding
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionItem
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class SelectHeaderItemAdapter() :
    BaseBindingAppRecyclerViewAdapter<NewsAndPromotionItem, SelectTextviewItemLayoutBinding>() {

    var onItemClickListener: ((Int, NewsAndPromotionItem) -> Unit)? = null
    override var itemLayoutId: Int = R.layout.select_textview_item_layout

    /**
     * Starts at 0, so the first header is highlighted until this is changed.
     */
    var currentSelectIndex = 0

    inner class ItemViewHolder(private var binding: SelectTextviewItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: NewsAndPromotionItem? = null

        fun onBind(itemData: NewsAndPromotionItem) {

            // adapterPosition is -1 while a pending update hides the position, and layoutPosition
            // is used in that case.
            val position = if (adapterPosition >= 0) adapterPosition else layoutPosition

            if (position == currentSelectIndex) {
                binding.lltViewBackground.backgroundTintList = ColorStateList.valueOf(
                    binding.lltViewBackground.context.getColor(R.color.colorFoundation_BrandLight)
                )
                binding.tvwItem.setTextColor(
                    binding.tvwItem.context.getColor(R.color.colorFoundation_BrandPrimary)
                )
            }
            else {
                binding.lltViewBackground.backgroundTintList = ColorStateList.valueOf(
                    binding.lltViewBackground.context.getColor(R.color.colorTransparent)
                )
                binding.tvwItem.setTextColor(
                    binding.tvwItem.context.getColor(R.color.colorCore_PrimaryDeselectText)
                )
            }

            // The colour step stays above this return, so a selection change still repaints a
            // holder that is rebound with the same item.
            if (itemDataCurrent == itemData)
                return

            itemDataCurrent = itemData
            binding.tvwItem.text = itemData.name

            binding.lltViewBackground.setOnSafeClickListener {
                onItemClickListener?.let { it1 -> it1(position, itemData) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder)
            holder.onBind(dataList[position])
    }
}
