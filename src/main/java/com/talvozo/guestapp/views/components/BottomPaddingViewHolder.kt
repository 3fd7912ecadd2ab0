/*
 * Binds a spacer row by setting the main view's top margin from paddingSize. Its background is
 * hidden when that size is zero.
 */
package com.talvozo.guestapp.views.components

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.BottomPaddingViewholderLayoutBinding
import com.talvozo.guestapp.views.marginTop

public class BottomPaddingViewHolder(
    private var binding: BottomPaddingViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var itemDataCurrent: BottomPaddingViewData? = null

    fun onBind(itemData: BottomPaddingViewData) {

        if (itemDataCurrent == itemData) {
            return
        }

        itemDataCurrent = itemData

        // paddingSize is truncated to Int here and in the check below.
        binding.lltMainView.marginTop(itemData.paddingSize.toInt())

        // For example, 0.9f truncates to 0, which also hides the background.
        if (itemData.paddingSize.toInt() == 0) {
            binding.lltViewBackground.isVisible = false
        } else {
            binding.lltViewBackground.isVisible = true
        }

    }
}
