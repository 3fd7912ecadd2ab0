/*
 * Binds a list of Store records to RecyclerView rows in the pickup store list. A caller passes a
 * new list to refreshDataList, which makes it the backing list and redraws every row.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the store at each position
 * to the inner holder. The holder fills in the section header, branch label, name, distance, first
 * image and favourite marker. A tap on a row is passed to the optional onClick callback together
 * with that row's store.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.pickup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.ItemRowStoreBinding
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.formatDistanceToString
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseAppRecyclerViewAdapter

class StoreListAdapter : BaseAppRecyclerViewAdapter<StoreListAdapter.AdapterViewHolder>() {
    /**
     * Replaced as a whole by refreshDataList rather than changed in place, so the caller's list
     * object becomes the adapter's backing list.
     */
    private var dataList = ArrayList<Store>()

    /**
     * Null until a caller sets it; while it is null, row taps do nothing.
     */
    var onClick: ((Store) -> Unit)? = null

    fun refreshDataList(mNewList: ArrayList<Store>) {
        dataList = mNewList
        // Redraws every row with no item diffing, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val itemViewBinding =
            ItemRowStoreBinding.inflate(LayoutInflater.from(parent.context))
        return AdapterViewHolder(itemViewBinding)
    }

    override  fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Guards against a bind arriving while the list is empty.
        if (dataList.isEmpty()) return
        val model = dataList[position]
        holder.onBind(model)
        // The click handler is set again on every bind, so a recycled row does not keep the
        // handler from the store it showed before.
        holder.itemViewBinding.itemRowStoreLayout.setOnSafeClickListener { onClick?.invoke(dataList[position]) }
    }

    override  fun getItemCount(): Int {
        return dataList.size
    }

    inner class AdapterViewHolder(var itemViewBinding: ItemRowStoreBinding) : RecyclerView.ViewHolder(
        itemViewBinding.root
    ) {
        fun onBind(store: Store) {
            with(store) {
                // A non-blank headerText makes this row the start of a section, and the header bar
                // shows that text. The category image stays hidden in both branches.
                if (headerText.isBlank()) {
                    //header pick in list
                    itemViewBinding.headerLayout.visibility = View.GONE
                    itemViewBinding.imgCategory.visibility = View.GONE
                } else {
                    itemViewBinding.headerLayout.visibility = View.VISIBLE
                    itemViewBinding.imgCategory.visibility = View.GONE
                    itemViewBinding.txtCategoryName.text = headerText
                }

                // Sets the main view to full width and content height on every bind.
                itemViewBinding.lltMainView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The label comes from the app-wide AppManager.branch and not from the store, so
                // every row shows the same label.
                itemViewBinding.txtLogo.text = getBranchNameByBranch(AppManager.branch)
                itemViewBinding.txtAddressStore.text = name.toStringOrEmpty()
                // A null distance shows the undefined-distance string. Any other value is divided
                // by 1000 before it is formatted into the distance string.
                if (distance != null) {
                    itemViewBinding.txtDistance.text = itemViewBinding.txtDistance.context.getString(
                        R.string.StoreScreen_Distance,
                        formatDistanceToString(distance!! / 1000)
                    )
                } else {
                    itemViewBinding.txtDistance.text = itemViewBinding.txtDistance.context.getString(
                        R.string.StoreScreen_DistanceUndefined
                    )
                }
                // Loads only the first image. An empty list gives null, and Glide then shows the
                // error drawable, which is the same store placeholder. The memory cache is skipped
                // but the disk cache is kept, and the image is loaded at 200 pixels and
                // center-cropped.
                Glide
                    .with(itemViewBinding.imgStore)
                    .load(images.firstOrNull())
                    .error(R.drawable.ic_placeholder_store)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(200)
                    .centerCrop()
                    .into(itemViewBinding.imgStore)
                // The favourite marker is shown only for stores flagged isFavourite and is removed
                // from layout for all others.
                if (isFavourite) {
                    itemViewBinding.imgFavouriteStore.visibility = View.VISIBLE
                } else {
                    itemViewBinding.imgFavouriteStore.visibility = View.GONE
                }
            }
        }
    }

}
