/*
 * Shows the products of one Menu as rows in a RecyclerView. onCreateViewHolder inflates a row
 * binding and wraps it in a HorizontalProductViewHolder, and onBindViewHolder takes the product at
 * the row position and passes it, with both callbacks, to the holder's bind. The menu is fixed at
 * construction, so the row count always follows menu.products.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvozo.guestapp.databinding.RowItemHorizontalProductBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product

class HorizontalProductAdapter(
    private val menu: Menu,
    private val onItemClickListener: (Product) -> Unit,
    private val onSelectButtonClickListener: ((Product) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated without the parent, so the row root's own layout_* attributes
        // are not applied.
        return HorizontalProductViewHolder(
            RowItemHorizontalProductBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun getItemCount(): Int = menu.products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HorizontalProductViewHolder is ever created here, so this branch is the one that
        // runs and any other holder type would stay unbound.
        when (holder) {
            is HorizontalProductViewHolder -> {
                val product = menu.products[position]
                holder.bind(product, onItemClickListener, onSelectButtonClickListener)
            }
        }
    }
}
