/*
 * Shows table names as rows, marks the row equal to selectedTable with a check image, and reports
 * taps through onItemClickListener. selectedTable is only read when a row is bound, so changing it
 * shows on screen only after the rows are bound again.
 */
package com.talvozo.guestapp.screens

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.TableSelectionItemLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class TableSelectionAdapter : BaseBindingAppRecyclerViewAdapter<String, TableSelectionItemLayoutBinding>() {

    override var itemLayoutId: Int = R.layout.table_selection_item_layout
    var selectedTable: String? = null
    var onItemClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(private val binding: TableSelectionItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(itemData: String) {
            binding.tvwItem.text = itemData
            // Uses exact, case-sensitive string equality. When selectedTable is null, no row is
            // marked.
            binding.imgSelected.visibility = if (itemData == selectedTable) View.VISIBLE else View.GONE
            binding.lltMainView.setOnSafeClickListener {
                // The listener is read when the tap happens, not when the row is bound. If it is
                // null at that moment, the tap does nothing.
                onItemClickListener?.invoke(itemData)
            }
        }
    }
}
