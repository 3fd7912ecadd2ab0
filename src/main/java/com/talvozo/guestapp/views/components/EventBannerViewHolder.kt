/*
 * Shows one banner block inside an outer list. Each bind fills a nested vertical RecyclerView with
 * the block's options through EventBannerViewHolderItemAdapter, preloads their images with Glide,
 * and hides the background container when there are no options. A click on an inner row is
 * forwarded with this holder's position in the outer list, not with the row's own index.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.EventBannerViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart

class EventBannerViewHolder(private val binding: EventBannerViewholderLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    private val mAdapter: EventBannerViewHolderItemAdapter by lazy {
        EventBannerViewHolderItemAdapter()
    }

    private var itemDataCurrent: EventBannerViewData? = null

    fun onBind(
        itemData: EventBannerViewData,
        onItemClickListener: ((Int, OptionDynamicPart) -> Unit)? = null
    ) {
        // If the item equals the one last bound, the whole bind is skipped, so a listener passed
        // on that call is ignored and the earlier one stays.
        if (itemDataCurrent == itemData) return
        this.itemDataCurrent = itemData

        val linearLayoutManager = LinearLayoutManager(binding.rvwContent.context,LinearLayoutManager.VERTICAL, false)
        binding.rvwContent.layoutManager = linearLayoutManager
        binding.rvwContent.adapter = mAdapter
        // adapterPosition is -1 while an update is pending, so layoutPosition is used instead.
        // Both are read when the click happens, not when the holder binds.
        mAdapter.onItemClickListener = {
            val position = if (adapterPosition >= 0) adapterPosition else layoutPosition
            onItemClickListener?.invoke(position, it)
        }

        // Preloading only fills Glide's cache before the inner rows ask for the same URLs.
        itemData.options?.forEach {
            Glide.with(binding.rvwContent.context).load(it.image).preload()
        }
        mAdapter.refreshData(itemData.options ?: arrayListOf())
        // A null options list counts as size 0, so both null and empty lists hide the background.
        when (itemData.options?.size ?: 0 == 0) {
            true -> {
                binding.lltViewBackground.visibility = View.GONE
            }
            false -> {
                binding.lltViewBackground.visibility = View.VISIBLE

            }
        }
    }
}
