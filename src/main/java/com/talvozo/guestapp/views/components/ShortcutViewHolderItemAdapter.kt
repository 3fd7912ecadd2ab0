/*
 * Adapter for shortcut items. Each bind shows a selected flag when the option's branch matches
 * AppManager.branch. For a new item, it also sizes the image as a square of a quarter of the
 * usable screen width and loads the image or a placeholder through Glide. It then sets the title
 * and puts maxLengthName into tvwDummyItem. Clicks hand the bound option to onItemClickListener.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.ShortcutViewholderItemLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.getScreenWidth
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX

class ShortcutViewHolderItemAdapter() :
    BaseBindingAppRecyclerViewAdapter<OptionDynamicPart, ShortcutViewholderItemLayoutBinding>() {

    var onItemClickListener: ((OptionDynamicPart) -> Unit)? = null
    override var itemLayoutId: Int = R.layout.shortcut_viewholder_item_layout
    /**
     * ShortcutViewHolder sets this to the longest title before data is refreshed; it stays empty
     * when no title is longer than zero characters.
     */
    var maxLengthName: String = ""

    inner class ItemViewHolder(private var binding: ShortcutViewholderItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: OptionDynamicPart? = null

        fun onBind(itemData: OptionDynamicPart) {
            // This is worked out before the early return, so a change of AppManager.branch shows
            // on rebind even for the same item; a null or empty branch never shows the flag.
            binding.imgSelectedFlag.visibility =
                if (itemData.branch != null && ( itemData.branch?.length ?: 0 ) != 0 && itemData.branch == AppManager.branch) View.VISIBLE else View.GONE

            if (itemDataCurrent == itemData)
                return

            itemDataCurrent = itemData

            // Fit four items across the screen with 16dp edges and gaps
            val span = 4.0
            val params = binding.imgItem.layoutParams
            // Screen width minus two 16dp edges and three 16dp gaps, split four ways; e.g. if the
            // width is 1080 and DPtoPX(16F) gives 48, then ss = (1080 - 96 - 144) / 4 = 210.
            val ss = ((getScreenWidth() - DPtoPX(16F) - DPtoPX(16F) - (span - 1) * DPtoPX(16F)) / span).toInt()
            params.width = ss
            params.height = ss
            binding.imgItem.layoutParams = params

            val params1 = binding.lltTvwItem.layoutParams
            // The text box is 10 pixels wider than the image, so 220 in the example above.
            params1.width = ss + 10
            binding.lltTvwItem.layoutParams = params1

            binding.lltMainItemView.setOnSafeClickListener {
                onItemClickListener?.let { it1 -> it1(itemData) }
            }

            // A null or empty image value loads the placeholder drawable directly instead of
            // requesting an empty source.
            if ( itemData.image == null || ( itemData.image?.length ?: 0 ) == 0) {
                Glide.with(binding.imgItem.context)
                    .load(R.drawable.ic_placeholder_store)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .error(R.drawable.ic_placeholder_store)
                    .into(binding.imgItem)
            } else
                itemData.image?.let {
                    Glide.with(binding.imgItem.context)
                        .load(it)
                        .placeholder(R.drawable.ic_placeholder_store)
                        .error(R.drawable.ic_placeholder_store)
                        .into(binding.imgItem)
                }

            binding.tvwDummyItem.text = maxLengthName

            if ( itemData.title == null || ( itemData.title?.length ?: 0 ) == 0)
                binding.tvwItem.text = ""
            else
                itemData.title?.let {
                    binding.tvwItem.text = it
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
