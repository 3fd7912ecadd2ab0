package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.HeaderCategoryProductViewholderLayoutBinding

class HeaderCategoryProductViewHolder(private var binding: HeaderCategoryProductViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
  private var itemDataCurrent: HeaderCategoryProductViewData? = null

  fun onBind(itemData: HeaderCategoryProductViewData) {
    // The class has no equals override, so this skips only a rebind of the same instance; fields
    // changed on that instance afterwards are not shown.
    if (itemDataCurrent == itemData) return
    itemDataCurrent = itemData
    binding.tvwTitle.text = itemData.category?.title
    binding.lltViewBackground.visibility = View.VISIBLE
  }
}
