/*
 * Binds a FlashsaleViewData into a vertical list driven by a FlashsaleSingleRowAdapter, with one
 * row per FlashsaleElementData. onBind hands the callbacks and screen tag to the adapter before
 * calling refreshData, so rows bound from that data carry them. The row background is hidden when
 * the list is empty.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.FlashsaleViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Product

class FlashsaleViewHolder(private var binding: FlashsaleViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    private var itemDataCurrent: FlashsaleViewData? = null
    /**
     * One row adapter per holder, reused across binds.
     */
    private val mAdapter: FlashsaleSingleRowAdapter by lazy { FlashsaleSingleRowAdapter() }

    fun onBind(itemData: FlashsaleViewData, onItemClickListener: ((model: Product) -> Unit)? = null,
               onItemButtonSelectClickListener: ((model: Product) -> Unit)? = null, onCountDownFinish: (() -> Unit)? = null, onDragging: ((isDragging : Boolean) -> Unit)? = null, screenTag: String? = null) {
        // FlashsaleViewData does not override equals, so this skips only a rebind of the very same
        // object, and any new callbacks or tag passed with it are then ignored.
        if (itemDataCurrent == itemData) return
        itemDataCurrent = itemData
        val layoutManager = LinearLayoutManager(binding.rvwContent!!.context, RecyclerView.VERTICAL, false)
        binding.rvwContent!!.layoutManager = layoutManager
        binding.rvwContent!!.adapter = mAdapter
        mAdapter.onItemClickListener = onItemClickListener
        mAdapter.onItemButtonSelectClickListener = onItemButtonSelectClickListener
        mAdapter.onCountDownFinish = onCountDownFinish
        mAdapter.onDragging = onDragging
        mAdapter.screenTag = screenTag
        mAdapter.refreshData(itemData.flashsaleElementDataList)
        if (itemData.flashsaleElementDataList.isEmpty()) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
