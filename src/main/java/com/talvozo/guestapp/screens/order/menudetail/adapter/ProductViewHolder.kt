/*
 * Binds one menu product into a swipeable list row. Active products get tap handlers: a row tap
 * calls the item callback and logs a click event, and a plus tap calls the optional plus callback
 * and logs a select event with quantity and default-size price. Stock state then sets the row's
 * opacity and whether the plus button can be pressed. from() builds a holder and bind fills it for
 * each product.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.ItemRowMenuProductBinding
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.ProductStatus
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener

class ProductViewHolder(var itemViewBinding: ItemRowMenuProductBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * onImgPlusClickListener may be null, and a plus tap then still logs its select event.
     */
    fun bind(
        enableSwipe: Boolean,
        product: Product,
        onItemClickListener: (Product) -> Unit,
        onImgPlusClickListener: ((Product) -> Unit)? = null
    ) {
        itemViewBinding.apply {
            swipe.isSwipeEnabled = enableSwipe
            productItem.updateData(product)

            // Holders are recycled, so any status but ACTIVE clears listeners a previous ACTIVE
            // product may have set.
            when (product.status) {
                ProductStatus.ACTIVE -> {
                    productItem.setOnSafeClickListener {
                        onItemClickListener.invoke(product)

                        sendTrackingFirebaseEvent(
                            "DatHang_Menu_SanPham_Click",
                            arrayListOf(
                                "CategoryName" to product.categoryName,
                                "ProductName" to product.name
                            )
                        )
                    }

                    // imgPlus is nullable, so without a plus button neither this listener nor the
                    // enabled state below is applied.
                    productItem.imgPlus?.setOnSafeClickListener {
                        onImgPlusClickListener?.invoke(product)

                        // Track the selected item with its default size price
                        val size = product.options.find { it.name.equals("Size") }
                        // The price falls back to 0 when there is no Size option, it has no items,
                        // or defaultIndex is out of range; with prices [30000, 35000] and
                        // defaultIndex 1 it is 35000.
                        val price = size?.let {
                            it.items?.getOrNull(it.defaultIndex)?.price
                        } ?: 0

                        // Products with options to pick have no fixed quantity
                        var isAppendProduct = false
                        // The flag turns true if any option matches: every option of a combo, a
                        // required option with two or more items, or an optional one with at least
                        // one item. A single required option with one item keeps quantity "1", and
                        // so does a combo with no options.
                        product.options.filter {
                            product.isCombo == true || (it.min >= 1 && it.items.size > 1) || (it.min == 0 && it.items.size >= 1)
                        }.map { isAppendProduct = true }
                        val quantity = if (isAppendProduct) {
                            "-"
                        } else {
                            "1"
                        }

                        sendTrackingFirebaseEvent(
                            "DatHang_Menu_Select",
                            arrayListOf(
                                "CategoryName" to product.categoryName,
                                "ProductName" to product.name,
                                "Quantity" to quantity,
                                "Value" to price.toString()
                            )
                        )
                    }
                }
                else -> {
                    productItem.setOnClickListener(null)
                    productItem.imgPlus?.setOnClickListener(null)
                }
            }

            // A null isStock counts as out of stock. Stock changes only opacity and the plus
            // button, so an out-of-stock active row keeps its row click listener.
            if (product.isStock == true) {
                swipe.alpha = 1f
                productItem.imgPlus?.isEnabled = true
            } else {
                swipe.alpha = 0.5f
                productItem.imgPlus?.isEnabled = false
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): ProductViewHolder {
            // Inflated for the list, the row keeps its layout's full width.
            return ProductViewHolder(ItemRowMenuProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
