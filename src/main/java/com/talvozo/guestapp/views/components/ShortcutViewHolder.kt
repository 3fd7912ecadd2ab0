/*
 * Binds a horizontal, bouncing row of shortcut options. onBind sets up the nested
 * ShortcutViewHolderItemAdapter, records the longest title for it and preloads each option's
 * image. It shows the section only when options exist. updateData later refreshes the same adapter
 * without repeating that setup.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.ShortcutViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class ShortcutViewHolder(private var binding: ShortcutViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val mAdapter by lazy { ShortcutViewHolderItemAdapter() }
    private var itemDataCurrent: ShortcutViewData? = null

    fun updateData(itemData: ShortcutViewData?) {
        if (itemData == null) {
            // A null argument reloads the stored options, or an empty list if nothing has been
            // bound yet.
            mAdapter.refreshData(itemDataCurrent?.options ?: ArrayList())
        } else {
            itemDataCurrent = itemData
            mAdapter.refreshData(itemData.options ?: ArrayList())
        }
    }

    fun onBind(itemData: ShortcutViewData, onItemClickListener: ((OptionDynamicPart) -> Unit?)? = null) {
        // ShortcutViewData is a plain class, so this compares references, and a new instance with
        // the same options still rebinds.
        if (itemDataCurrent == itemData)
            return

        itemDataCurrent = itemData

        val layoutManager =
            LinearLayoutManager(binding.rvwContent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvwContent.layoutManager = layoutManager
        binding.rvwContent.hasFixedSize()
        binding.rvwContent.adapter = mAdapter
        binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()
        mAdapter.onItemClickListener = {
            onItemClickListener?.let { it1 -> it1(it) }
        }

        // Track the longest title so all items can be sized alike, and preload images
        var maxLength = 0
        itemData.options?.forEach {
            // The comparison is strict, so among titles of equal length the first one wins; a null
            // title counts as length 0.
            if ((it.title?.length ?: 0) > maxLength) {
                maxLength = it.title?.length ?: 0
                mAdapter.maxLengthName = it.title ?: ""
            }

            Glide.with(binding.rvwContent.context)
                .load(it.image)
                .preload()
        }

        // maxLengthName is set before this refresh so that item binds read the final value.
        mAdapter.refreshData(itemData.options ?: ArrayList())

        if (itemData.options?.size ?: 0 == 0) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
