/*
 * Shows stores as selectable rows. Each row shows an optional header, the store name, a branch
 * label, a distance, the first image, and a radio icon that is checked when the row's id matches
 * selectedStore. A click only reports the store through onItemClickListener; selectedStore is
 * never changed here, so the caller must set it and rebind the rows to move the check mark. Rows
 * are read from dataList in the base adapter.
 */
package com.talvozo.guestapp.screens

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.StoreSelectionItemLayoutBinding
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.formatDistanceToString
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class StoreSelectionAdapter : BaseBindingAppRecyclerViewAdapter<Store, StoreSelectionItemLayoutBinding>() {
    // region Fields
    override var itemLayoutId = R.layout.store_selection_item_layout
    /**
     * Matched by id, not by object identity; while null, no row shows the checked icon.
     */
    var selectedStore:Store? = null
    var onItemClickListener: ((Store) -> Unit)? = null
    // endregion
    // region Override Methods
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(this.dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(this.getInflateView(parent))
    }

    inner class ItemViewHolder(private var binding: StoreSelectionItemLayoutBinding): RecyclerView.ViewHolder(binding.root){
        fun onBind(itemData: Store) {
            // An empty header hides the title, so only rows carrying header text start a visible
            // section.
            if (itemData.headerText.isEmpty()) {
                binding.tvwTitle.visibility = View.GONE
            } else {
                binding.tvwTitle.visibility = View.VISIBLE
            }
            binding.tvwTitle.text = itemData.headerText

            binding.tvwStoreAddress.text = itemData.name
            binding.tvwLogo.text = getBranchNameByBranch(AppManager.branch)
            // The distance is divided by 1000 before formatting, so 1500 is passed as 1.5 if
            // distance is a floating type. A null distance shows the undefined-distance string
            // instead.
            itemData.distance?.let { distance ->
                binding.tvwDistance.text = binding.tvwDistance.context.getString(
                    R.string.StoreScreen_Distance,
                    formatDistanceToString(distance / 1000)
                )
            }?: run {
                binding.tvwDistance.text = binding.tvwDistance.context.getString(
                    R.string.StoreScreen_DistanceUndefined
                )
            }

            // With no images the view is cleared and shows the store placeholder.
            if (!itemData.images.isNullOrEmpty()) {
                // Loads only the first image, skips the memory cache, keeps the automatic disk
                // cache, and requests a 200 by 200 size. The store placeholder is used while
                // loading and on error.
                Glide.with(binding.imgStore.context)
                    .load(itemData.images[0])
                    .error(R.drawable.ic_placeholder_store)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(200)
                    .centerCrop()
                    .into(binding.imgStore)
            } else {
                // A recycled holder may still have a Glide request from an earlier store. Clearing
                // it stops that image from replacing the placeholder.
                Glide.with(binding.imgStore.context).clear(binding.imgStore)
                binding.imgStore.setImageResource(R.drawable.ic_placeholder_store)
            }

            // The icon is visible in both branches; only the checked or unchecked drawable
            // differs.
            if (itemData.id == selectedStore?.id) {
                binding.imgSelected.visibility = View.VISIBLE
                binding.imgSelected.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.imgSelected.context,
                        R.drawable.checked_radiobutton
                    )
                )
            } else {
                binding.imgSelected.visibility = View.VISIBLE
                binding.imgSelected.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.imgSelected.context,
                        R.drawable.unchecked_radiobutton
                    )
                )
            }

            // The listener is rebound on every bind so it captures this row's store.
            // onItemClickListener is read at click time, so changes after binding still apply.
            binding.lltMainItemView.setOnSafeClickListener{
                onItemClickListener?.invoke(itemData)
            }
        }
    }
    // endregion
}
