/*
 * Feeds the flash-sale collections of one group into a horizontal list, with one
 * HorizontalCollectionViewHolder per collection. Each holder gets the click and reload callbacks
 * passed in here.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.RowItemHorizontalCollectionBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.flashsale.GroupCollections

class HorizontalCollectionAdapter(
        private val groupCollections: GroupCollections,
        private val onItemClickListener: (CollectionDetails) -> Unit,
        private val onReloadListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is a single view type, so every holder created here is a
     * HorizontalCollectionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HorizontalCollectionViewHolder(RowItemHorizontalCollectionBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
        return groupCollections.collections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalCollectionViewHolder -> {
                val collectionDetails = groupCollections.collections[position]
                holder.bind(collectionDetails, onItemClickListener, onReloadListener)
            }
        }
    }

    /**
     * Cancelling here matters because the holder's bind only starts a timer when none is set.
     * Without it, a reused holder would keep counting down for the collection it showed before.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is HorizontalCollectionViewHolder -> {
                holder.cancelCountDown()
            }
        }
    }
}
