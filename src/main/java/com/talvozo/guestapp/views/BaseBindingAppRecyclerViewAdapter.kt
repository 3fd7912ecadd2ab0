/*
 * A RecyclerView adapter base that holds items in dataList and inflates each row's data binding
 * from itemLayoutId; subclasses supply the view holders and the binding logic.
 */
package com.talvozo.guestapp.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAppRecyclerViewAdapter<DataType, ViewBinding : ViewDataBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataList = ArrayList<DataType>()

    abstract var itemLayoutId: Int

    override fun getItemCount(): Int = dataList.size

    /**
     * Stores the given list reference rather than a copy, then redraws every row.
     */
    open fun refreshData(newDataList: ArrayList<DataType>) {
        dataList = newDataList
        notifyDataSetChanged()
    }

    fun getInflateView(parent: ViewGroup): ViewBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), itemLayoutId, parent, false
        )
    }
}
