/*
 * Binds an UpdateOptionalViewData to a RecyclerView row by showing or hiding the background view
 * and forwarding its clicks to the data's callback.
 */
package com.talvozo.guestapp.views.components

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.UpdateOptionalViewholderLayoutBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

class UpdateOptionalViewHolder(
    private var binding: UpdateOptionalViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var itemDataCurrent: UpdateOptionalViewData? = null
    fun onBind(itemData: UpdateOptionalViewData) {
        // The class has no equals override, so this is a same-instance check: rebinding one object
        // is skipped, and changes made to it in place are not redrawn.
        if (itemDataCurrent == itemData) return
        itemDataCurrent = itemData
        binding.lltViewBackground.setOnSafeClickListener { itemData.onClickView?.invoke() }
        binding.lltViewBackground.isVisible = itemData.shouldShow
    }
}
