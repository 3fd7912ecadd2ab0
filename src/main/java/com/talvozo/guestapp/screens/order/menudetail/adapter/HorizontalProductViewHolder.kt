/*
 * Fills one product row. It loads the first image or a placeholder through Glide, sets the name
 * and price, connects the row and the select button to the given callbacks, and shows a discount
 * tag and the stock state. Each view it changes is set in both branches of each check, so a
 * recycled row shows nothing left over from its previous product.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.RowItemHorizontalProductBinding
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.setOnSafeClickListener

class HorizontalProductViewHolder(var itemViewBinding: RowItemHorizontalProductBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    fun bind(
        product: Product,
        onItemClickListener: (Product) -> Unit,
        onSelectButtonClickListener: ((Product) -> Unit)? = null
    ) {
        // Only the first image URL is used, and an empty list falls back to the store placeholder
        // drawable.
        if (product.images.isNotEmpty()) {
            Glide.with(itemViewBinding.imgProduct.context)
                .load(product.images[0])
                .into(itemViewBinding.imgProduct)
        } else {
            Glide.with(itemViewBinding.imgProduct.context).load(R.drawable.ic_placeholder_store)
                .into(itemViewBinding.imgProduct)
        }
        itemViewBinding.txtProductName.text = product.name
        itemViewBinding.priceProduct.setPrice(product)
        itemViewBinding.lltMainView.setOnSafeClickListener {
            onItemClickListener.invoke(product)
        }
        // The listener is attached even when no select callback was given, and a tap then does
        // nothing.
        itemViewBinding.btnSelect.setOnClickListener {
            onSelectButtonClickListener?.invoke(product)
        }

        // A missing promotion, a null percent and an empty string all hide the tag.
        if (product.promotion?.discountPercent.isNullOrEmpty()) {
            itemViewBinding.txtDiscountTag.visibility = View.GONE
        } else {
            itemViewBinding.txtDiscountTag.visibility = View.VISIBLE
            itemViewBinding.txtDiscountTag.text = product.promotion?.discountPercent
        }

        // isStock is nullable, and only an explicit true counts as in stock. A null value dims the
        // background to half opacity and disables the select button, the same as false, while the
        // row click stays active in every case.
        if (product.isStock == true) {
            itemViewBinding.lltViewBackground.alpha = 1f
            itemViewBinding.btnSelect.isEnabled = true
        } else {
            itemViewBinding.lltViewBackground.alpha = 0.5f
            itemViewBinding.btnSelect.isEnabled = false
        }
    }
}
