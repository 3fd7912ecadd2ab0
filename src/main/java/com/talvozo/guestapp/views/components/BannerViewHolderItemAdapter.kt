/*
 * Adapter for the banner pages: each holder shows one OptionDynamicPart image and reports clicks
 * to the adapter-level onItemClickListener. BannerViewHolder sets that listener and supplies the
 * data through refreshData.
 */
package com.talvozo.guestapp.views.components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.BannerViewholderItemLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

public class BannerViewHolderItemAdapter
    : BaseBindingAppRecyclerViewAdapter<OptionDynamicPart, BannerViewholderItemLayoutBinding>() {

    public override var itemLayoutId: Int = R.layout.banner_viewholder_item_layout

    // Set by the owner; it is read at click time, so assigning it after binding still takes
    // effect.
    public var onItemClickListener: ((position: Int, optionDynamicPart: OptionDynamicPart) -> Unit)? =
        null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Only ItemViewHolder instances are bound; any other holder type is left untouched.
            holder.onBind(dataList[position])
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(binding = getInflateView(parent))
    }

    public inner class ItemViewHolder(private var binding: BannerViewholderItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: OptionDynamicPart? = null

        public fun onBind(
            itemData: OptionDynamicPart
        ) {

            // Skips rebinding when an equal item comes back to this holder, so its listener and
            // image load are not redone.
            if (itemDataCurrent == itemData) {
                return
            }

            itemDataCurrent = itemData

            val mAdapter = this@BannerViewHolderItemAdapter
            val mViewHolder = this

            // adapterPosition is -1 while adapter updates are pending, so the click falls back to
            // the holder's last laid-out position.
            binding.lltMainItemView.setOnSafeClickListener(
                invoke = {
                    val position =
                        if (mViewHolder.adapterPosition >= 0)
                            mViewHolder.adapterPosition
                        else
                            mViewHolder.layoutPosition

                    mAdapter.onItemClickListener?.invoke(position, itemData)
                }
            )

            // A null or empty URL shows the placeholder directly instead of starting a load that
            // would fail.
            if (itemData.image.isNullOrEmpty()) {

                Glide.with(binding.imgItem.context).load(R.drawable.banner_image_placeholder)
                    .placeholder(R.drawable.banner_image_placeholder)
                    .error(R.drawable.banner_image_placeholder).into(binding.imgItem)

            } else {

                itemData.image?.let {
                    Glide.with(binding.imgItem.context).load(it)
                        .placeholder(R.drawable.banner_image_placeholder)
                        .error(R.drawable.banner_image_placeholder).into(binding.imgItem)
                }

            }

        }

    }

}
