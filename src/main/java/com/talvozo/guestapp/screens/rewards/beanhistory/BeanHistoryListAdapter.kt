/*
 * Binds bean history entries into RecyclerView rows for the history dialog. refreshDataList swaps
 * in the caller's list and redraws every row, and each row shows the entry's time in "HH:mm -
 * dd/MM/yyyy" form, its title and its value string rendered as HTML.
 */
package com.talvozo.guestapp.screens.rewards.beanhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.ItemRowBeanHistoryBinding
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.membership.BeanHistory
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter
import com.talvozo.guestapp.views.formatHtmlCompact

class BeanHistoryListAdapter : BaseAppRecyclerViewAdapter<BeanHistoryListAdapter.AdapterViewHolder>() {

    /**
     * Holds the list reference passed to refreshDataList, not a copy, so the caller's later
     * appends show up after the next notify.
     */
    private var dataList = arrayListOf<BeanHistory>()

    inner class AdapterViewHolder(itemViewBinding: ItemRowBeanHistoryBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        private var itemViewBinding: ItemRowBeanHistoryBinding = itemViewBinding

        fun getItemViewBinding(): ItemRowBeanHistoryBinding {
            return itemViewBinding
        }

        fun setItemViewBinding(itemViewBinding: ItemRowBeanHistoryBinding) {
            this.itemViewBinding = itemViewBinding
        }

        fun onBind(dataItem: BeanHistory) {
            itemViewBinding.apply {

                txtOrderTime.text = convertSecondToTimeFormat(dataItem.time, "HH:mm - dd/MM/yyyy")
                txtOrderContent.text = dataItem.title
                txtAddPoint.formatHtmlCompact(dataItem.valueStr)
            }
        }
    }

    /**
     * The adapter does no diffing, so notifyDataSetChanged rebinds every visible row, even when
     * only a page was appended.
     */
    fun refreshDataList(mNewList: ArrayList<BeanHistory>) {
        this.dataList = mNewList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        with(holder) {
            // Binds nothing when the list is empty; otherwise position stays below getItemCount,
            // which is the list size.
            if (this@BeanHistoryListAdapter.dataList.isNotEmpty())
                this.onBind(this@BeanHistoryListAdapter.dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        return AdapterViewHolder(ItemRowBeanHistoryBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
