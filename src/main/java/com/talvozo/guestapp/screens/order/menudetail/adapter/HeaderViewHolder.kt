/*
 * Binds a menu category header row: an icon loaded with Glide, the category name and an optional
 * background colour.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutCategoryNameBinding
import com.talvozo.guestapp.services.api.model.orders.HeaderCategory

class HeaderViewHolder(var itemViewBinding: LayoutCategoryNameBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    companion object {
        fun from(parent: ViewGroup): HeaderViewHolder {
            LayoutInflater.from(parent.context)
            return HeaderViewHolder(LayoutCategoryNameBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    fun bind(headerCategory: HeaderCategory) {
        // The same category drawable is shown while the icon loads and when the load fails.
        Glide.with(itemViewBinding.imgCategory.context)
            .load(headerCategory.icon)
            .error(R.drawable.ic_category)
            .placeholder(R.drawable.ic_category)
            .into(itemViewBinding.imgCategory)

        itemViewBinding.txtCategoryName.text = headerCategory.name
        // colorBackground is a colour resource id resolved through the view's context. When it is
        // null the background is cleared, so a recycled row does not keep the colour of an earlier
        // category.
        headerCategory.colorBackground?.let {
            itemViewBinding.layoutRoot.setBackgroundColor(ContextCompat.getColor(itemViewBinding.imgCategory.context, it))
        } ?: run {
            itemViewBinding.layoutRoot.background = null
        }
    }
}
