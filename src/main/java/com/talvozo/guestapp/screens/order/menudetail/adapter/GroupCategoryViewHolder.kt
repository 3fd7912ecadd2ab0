/*
 * Shows one GroupCategory in its GroupCategoryView and routes taps on its categories to the
 * caller's callback.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.screens.order.menudetail.views.GroupCategoryView
import com.talvozo.guestapp.services.api.model.orders.GroupCategory
import com.talvozo.guestapp.services.api.model.orders.Menu

/**
 * A GroupCategory as a grid of its categories (GroupCategoryView); a category tapped is handed to
 * onClickCategory.
 */
class GroupCategoryViewHolder(val groupCategoryView: GroupCategoryView) : RecyclerView.ViewHolder(groupCategoryView) {
    fun bind(groupCategory: GroupCategory, onClickCategory: (Menu) -> Unit) {
        // The listener is set on every bind, so a recycled holder hands taps to its current item's
        // callback and not to an earlier one.
        groupCategoryView.onClickCategoryListener = onClickCategory
        groupCategoryView.updateData(groupCategory.categories)
    }
}
