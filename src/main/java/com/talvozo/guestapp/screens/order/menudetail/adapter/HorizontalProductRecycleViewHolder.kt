/*
 * Binds one Menu to a sideways product list and reports sideways drags to the caller. Each bind
 * stores the menu, gives the inner RecyclerView a new horizontal LinearLayoutManager, and gives it
 * a new HorizontalProductAdapter that carries the item and plus-button callbacks. It also installs
 * a touch listener that watches events without consuming them.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.ItemRowHorizontalRecycleviewProductBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product

/**
 * A menu shown as one row of products that scrolls sideways (a Menu item of the menu list); tells
 * onHorizontalDragging when a sideways drag starts (true) and ends (false).
 */
class HorizontalProductRecycleViewHolder(var itemViewBinding: ItemRowHorizontalRecycleviewProductBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    /** The menu last bound. */
    var menu: Menu? = null
        private set

    companion object {
        /**
         * Inflates the row binding from the parent's context; the parent itself is not passed to
         * inflate.
         */
        fun from(parent: ViewGroup): HorizontalProductRecycleViewHolder =
            HorizontalProductRecycleViewHolder(ItemRowHorizontalRecycleviewProductBinding.inflate(LayoutInflater.from(parent.context)))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        menu: Menu,
        onItemClickListener: (Product) -> Unit,
        onReloadListener: () -> Unit,
        onImgPlusClickListener: (Product) -> Unit,
        onHorizontalDragging: ((Boolean) -> Unit)?
    ) {
        this.menu = menu
        itemViewBinding.rcvHorizontalItems.layoutManager =
            LinearLayoutManager(itemViewBinding.rcvHorizontalItems.context, RecyclerView.HORIZONTAL, false)
        itemViewBinding.rcvHorizontalItems.adapter = HorizontalProductAdapter(menu, onItemClickListener, onImgPlusClickListener)
        // Sends true on every ACTION_MOVE event, so one drag reports true many times. It sends
        // false once on ACTION_UP or ACTION_CANCEL.
        itemViewBinding.rcvHorizontalItems.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> onHorizontalDragging?.invoke(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onHorizontalDragging?.invoke(false)
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // handles taps itself.
            false
        }
    }
}
