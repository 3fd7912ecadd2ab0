/*
 * Shows one product option as a horizontal list of selectable items and keeps that option's
 * selectedItems list in step with taps. refreshSelectedOption stores the Option, fills the header,
 * description and must-select labels, and passes the items to the inner adapter. The adapter is
 * inner, so it reads the same stored Option to mark rows selected, and it routes row taps back to
 * the view. The view then edits selectedItems in place and calls onItemClickListener. Items are
 * matched by a key built from trimmed code, trimmed name and groupId, not by object identity.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ProductOptionSelectItemBinding
import com.talvozo.guestapp.databinding.ProductOptionViewLayoutBinding
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.OPTION_TYPE
import com.talvozo.guestapp.services.api.model.orders.Option
import com.talvozo.guestapp.utility.getDp2px
import com.talvozo.guestapp.utility.toStringOrEmpty

class ProductOptionView(context: Context) : LinearLayout(context) {
    /**
     * Null until refreshSelectedOption runs. While it is null, every tap leaves the selection as
     * it is but still fires onItemClickListener.
     */
    private var mOption: Option? = null
    private val mAdapter: ProductOptionItemAdapter by lazy {
        ProductOptionItemAdapter()
    }
    private var binding: ProductOptionViewLayoutBinding? = null
    var onItemClickListener: (() -> Unit)? = null
    private var mIsMinimized = false
    private val mLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        binding = ProductOptionViewLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        binding?.rcvContent?.adapter = mAdapter
        binding?.rcvContent?.layoutManager = mLayoutManager
        // Toggles the tapped item while keeping the selection within the option's min/max
        mAdapter.onItemClickListener = { data ->
            var option: Item? = null
            for (i in mOption?.selectedItems ?: arrayListOf()) {
                // Builds a code_name_groupId key on both sides, so a different Item instance with
                // the same trimmed code, name and groupId counts as already selected.
                if ("${i.code.toStringOrEmpty().trim()}_${i.name.toStringOrEmpty().trim()}_${i.groupId}" == "${data.code.toStringOrEmpty().trim()}_${data.name.toStringOrEmpty().trim()}_${data.groupId}") {
                    option = i
                    break
                }
            }
            when (option != null) {
                true -> {
                    // This branch is reached only when the selection is already below min. It
                    // appends the item at defaultIndex instead of toggling the tapped item, and
                    // does nothing when defaultIndex is null (taken as -1) or negative.
                    if ((mOption?.selectedItems?.size ?: 0) < (mOption?.min ?: 0)) {
                        val index = mOption?.defaultIndex ?: -1
                        if (index >= 0) {
                            if (mOption != null && mOption?.items?.isNotEmpty() == true) {
                                mOption?.items?.get(index)?.let { mOption?.selectedItems?.add(it) }
                            }
                        }
                    } else if ((mOption?.selectedItems?.size ?: 0) == (mOption?.min ?: 0)) {
                        // At exactly min, deselecting is allowed only when min equals max and max
                        // is not 1. With min=max=2 and two items selected, a tap on a selected
                        // item drops the count to one. With min=max=1, the single choice cannot be
                        // cleared.
                        if ((mOption?.max == mOption?.min) && mOption?.max != 1) {
                            option?.let { mOption?.selectedItems?.remove(it) }
                        }
                    } else {
                        // Above min, the tapped item is simply removed. For example, with min=0
                        // and one item selected, a tap clears it.
                        option?.let { mOption?.selectedItems?.remove(it) }
                    }
                }

                false -> {
                    // If the list already exceeds max, the tap only trims from the end until size
                    // equals max, and the tapped item is not added. A null max counts as 0, which
                    // empties the list.
                    if ((mOption?.selectedItems?.size ?: 0) > (mOption?.max ?: 0)) {
                        while (true) {
                            if ((mOption?.selectedItems?.size ?: 0) > (mOption?.max ?: 0)) {
                                mOption?.selectedItems?.removeLastOrNull()
                            } else {
                                break
                            }
                        }
                    } else {
                        when ((mOption?.selectedItems?.size ?: 0) == (mOption?.max ?: 0)) {
                            true -> {
                                // At max, a single-choice option swaps the last selection for the
                                // tapped item. With max above 1 the tap is ignored until something
                                // is deselected. Below max the item is added, so max=3 with two
                                // selected gives three.
                                if (mOption?.max == 1) {
                                    mOption?.selectedItems?.removeLastOrNull()
                                    mOption?.selectedItems?.add(data)
                                }
                            }

                            false -> mOption?.selectedItems?.add(data)
                        }
                    }
                }
            }
            onItemClickListener?.invoke()
        }
    }

    /**
     * Keeps the option by reference, so later taps mutate the caller's selectedItems list.
     */
    fun refreshSelectedOption(option: Option, isMinimized : Boolean = false) {
        mOption = option
        mIsMinimized = isMinimized
        binding?.tvwHeader?.text = mOption?.name ?: ""
        when (binding?.tvwHeader?.text?.length == 0) {
            true -> binding?.tvwHeader?.visibility = GONE
            false -> binding?.tvwHeader?.visibility = VISIBLE
        }
        binding?.tvwDescription?.text = mOption?.description ?: ""
        when (binding?.tvwDescription?.text?.length == 0) {
            true -> binding?.tvwDescription?.visibility = GONE
            false -> binding?.tvwDescription?.visibility = VISIBLE
        }

        // Evaluates (min ?: 0) >= 1, so a null min hides the must-select label.
        binding?.tvwMustSelect?.visibility = when (mOption?.min ?: 0 >= 1) {
            true -> VISIBLE
            false -> GONE
        }
        mAdapter.refreshData(mOption?.items ?: arrayListOf())
        // A single item that is already the one required choice leaves nothing to pick, so the
        // whole block is hidden.
        if (mOption?.items?.size == 1 && mOption?.selectedItems?.size == 1 && mOption?.min == 1) {
            binding?.lltMainView?.visibility = View.GONE
        } else {
            binding?.lltMainView?.visibility = View.VISIBLE
        }
    }

    /**
     * Declared inner so its holders read the enclosing view's mOption and mIsMinimized at bind
     * time, not at construction.
     */
    inner class ProductOptionItemAdapter :
        BaseBindingAppRecyclerViewAdapter<Item, ProductOptionSelectItemBinding>() {
        override var itemLayoutId: Int = R.layout.product_option_select_item
        var onItemClickListener: ((Item) -> Unit)? = null

        inner class ItemViewHolder(private val binding: ProductOptionSelectItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun onBind(data: Item) {
                // Modifier items show only their name. Any other type shows the name with a colon
                // and the price through formatVND.
                when (data.type == OPTION_TYPE.MODIFIER.ordinal) {
                    true -> {
                        binding.tvwName.text = data.name.toString()
                        binding.tvwValue.text = ""
                        binding.tvwValue.visibility = GONE
                    }

                    else -> {
                        binding.tvwName.text = data.name + ":"
                        binding.tvwValue.text = data.price.formatVND()
                        binding.tvwValue.visibility = VISIBLE
                    }
                }
                // Uses the same trimmed code_name_groupId key as the tap handler, so the
                // highlighted rows match the items that the handler treats as selected.
                when (mOption?.selectedItems?.find { "${it.code.toStringOrEmpty().trim()}_${it.name.toStringOrEmpty().trim()}_${it.groupId}" == "${data.code.toStringOrEmpty().trim()}_${data.name.toStringOrEmpty().trim()}_${data.groupId}" } != null) {
                    true -> {
                        binding.lltSelect.visibility = VISIBLE
                        binding.lltUnselect.visibility = GONE
                    }

                    else -> {
                        binding.lltSelect.visibility = GONE
                        binding.lltUnselect.visibility = VISIBLE
                    }
                }
                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows.
                binding.lltMain.setOnClickListener {
                    onItemClickListener?.invoke(data)
                }
                // Both states apply 8dp top and bottom padding and keep the existing left and
                // right padding.
                when (mIsMinimized) {
                    true -> {
                        binding.lltContent.setPadding(
                            binding.lltContent.paddingLeft,
                            getDp2px(8),
                            binding.lltContent.paddingRight,
                            getDp2px(8)
                        )
                    }

                    else -> {
                        binding.lltContent.setPadding(
                            binding.lltContent.paddingLeft,
                            getDp2px(8),
                            binding.lltContent.paddingRight,
                            getDp2px(8)
                        )
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> {
                    // Holders of any other type are left unbound.
                    holder.onBind(dataList[position])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The cast fails at runtime if getInflateView returns a binding other than
            // ProductOptionSelectItemBinding.
            return ItemViewHolder(getInflateView(parent) as ProductOptionSelectItemBinding)
        }
    }
}
