/*
 * A RecyclerView adapter that shows a fixed list of Menu categories as rows, each with a name and
 * a thumbnail, and reports taps through the callback it was given. onCreateViewHolder creates rows
 * through ProductCategoryViewHolder.from. onBindViewHolder passes menus[position] and the callback
 * to bind, which sets the row's click handler, text and image each time the row is bound.
 */
package com.talvozo.guestapp.screens.order.filterproducts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowProductCategoryBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The list is kept as passed in. The item count always follows menus.size, and nothing in the
 * adapter signals changes.
 */
class FilterProductRecycleViewAdapter(private val menus: List<Menu>, private val onClickCategoryListener: (Menu) -> Unit): RecyclerView.Adapter<FilterProductRecycleViewAdapter.ProductCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCategoryViewHolder {
        return ProductCategoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ProductCategoryViewHolder, position: Int) {
        holder.bind(menus[position], onClickCategoryListener)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    class ProductCategoryViewHolder (var itemViewBinding: ItemRowProductCategoryBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        companion object {
            fun from(parent: ViewGroup): ProductCategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRowProductCategoryBinding.inflate(LayoutInflater.from(parent.context))
                return ProductCategoryViewHolder(binding)
            }
        }

        fun bind(menu: Menu, onClickCategoryListener: (Menu) -> Unit) {
            // The handler is replaced on every bind, so a recycled row reports the menu it
            // currently shows.
            itemViewBinding.lltMainView.setOnSafeClickListener {
                onClickCategoryListener.invoke(menu)
            }

            itemViewBinding.txtCategoryName.text = menu.name

            val imgCategory = itemViewBinding.imgCategory
            // Glide loads the thumbnail into the view and shows the store placeholder if the load
            // fails. Loading into the same view again replaces any earlier request for a recycled
            // row.
            Glide.with(imgCategory.context).load(menu.thumbnail).error(ContextCompat.getDrawable(imgCategory.context, R.drawable.ic_placeholder_store)).into(imgCategory)
        }
    }
}
