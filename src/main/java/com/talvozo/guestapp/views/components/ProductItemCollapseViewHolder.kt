/*
 * Binds one product card in a grid: image, name, price, discount badge and stock state, plus taps
 * on the card and on its select button. A null product hides the card. A dummy item keeps its
 * space but turns invisible, fills the name with three copies of one string and stops. Equal data
 * is skipped through itemDataCurrent. setViewSpace is called separately and toggles spacer views
 * for a left or right column.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ProductItemCollapseLayoutBinding
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.setOnSafeClickListener

class ProductItemCollapseViewHolder(private var binding: ProductItemCollapseLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * ProductViewData does not override equals, so == here is reference identity: only the very
     * same instance skips a rebind.
     */
    private var itemDataCurrent: ProductViewData? = null

    fun onBind(
        itemData: ProductViewData,
        onItemClickListener: ((Product) -> Unit)? = null,
        onItemButtonSelectClickListener: ((Product) -> Unit)? = null
    ) {
        // A missing product hides the card before the sameness check. itemDataCurrent is
        // cleared, so the next valid item always binds.
        if (itemData.product == null) {
            binding.lltViewBackground.visibility = View.GONE
            itemDataCurrent = null
            return
        }

        if (itemDataCurrent == itemData) return
        itemDataCurrent = itemData

        binding.lltViewBackground.visibility = View.VISIBLE

        // INVISIBLE keeps the card's layout space. The early return skips listeners, image, price
        // and stock, so those keep what an earlier bind set on this recycled view.
        if (itemData.isDummyView) {
            binding.lltViewBackground.visibility = View.INVISIBLE
            binding.tvwProductName.text =
                binding.tvwProductName.context.getString(R.string.StoreScreen_DistanceUndefined) + binding.tvwProductName.context.getString(
                    R.string.StoreScreen_DistanceUndefined
                ) + binding.tvwProductName.context.getString(R.string.StoreScreen_DistanceUndefined)

            return
        }

        // Set again on each real bind so taps report this item's product; a null callback makes
        // the tap a no-op.
        binding.lltViewBackground.setOnSafeClickListener {
            itemData.product?.let {
                onItemClickListener?.invoke(it)
            }
        }

        binding.btnSelect.setOnSafeClickListener {
            itemData.product?.let {
                onItemButtonSelectClickListener?.invoke(it)
            }
        }

        // Only the first image is loaded, scaled to 300 px. An empty or missing list clears the
        // view to the store placeholder.
        if (itemData.product?.images != null && itemData.product?.images!!.isNotEmpty()) {
            itemData.product?.images!![0]?.let {
                Glide.with(binding.imgProduct.context)
                    .load(it)
                    .placeholder(R.color.colorWhite)
                    .error(R.drawable.ic_placeholder_store)
                    .apply(RequestOptions().override(300))
                    .into(binding.imgProduct)
            }
        } else {
            Glide.with(binding.imgProduct.context).clear(binding.imgProduct)
            binding.imgProduct.setImageResource(R.drawable.ic_placeholder_store)
        }

        binding.tvwProductName.text = itemData.product?.name

        itemData.product?.let {
            binding.tvwPrice.setPrice(it, 1)
        }

        // The discount text is shown as given; a null promotion, null percent or empty string
        // hides the badge.
        if (!itemData.product?.promotion?.discountPercent.isNullOrEmpty()) {
            binding.tvwDiscount.visibility = View.VISIBLE
            binding.tvwDiscount.text = itemData.product?.promotion?.discountPercent
        } else {
            binding.tvwDiscount.visibility = View.GONE
        }

        // A null or false isStock dims the card to half opacity and disables select, but the
        // card's own click listener set above still fires.
        if (itemData.product?.isStock == true) {
            binding.lltViewBackground.alpha = 1f
            binding.btnSelect.isEnabled = true
        } else {
            binding.lltViewBackground.alpha = 0.5f
            binding.btnSelect.isEnabled = false
        }
    }

    // side: 0 = left column, 1 = right column
    fun setViewSpace(side: Int) {
        // Any side other than 0 or 1 changes nothing, so the spacers keep their earlier state.
        when (side) {
            0 -> {
                binding.leftSpace.visibility = View.VISIBLE
                binding.middleRightSpace.visibility = View.VISIBLE

                binding.rightSpace.visibility = View.GONE
                binding.middleLeftSpace.visibility = View.GONE

                // Asks for a new layout pass so the changed spacer visibility is measured.
                binding.lltSpace.requestLayout()
            }
            1 -> {
                binding.rightSpace.visibility = View.VISIBLE
                binding.middleLeftSpace.visibility = View.VISIBLE

                binding.leftSpace.visibility = View.GONE
                binding.middleRightSpace.visibility = View.GONE

                binding.lltSpace.requestLayout()
            }
        }
    }
}
