/*
 * Hosts one group of flash-sale collections as a nested horizontal list. Each bind colours the
 * list, builds a new HorizontalCollectionAdapter for the group and installs a layout manager. That
 * layout manager sizes every child from the list's own width, so item widths depend on how many
 * collections the group has rather than on their layouts.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.ItemRowHorizontalRecycleviewProductBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.flashsale.GroupCollections
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager

class HorizontalCollectionRecycleViewHolder(var itemViewBinding: ItemRowHorizontalRecycleviewProductBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    private lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    companion object {
        fun from(parent: ViewGroup): HorizontalCollectionRecycleViewHolder {
            return HorizontalCollectionRecycleViewHolder(ItemRowHorizontalRecycleviewProductBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    fun bind(groupCollections: GroupCollections, onItemClickListener: (CollectionDetails) -> Unit, onReloadListener: () -> Unit) {
        // backgroundColor is used as a colour resource id, resolved through the list's context.
        itemViewBinding.rcvHorizontalItems.setBackgroundColor(ContextCompat.getColor(itemViewBinding.rcvHorizontalItems.context, groupCollections.backgroundColor))
        adapter = HorizontalCollectionAdapter(groupCollections, onItemClickListener, onReloadListener)
        // A new layout manager is made on each bind and captures this group, so the width rule
        // below reads the current collection count.
        itemViewBinding.rcvHorizontalItems.layoutManager = object : WrapContentLinearLayoutManager(itemViewBinding.rcvHorizontalItems.context, RecyclerView.HORIZONTAL, false) {
            // With several items, each is 80% of the list width: a 1000 px list gives 800 px
            // items.
            private val ratio = 0.8f
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // A single item fills the row; several items each take a share of the width so the next one peeks in
                if (groupCollections.collections.size == 1) {
                    // width is the layout manager's width; the 32 dp taken off matches the 16 dp
                    // of padding set on each side.
                    lp?.width = width - DPtoPX(32f)
                    itemViewBinding.rcvHorizontalItems.setPadding(DPtoPX(16f), itemViewBinding.rcvHorizontalItems.paddingTop, DPtoPX(16f), itemViewBinding.rcvHorizontalItems.paddingBottom)
                } else {
                    lp?.width = (width * ratio).toInt()
                }
                // The widths are written into lp before the base check runs, so children are laid
                // out at these sizes.
                return super.checkLayoutParams(lp)
            }
        }
        itemViewBinding.rcvHorizontalItems.adapter = adapter
    }
}
