/*
 * Shows a list of Menu entries as round category tiles, each with a Glide-loaded thumbnail and a
 * title. The adapter makes one ItemViewHolder per row, and its onBind fills the tile and sets its
 * click handler. A tile whose title equals the localized ReadMore string calls
 * onSeeMoreButtonClickListener. Any other tile calls onItemClickListener and then logs a
 * "menu_view" event.
 */
package com.talvozo.guestapp.screens.order.filterproducts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.BottomSheetCategoryViewholderRoundItemLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class GroupCategoryViewHolderV2ItemAdapter :
    BaseBindingAppRecyclerViewAdapter<Menu, BottomSheetCategoryViewholderRoundItemLayoutBinding>() {

    override var itemLayoutId: Int = R.layout.bottom_sheet_category_viewholder_round_item_layout

    /**
     * Set by the caller. If it is null, a normal tile click still logs the tracking event.
     */
    var onItemClickListener: ((Menu) -> Unit)? = null
    var onSeeMoreButtonClickListener: ((Menu) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder rows are bound, and onCreateViewHolder never returns another type.
        when (holder) {
            is ItemViewHolder -> holder.onBind(dataList[position])
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
          this@GroupCategoryViewHolderV2ItemAdapter.getInflateView(parent))
    }

    inner class ItemViewHolder(private val binding: BottomSheetCategoryViewholderRoundItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(itemData: Menu) {
            binding.lltViewBackground.visibility = View.VISIBLE
            binding.lltViewBackground.setOnSafeClickListener {
                // An item titled "Read more" opens the full list instead of a menu
                if (itemData.title == binding.lltViewBackground.context.getString(R.string.ReadMore)) {
                    onSeeMoreButtonClickListener?.invoke(itemData)
                } else {
                    onItemClickListener?.invoke(itemData)
                    // Every nullable value becomes a string through toStringOrEmpty. With no
                    // profile, the phone and user id parameters are sent as empty strings.
                    FenvalorManager.EventTracking(
                      "menu_view",
                      null,
                      false,
                      arrayListOf(
                        Pair(first = "image_url", second =  itemData.thumbnail.toStringOrEmpty()),
                        Pair(first = "menu_title", second =  itemData.title.toStringOrEmpty()),
                        Pair(first = "menu_id", second =  itemData.id.toString().toStringOrEmpty()),
                        Pair(first = "brand_name", second =  AppManager.branch),
                        Pair(first = "user_phonenumber", second = FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty()),
                        Pair(first = "tch_id_user", second = FenvalorManager.profile?.id?.toString().toStringOrEmpty()),
                      ))
                }
            }

            // A null or empty thumbnail loads the bundled icon. This stops a recycled ImageView
            // from keeping the previous row's image.
            if (itemData.thumbnail.isNullOrEmpty()) {
                Glide.with(binding.imgItem.context)
                    .load(R.drawable.ic_see_more_category)
                    .placeholder(R.drawable.ic_see_more_category)
                    .error(R.drawable.ic_see_more_category)
                    .into(binding.imgItem)
            } else {
                itemData.thumbnail?.let {
                    // The same icon shows while the URL loads and replaces it if the load fails.
                    Glide.with(binding.imgItem.context)
                        .load(it)
                        .placeholder(R.drawable.ic_see_more_category)
                        .error(R.drawable.ic_see_more_category)
                        .into(binding.imgItem)
                }
            }

            // Setting the text to empty stops a reused TextView from showing an earlier row's
            // title.
            if (itemData.title.isNullOrEmpty()) {
                binding.tvwItem.text = ""
            } else {
                itemData.title?.let {
                    binding.tvwItem.text = it
                }
            }
        }

    }
}
