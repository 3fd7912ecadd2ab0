/*
 * Binds one section of past orders as a vertical nested list. On a new bind it wires a
 * ReorderItemAdapter and removes every order whose ref is in AppManager.userDeleteOrderList. It
 * then passes the rest to the adapter and hides the section background when nothing is left.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.ReorderViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.OrderHistory

class ReorderViewHolder(private var binding: ReorderViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first access and then reused across binds, so its click listener is replaced on
     * each new bind.
     */
    private val mAdapter by lazy { ReorderItemAdapter() }
    private var itemDataCurrent: ReorderViewData? = null

    fun onBind(itemData: ReorderViewData, onItemClickListener: ((OrderHistory) -> Unit?)? = null) {
        if (itemDataCurrent == itemData)
            return

        itemDataCurrent = itemData

        val layoutManager =
            LinearLayoutManager(binding.rvwContent.context, LinearLayoutManager.VERTICAL, false)
        binding.rvwContent.layoutManager = layoutManager
        binding.rvwContent.adapter = mAdapter
        mAdapter.onItemClickListener = {
            onItemClickListener?.let { it1 -> it1(it) }
        }

        // Drop orders the user has deleted
        val removeList = itemData.reorderList.filter {
            (AppManager.userDeleteOrderList?.contains(it.ref) ?: false)
        }

        // Removal edits the caller's list in place, so dropped orders stay gone for anything else
        // holding the same ReorderViewData; a null delete list removes nothing.
        removeList.map {
            itemData.reorderList.remove(it)
        }
        mAdapter.refreshData(itemData.reorderList)

        if (itemData.reorderList.size == 0) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
