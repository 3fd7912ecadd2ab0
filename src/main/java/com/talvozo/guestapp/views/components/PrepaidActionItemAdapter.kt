/*
 * Binds a list of PrepaidActionItemData into rows, each with an icon, a label and a click target.
 * A spacer is shown before the first row and after the last. Each ViewHolder remembers the data it
 * last bound and skips redrawing the content when given the same object again.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemPrepaidActionLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class PrepaidActionItemAdapter :
    BaseBindingAppRecyclerViewAdapter<PrepaidActionItemData, ItemPrepaidActionLayoutBinding>() {

    override var itemLayoutId: Int = R.layout.item_prepaid_action_layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(itemData = dataList[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    inner class ItemViewHolder(
        private val binding: ItemPrepaidActionLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: PrepaidActionItemData? = null

        fun onBind(itemData: PrepaidActionItemData) {
            // adapterPosition is negative while no adapter position is available, so
            // layoutPosition is used instead.
            val position = if (adapterPosition >= 0) adapterPosition else layoutPosition
            if (position == 0) {
                binding.lltStartSpace.visibility = View.VISIBLE
            } else {
                binding.lltStartSpace.visibility = View.GONE
            }

            if (position == dataList.lastIndex) {
                binding.lltEndSpace.visibility = View.VISIBLE
            } else {
                binding.lltEndSpace.visibility = View.GONE
            }

            // PrepaidActionItemData does not override equals, so this compares references; the
            // spacers above are still refreshed because the same item can sit at a new position.
            if (itemDataCurrent == itemData) return
            itemDataCurrent = itemData

            // A null icon or text leaves whatever the view showed from an earlier bind.
            itemData.icon?.let { _icon ->
                binding.imgAction.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.imgAction.context, _icon
                    )
                )
            }
            itemData.text?.let {
                binding.tvwAction.setText(it)
            }

            // onItemClickListener is read at click time, so a listener set after binding is the
            // one invoked.
            binding.lltAction.setOnSafeClickListener {
                itemData.onItemClickListener?.invoke()
            }
        }
    }
}
