/*
 * Binds the image rows of a banner block. Each row loads its option's image with Glide and falls
 * back to the banner placeholder. Clicks are reported through onItemClickListener, which the
 * owning EventBannerViewHolder sets. Rows read dataList, the list kept by the base adapter and
 * replaced through refreshData.
 */
package com.talvozo.guestapp.views.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.EventBannerViewholderItemLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class EventBannerViewHolderItemAdapter: BaseBindingAppRecyclerViewAdapter<OptionDynamicPart, EventBannerViewholderItemLayoutBinding>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // position comes from RecyclerView and indexes dataList directly, so dataList has to
            // match the item count the base adapter reports.
            holder.onBind(itemData = dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }
    override var itemLayoutId: Int = R.layout.event_banner_viewholder_item_layout



    /**
     * This is read when a click happens, not when a row binds, so replacing it later also affects
     * rows already on screen.
     */
    var onItemClickListener: ((OptionDynamicPart) -> Unit)? = null

    inner class ItemViewHolder(private val binding: EventBannerViewholderItemLayoutBinding): RecyclerView.ViewHolder(
        binding.root) {
        private var itemDataCurrent: OptionDynamicPart? = null
        fun onBind(
            itemData: OptionDynamicPart
        ) {
            // Binding an equal item again does nothing, so the click listener keeps the item
            // captured earlier.
            if (itemDataCurrent == itemData) return
            itemDataCurrent = itemData

            binding.lltMainItemView.setOnSafeClickListener {
                onItemClickListener?.invoke(itemData)
            }

            // A null or empty image string loads the placeholder resource itself, so a recycled
            // row does not keep the previous row's picture.
            if (itemData.image.isNullOrEmpty()) {
                Glide.with(binding.imgItem.context).load(
                    R.drawable.banner_image_placeholder
                ).placeholder(R.drawable.banner_image_placeholder).error(R.drawable.banner_image_placeholder).into(binding.imgItem)
            } else {
                itemData.image?.apply {
                    Glide.with(binding.imgItem.context).load(
                        this
                    ).placeholder(R.drawable.banner_image_placeholder).error(R.drawable.banner_image_placeholder).into(binding.imgItem)
                }

            }


        }
    }

}
