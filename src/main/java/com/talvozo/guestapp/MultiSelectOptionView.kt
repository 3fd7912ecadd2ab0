/*
 * A vertical list of check boxes for one order option that allows several choices.
 * refreshOptionData rebuilds the boxes from the Option, and each accepted change passes a copy of
 * the working selection to the listener. The listener is read when a box changes, so it can be set
 * before or after the refresh.
 */
package com.talvozo.guestapp

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvozo.guestapp.databinding.MultiSelectOptionViewBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.screens.order.menudetail.views.OptionItemCheckBox
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.Option

/**
 * The items of one Option as check boxes, any number of them up to the option's max; each change
 * hands the listener the new selection. A tick that would go past max is taken back.
 */
class MultiSelectOptionView(context: Context) : LinearLayout(context) {
    private val binding = MultiSelectOptionViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClickListener: ((ArrayList<Item>?) -> Unit)? = null

    fun setOnItemClickListener(listener: (ArrayList<Item>?) -> Unit) {
        onItemClickListener = listener
    }

    fun refreshOptionData(option: Option) {
        // Clearing first means a repeated refresh replaces the boxes instead of adding to them,
        // and the selection restarts from option.selectedItems.
        binding.lltItems.removeAllViews()
        // The copy lets ticks change only this view's list. option.selectedItems changes only if
        // the listener writes it back.
        val selected = ArrayList(option.selectedItems ?: arrayListOf())
        option.items.forEach { item ->
            val checkBox = OptionItemCheckBox(context, item.isStock() != false)
            checkBox.text = "${item.name} (+${item.price.formatVND()})"
            // Items match by uniqueId, not by reference, so equal items from a reload still show
            // as ticked.
            checkBox.isChecked = selected.any { it.uniqueId == item.uniqueId }
            checkBox.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    // A max of zero or less means no limit. For example, with max 2 and two
                    // ticked, a third tick is refused.
                    if (option.max > 0 && selected.size >= option.max) {
                        // Unticking here re-enters the listener with isChecked false. removeAll
                        // finds nothing because the item was never added, so the listener gets the
                        // unchanged selection.
                        view.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    selected.add(item)
                } else {
                    selected.removeAll { it.uniqueId == item.uniqueId }
                }
                // A fresh copy on every change lets the receiver keep it without seeing later
                // ticks.
                onItemClickListener?.invoke(ArrayList(selected))
            }
            binding.lltItems.addView(checkBox)
        }
    }
}
