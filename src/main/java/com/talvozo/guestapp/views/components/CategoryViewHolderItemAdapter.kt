/*
 * Adapter for the cells inside a category row: each cell shows a square thumbnail above a title,
 * sized from the screen width so about 5.5 cells fit across. CategoryViewHolder sets maxLengthName
 * and onItemClickListener, then calls refreshData. onBindViewHolder passes each dataList entry to
 * ItemViewHolder.onBind. A cell click forwards its bind-time position and Menu to
 * onItemClickListener and records a menu_view tracking event.
 */
package com.talvozo.guestapp.views.components

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.CategoryViewholderItemLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.screenWidth
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginEnd

class CategoryViewHolderItemAdapter :
    BaseBindingAppRecyclerViewAdapter<Menu, CategoryViewholderItemLayoutBinding>() {
    var onItemClickListener: ((index: Int, category: Menu) -> Unit)? = null
    var currentSelectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position])
        }
    }

    /**
     * Longest title in the current list, set by CategoryViewHolder before refreshData; every cell
     * shows it in tvwDummyItem whatever its own title.
     */
    var maxLengthName = ""
    inner class ItemViewHolder(private var binding: CategoryViewholderItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: Menu) {
            // adapterPosition is -1 while the adapter has pending updates, so layoutPosition is
            // used then.
            val position = if (adapterPosition >= 0) adapterPosition else layoutPosition
            // The last two positions get no end margin and every other cell gets 16 dp. The margin
            // is set in both branches because cells are recycled. With two rows and an even count,
            // these two positions form the final column.
            if (position == dataList.lastIndex || position == dataList.lastIndex - 1) {
                binding.lltMainItemView.marginEnd(0)
            } else {
                binding.lltMainItemView.marginEnd(DPtoPX(16f))
            }
            binding.apply {
                // The size fits 5.5 cells, 4.5 gaps and a 16 dp lead into the screen width; if
                // screenWidth is 1080 and DPtoPX(16f) is 48, margin = 4.5 * 48 = 216 and size =
                // (1080 - 48 - 216) / 5.5 ≈ 148 px.
                val ratio = 5.5
                val margin = (ratio - 1) * DPtoPX(16f)
                val size = ((screenWidth - DPtoPX(16f) - margin) / ratio).toInt()

                imgItem.layoutParams = imgItem.layoutParams.apply {
                    width = size
                    height = size
                }
                lltTvwItem.layoutParams = lltTvwItem.layoutParams.apply {
                    // The title box is 16 raw pixels wider than the image, not 16 dp.
                    width = size + 16
                }
                lltMainItemView.setOnSafeClickListener {
                    // position is the value captured at bind time, not read again at click time.
                    onItemClickListener?.invoke(position, itemData)

                    FenvalorManager.EventTracking("menu_view", eventProperties =  arrayListOf(
                        "image_url" to itemData.thumbnail,
                        "menu_title" to itemData.title,
                        "menu_id" to itemData.id.toString().toStringOrEmpty(),
                        "brand_name" to AppManager.branch,
                        "user_phonenumber" to FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty(),
                        "tch_id_user" to FenvalorManager.profile?.id?.toString().toStringOrEmpty(),
                    ))
                }

                // Entries without a thumbnail show the see-more icon in place of an image.
                if (itemData.thumbnail.isNullOrEmpty()) {
                    Glide.with(imgItem.context)
                        .load(R.drawable.ic_see_more_category)
                        .placeholder(R.drawable.ic_placeholder_store)
                        .error(R.drawable.ic_placeholder_store)
                        .into(imgItem)
                } else {
                    itemData.thumbnail?.let {
                        Glide.with(imgItem.context)
                            .load(it)
                            .placeholder(R.drawable.ic_placeholder_store)
                            .error(R.drawable.ic_placeholder_store)
                            .into(imgItem)
                    }
                }

                tvwDummyItem.text = maxLengthName
                // An empty or null title clears the text so a recycled cell does not keep an
                // earlier title.
                if (itemData.title.isNullOrEmpty()) {
                    tvwItem.text = ""
                } else {
                    itemData.title?.let {
                        tvwItem.text = it
                    }
                }
            }
        }
    }

    override var itemLayoutId: Int = R.layout.category_viewholder_item_layout
}
