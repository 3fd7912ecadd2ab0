/*
 * Shows a titled card of processing orders with a vertical nested list, and a button that expands
 * or collapses how many rows the inner adapter shows. onBind returns early for the same data.
 * Otherwise it writes the title with the order count and attaches a new vertical layout manager
 * and the reused adapter. It then wires the toggle, resets the adapter to collapsed, sets the
 * button label and visibility, and pushes the list through refreshData. The toggle flips
 * isSeeMore, relabels the button and pushes the same list again, so the adapter and button state
 * change together.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ProcessingOrderViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.OrderProcessing

class ProcessingOrderViewHolder(private var binding: ProcessingOrderViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Compared with == in onBind, so the equality of ProcessingOrderViewData decides when a rebind
     * is skipped.
     */
    private var itemDataCurrent: ProcessingOrderViewData? = null

    /**
     * Built once per holder and kept across binds, so its isSeeMore flag and listener live on
     * until onBind sets them again.
     */
    private val mAdapter: ProcessingOrderItemAdapter by lazy { ProcessingOrderItemAdapter() }

    fun onBind(
        itemData: ProcessingOrderViewData,
        onItemClickListener: ((OrderProcessing) -> Unit)? = null
    ) {
        // Returning here also keeps whatever expanded or collapsed state the user chose for this
        // data.
        if (itemDataCurrent == itemData) return
        itemDataCurrent = itemData

        binding.tvwTitle.text =
            "${binding.tvwTitle.context.getString(R.string.HomeScreen_OrderProcessingTitle)} (${itemData.orderList.size})"

        if (itemData.orderList.isNotEmpty()) {
            binding.lltViewBackground.visibility = View.VISIBLE
        } else {
            binding.lltViewBackground.visibility = View.GONE
        }

        val layoutManager = LinearLayoutManager(
            binding.rvwContent.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvwContent.layoutManager = layoutManager

        binding.rvwContent.adapter = mAdapter.apply {
            // Set again on every bind so taps reach the latest caller; a null caller listener
            // makes taps do nothing.
            this.onItemClickListener = {
                onItemClickListener?.invoke(it)
            }
        }
        // The lambda captures this bind's itemData, so the hidden count in the label uses that
        // list. With 5 orders and showLessItemCount 3, collapsing shows the read-more text
        // followed by (2).
        binding.btnSeeMore.setOnClickListener {
            mAdapter.isSeeMore = !mAdapter.isSeeMore

            if (mAdapter.isSeeMore) {
                binding.btnSeeMore.text = binding.btnSeeMore.context.getString(R.string.ShowLess)
            } else {
                binding.btnSeeMore.text =
                    "${binding.btnSeeMore.context.getString(R.string.ReadMore)} (${itemData.orderList.size - mAdapter.showLessItemCount})"
            }

            mAdapter.refreshData(itemData.orderList)
        }
        // Reset before the check below, so a newly bound list starts collapsed and the read-more
        // label is chosen.
        mAdapter.isSeeMore = false
        // The button appears only when there are more orders than showLessItemCount.
        if (itemData.orderList.size > mAdapter.showLessItemCount) {
            binding.btnSeeMore.visibility = View.VISIBLE

            if (mAdapter.isSeeMore) {
                binding.btnSeeMore.text = binding.btnSeeMore.context.getString(R.string.ShowLess)
            } else {
                binding.btnSeeMore.text =
                    "${binding.btnSeeMore.context.getString(R.string.ReadMore)} (${itemData.orderList.size - mAdapter.showLessItemCount})"
            }
        } else {
            mAdapter.isSeeMore = false
            binding.btnSeeMore.visibility = View.GONE
        }

        mAdapter.refreshData(itemData.orderList)

        if (itemData.orderList.isNullOrEmpty()) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
