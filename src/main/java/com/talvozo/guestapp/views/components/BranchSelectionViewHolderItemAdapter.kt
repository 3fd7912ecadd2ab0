/*
 * Supplies the chips in the branch row. Each holder colors its card by whether its branch matches
 * AppManager.branch, sizes its image so four fit across the screen, shows the title and loads the
 * image through Glide. Coloring runs on every bind. Sizing, text, click handler and image load run
 * only when the item differs from the one the holder last showed.
 */
package com.talvozo.guestapp.views.components

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.BranchSelectionItemLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.getScreenWidth
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX

class BranchSelectionViewHolderItemAdapter :
    BaseBindingAppRecyclerViewAdapter<OptionDynamicPart, BranchSelectionItemLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.branch_selection_item_layout
    /**
     * Read when a chip is tapped, not when it is bound, so replacing it also takes effect for
     * chips already on screen.
     */
    var onItemClickListener: ((OptionDynamicPart) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.ItemViewHolder(getInflateView(parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // onCreateViewHolder only creates ItemViewHolder, so this check always passes;
            // dataList comes from the base adapter.
            holder.onBind(this.dataList[position])
        }
    }

    inner class ItemViewHolder(private var binding: BranchSelectionItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: OptionDynamicPart? = null
        fun onBind(itemData: OptionDynamicPart) {
            // The chip for the branch held in AppManager gets the selected color, and every other
            // chip gets the default one. A null or empty color leaves the card's current
            // background, which on a recycled holder is the previous item's.
            if (itemData.branch == AppManager.branch) {
                if (itemData.backgroundColor?.selected.isNullOrEmpty()) {

                } else {
                    // A string that parseColor cannot read falls back to the colorWhite resource.
                    try {
                        itemData.backgroundColor?.selected?.let {
                            binding.imgSelectedFlag.setCardBackgroundColor(
                                Color.parseColor(
                                    it
                                )
                            )
                        }
                    } catch (e: Exception) {
                        binding.imgSelectedFlag.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(binding.imgSelectedFlag.context, R.color.colorWhite)
                            )
                        )
                    }
                }
            } else {
                if (itemData.backgroundColor?.default.isNullOrEmpty()) {

                } else {
                    // An unreadable default color falls back to the fixed hex color below.
                    try {
                        itemData.backgroundColor?.default?.let {
                            binding.imgSelectedFlag.setCardBackgroundColor(
                                Color.parseColor(
                                    it
                                )
                            )
                        }
                    } catch (e: Exception) {
                        binding.imgSelectedFlag.setCardBackgroundColor(
                            Color.parseColor("#FBE4BE")
                        )
                    }
                }
            }
            // Compared with equals, so rebinding an equal item skips resizing and reloading the
            // image.
            if (itemDataCurrent != itemData) {
                itemDataCurrent = itemData
                val numCols = 4.0
                binding.lltMainItemView.visibility = View.VISIBLE
                val itemLayoutParams = binding.imgItem.layoutParams
                // Screen width minus two 16 margins, one 8 margin and three 16 gaps between four
                // columns. For example, if 16 converts to 48 px and 8 to 24 px on a 1080 px
                // screen, 1080 − 48 − 48 − 24 − 144 = 816, which gives 204 px per side.
                val totalWidth =
                    getScreenWidth() - 16f.DPtoPX() - 16f.DPtoPX() - 8f.DPtoPX() - (numCols - 1) * 16f.DPtoPX()
                val itemWidth = totalWidth / numCols

                itemLayoutParams.height = itemWidth.toInt()
                itemLayoutParams.width = itemWidth.toInt()
                binding.imgItem.layoutParams = itemLayoutParams
                // The brand's name under its picture tells the chips apart.
                binding.tvwItem.text = itemData.title
                binding.lltMainItemView.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }
                // A missing image loads the white color resource, so the chip stays blank; the
                // store placeholder appears only when a load fails.
                if (itemData.image.isNullOrEmpty()) {
                    Glide.with(binding.imgItem.context)
                        .load(R.color.colorWhite)
                        .placeholder(R.color.colorWhite)
                        .error(R.drawable.ic_placeholder_store)
                        .into(binding.imgItem)
                } else {
                    Glide.with(binding.imgItem.context)
                        .load(itemData.image)
                        .placeholder(R.color.colorWhite)
                        .error(R.drawable.ic_placeholder_store)
                        .into(binding.imgItem)
                }
            }
        }
    }
}
