/*
 * Adapter for the Menu cells of one category group row, filled and configured by the owning group
 * view holder. Each cell is sized so 5.5 cells fit across the screen, shows its thumbnail or a
 * fallback drawable, its title, and a dummy text holding the longest title in the list. A click is
 * routed by title: the localized ReadMore title goes to the see-more listener, and any other title
 * goes to the item listener and also sends a menu_view tracking event.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.CategoryViewholderRoundItemLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.getScreenWidth
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginEnd

class GroupCategoryViewHolderV1ItemAdapter : BaseBindingAppRecyclerViewAdapter<Menu, CategoryViewholderRoundItemLayoutBinding>() {
  override var itemLayoutId = R.layout.category_viewholder_round_item_layout
  private var onSeeMoreButtonClickListener: ((item: Menu) -> Unit)? = null
  fun getOnSeeMoreButtonClickListener() = onSeeMoreButtonClickListener
  fun setOnSeeMoreButtonClickListener(onSeeMoreButtonClickListener: ((item: Menu) -> Unit)?) {
    this.onSeeMoreButtonClickListener = onSeeMoreButtonClickListener
  }

  private var onItemClickListener: ((item: Menu) -> Unit)? = null
  fun getOnItemClickListener() = onItemClickListener
  fun setOnItemClickListener(onItemClickListener: ((item: Menu) -> Unit)?) {
    this.onItemClickListener = onItemClickListener
  }

  /**
   * Longest title of the current list, set by the owning view holder; every cell puts this same
   * text into tvwDummyItem.
   */
  var maxLengthName = ""

  /**
   * onCreateViewHolder creates only ItemViewHolder whatever the viewType, so every position binds
   * through this branch.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ItemViewHolder -> holder.onBind(dataList[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ItemViewHolder(getInflateView(parent))
  }

  inner class ItemViewHolder(private var binding: CategoryViewholderRoundItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(itemData: Menu) {
      binding.lltViewBackground.visibility = View.VISIBLE
      // adapterPosition is -1 while an update is pending, so the layout position is used then.
      val pos = if (adapterPosition >= 0) adapterPosition else layoutPosition
      // The last two positions get no end margin and all others get 16dp, matching the final
      // column when two rows are filled.
      if (pos == dataList.lastIndex || pos == dataList.lastIndex - 1) {
        binding.lltViewBackground.marginEnd(0)
      } else {
        binding.lltViewBackground.marginEnd(16f.DPtoPX())
      }
      // Fit 5.5 items across the screen width
      var numberItemView = 5.5
      run {
        val layoutParams = binding.imgItem.layoutParams
        // Screen width less a 16dp edge and 4.5 gaps of 16dp, split 5.5 ways; e.g. 1080 px with
        // 16dp as 48 px gives (1080 - 48 - 216) / 5.5 ≈ 148 px square.
        val layoutWidth = (getScreenWidth() - 16f.DPtoPX() - ((numberItemView - 1) * 16f.DPtoPX())) / numberItemView
        layoutParams.width = layoutWidth.toInt()
        layoutParams.height = layoutWidth.toInt()
        binding.imgItem.layoutParams = layoutParams
      }
      run {
        val layoutParams = binding.lltTvwItem.layoutParams
        val layoutWidth = (getScreenWidth() - 16f.DPtoPX() - ((numberItemView - 1) * 16f.DPtoPX())) / numberItemView
        // The text container is the image width plus 16 raw pixels, e.g. 164 px in the example
        // above.
        layoutParams.width = layoutWidth.toInt() + 16
        binding.lltTvwItem.layoutParams = layoutParams
      }
      // The ReadMore match is by the localized string, so any menu carrying that exact title also
      // takes the see-more branch.
      binding.lltViewBackground.setOnSafeClickListener {
        if (itemData.title == binding.lltViewBackground.context.getString(R.string.ReadMore)) {
          getOnSeeMoreButtonClickListener()?.invoke(itemData)
        } else {
          this@GroupCategoryViewHolderV1ItemAdapter.getOnItemClickListener()?.invoke(itemData)
          // Missing ids and profile fields are sent as text through toStringOrEmpty.
          FenvalorManager.EventTracking(
              eventName = "menu_view",
              eventProperties = arrayListOf(
                  Pair("image_url", itemData.thumbnail),
                  Pair("menu_title", itemData.title),
                  Pair("menu_id", itemData.id.toString().toStringOrEmpty()),
                  Pair("brand_name", AppManager.branch),
                  Pair("user_phonenumber", FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty()),
                  Pair("tch_id_user", FenvalorManager.profile?.id?.toString().toStringOrEmpty()),
              )
          )
        }
      }
      val imageUrl = itemData.thumbnail
      // Null or empty thumbnails load the fallback drawable directly; the same drawable is also
      // the placeholder and the error image.
      if (imageUrl.isNullOrEmpty() == false) {
        Glide.with(binding.imgItem.context).load(imageUrl).placeholder(R.drawable.ic_see_more_category).error(R.drawable.ic_see_more_category).into(binding.imgItem)
      } else {
        Glide.with(binding.imgItem.context).load(R.drawable.ic_see_more_category).placeholder(R.drawable.ic_see_more_category).error(R.drawable.ic_see_more_category).into(binding.imgItem)
      }
      binding.tvwDummyItem.text = this@GroupCategoryViewHolderV1ItemAdapter.maxLengthName
      val titleName = itemData.title
      // A null or empty title clears the text so a recycled cell does not keep the previous title.
      if (titleName.isNullOrEmpty() == false) {
        binding.tvwItem.text = titleName
      } else {
        binding.tvwItem.text = ""
      }
    }
  }
}
