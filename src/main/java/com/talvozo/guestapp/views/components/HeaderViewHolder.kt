/*
 * Binds a plain header row using the category product header layout, giving the title a top margin
 * of 24 and showing the background. A rebind of the same HeaderViewData instance returns at once,
 * since that class has no equals override.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.HeaderCategoryProductViewholderLayoutBinding
import com.talvozo.guestapp.views.marginTop

class HeaderViewHolder(private var binding: HeaderCategoryProductViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
  private var itemDataCurrent: HeaderViewData? = null

  fun onBind(itemData: HeaderViewData) {
    if (itemDataCurrent == itemData) return
    itemDataCurrent = itemData
    binding.tvwTitle.marginTop(24)
    binding.tvwTitle.text = itemData.headerTitle
    binding.lltViewBackground.visibility = View.VISIBLE
  }
}
