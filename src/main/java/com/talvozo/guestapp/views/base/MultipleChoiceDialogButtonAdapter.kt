/*
 * Lists the buttons of a multiple-choice dialog, one row per WarningButtonClickModel, and labels
 * each row with mWarningButton.text. A tap runs that item's callback, if it has one, and then the
 * shared onFinishDialog. refreshData replaces the whole list and redraws every row.
 */
package com.talvozo.guestapp.views.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemMultipleChoiceDialogButtonBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

class MultipleChoiceDialogButtonAdapter(var context: Context, var onFinishDialog: (() -> Unit)? = null) :
    RecyclerView.Adapter<MultipleChoiceDialogButtonAdapter.RecyclerViewHolder>() {
    private var listData: java.util.ArrayList<WarningButtonClickModel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = DataBindingUtil.inflate<ItemMultipleChoiceDialogButtonBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_multiple_choice_dialog_button,
            parent, false
        )
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getItemCount is listData.size, so this guard only matters if the list empties between
        // counting and binding.
        if (listData.isNotEmpty())
            holder.onBind(listData[position])
    }

    fun refreshData(newList: java.util.ArrayList<WarningButtonClickModel>) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // on the next rebind.
        this.listData = newList
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class RecyclerViewHolder(var binding: ItemMultipleChoiceDialogButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: WarningButtonClickModel) {
            binding.tvwButton.text = item.mWarningButton.text
            // The item's own action runs before onFinishDialog, so it happens before the
            // dialog-ending callback.
            binding.tvwButton.setOnSafeClickListener {
                item.onCLickListener?.invoke()
                onFinishDialog?.let { f -> f() }
            }
        }
    }
}
