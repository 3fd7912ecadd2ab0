/*
 * BindingFrameLayout inflates the checkout layout into this view; setOrderLines then gives its
 * RecyclerView a fresh layout manager and adapter on each call, so calling it again replaces the
 * whole list.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRowCartSwipableBinding
import com.talvozo.guestapp.databinding.LayoutCheckoutItemListViewBinding
import com.talvozo.guestapp.services.api.model.orders.OrderLine
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The order lines of the checkout (layout_checkout_item_list_view).
 */
class OrderLineItemListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_checkout_item_list_view) {
    /**
     * Child 0 is the layout root that BindingFrameLayout's init added before this initializer
     * runs; !! throws if it carries no binding.
     */
    private val binding = DataBindingUtil.getBinding<LayoutCheckoutItemListViewBinding>(getChildAt(0))!!

    /** A swipable cart row per line (quantity and name, its price, its extras); a row's remove action hands its line to onRemove. */
    fun setOrderLines(lines: List<OrderLine>, onRemove: (OrderLine) -> Unit) {
        binding.rcvOrderlines.layoutManager = LinearLayoutManager(context)
        binding.rcvOrderlines.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = lines.size
            // Holders keep no fields; each bind looks the binding up again from the row view.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemRowCartSwipableBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val line = lines[position]
                with(DataBindingUtil.getBinding<ItemRowCartSwipableBinding>(holder.itemView)!!) {
                    // Rows are recycled, so a row left swiped open is closed before it shows
                    // another line.
                    swipe.close()
                    layoutItemCart.txtNameProduct.text = "${line.quantity} x ${line.name.orEmpty()}"
                    // Line total: price 5 and quantity 3 give 15; a null price counts as 0.
                    layoutItemCart.txtPrice.setPrice(Product(price = (line.price ?: 0) * line.quantity))
                    // Extra names joined with ", "; no extras leave the text empty.
                    layoutItemCart.txtExtra.text = line.extra.joinToString { it.name.orEmpty() }
                    // The list is not changed here; showing the removal takes another
                    // setOrderLines call.
                    layoutActionItemCart.btnRemove.lltMainView.setOnSafeClickListener { onRemove(line) }
                }
            }
        }
    }
}
