/*
 * Renders each recommended product as a fixed-size card in a horizontal list, with a name, image,
 * price, discount badge, stock state and a select button. The owning view holder sets the two
 * click callbacks and `maxLengthName` before it hands over the data. `onCreateViewHolder` wraps
 * the inflated binding in an `ItemViewHolder`, and `onBindViewHolder` passes the product at that
 * position to it. Both callbacks are read when a click happens, not when the card is bound, so
 * replacing them later still takes effect on existing cards.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ProductItemFixsizeLayoutBinding
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView
import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class RecommendProductsItemAdapter : BaseBindingAppRecyclerViewAdapter<RecommendedProduct, ProductItemFixsizeLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.product_item_fixsize_layout
    var onItemClickListener: ((RecommendedProduct) -> Unit)? = null
    var onItemButtonSelectClickListener: ((RecommendedProduct) -> Unit)? = null

    var maxLengthName = ""

    inner class ItemViewHolder(private var binding: ProductItemFixsizeLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: RecommendedProduct? = null
        /**
         * If the product equals the one bound last, it returns early, so every view and click
         * listener keeps what the earlier bind set.
         */
        fun onBind(itemData: RecommendedProduct) {
            if (itemData == itemDataCurrent)
                return

            itemDataCurrent = itemData

            binding.lltViewBackground.visibility = View.VISIBLE
            // The card background and the select button report through separate callbacks. Either
            // callback may be null, and then the click does nothing.
            binding.lltViewBackground.setOnSafeClickListener {
                onItemClickListener?.invoke(itemData)
            }
            binding.btnSelect.setOnSafeClickListener {
                onItemButtonSelectClickListener?.invoke(itemData)
            }

            // With null or empty images the view is cleared and shows the store placeholder.
            // Otherwise only the first URL is loaded, decoded at 300 px.
            itemData.images?.let { images ->
                if (images.isNotEmpty()) {
                    val url: String? = images[0]
                    Glide.with(binding.imgProduct.context)
                        .load(url)
                        .placeholder(R.color.colorWhite)
                        .error(R.drawable.ic_placeholder_store)
                        .apply(RequestOptions().override(300))
                        .into(binding.imgProduct)
                }
            }
            if (itemData.images.isNullOrEmpty()) {
                Glide.with(binding.imgProduct.context).clear(binding.imgProduct)
                binding.imgProduct.setImageResource(R.drawable.ic_placeholder_store)
            }

            binding.tvwProductName.text = itemData.name

            // Every card gets the same text here, the longest product name in the list, whatever
            // its own name is.
            binding.tvwDummyProductName.text = maxLengthName

            binding.tvwPrice.setPrice(itemData)

            // The badge is hidden when there is no promotion or its percent text is null or empty.
            // For example, a promotion with "" hides the badge, and one with "-10%" shows that
            // text.
            if (itemData.promotion?.discountPercent.isNullOrEmpty()) {
                binding.tvwDiscount.visibility = View.GONE
            } else {
                binding.tvwDiscount.visibility = View.VISIBLE
                binding.tvwDiscount.text = itemData.promotion?.discountPercent
            }

            // A product counts as in stock only when `isStock` is exactly true. Null or false dims
            // the card to half opacity and disables the select button.
            if (itemData.isStock == true) {
                binding.lltViewBackground.alpha = 1.0f;
                binding.btnSelect.isEnabled = true;
            } else {
                binding.lltViewBackground.alpha = 0.5f;
                binding.btnSelect.isEnabled = false;
            }

            if (itemData.isStock == true) {
                binding.lltViewBackground.alpha = 1.0f;
                binding.btnSelect.isEnabled = true;
            } else {
                binding.lltViewBackground.alpha = 0.5f;
                binding.btnSelect.isEnabled = false;
            }
        }
    }

    /**
     * Only `ItemViewHolder` instances are bound, with the item taken from `dataList` at the same
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = dataList[position]
            holder.onBind(item)
        }
    }

    /**
     * The binding from `getInflateView` is returned wrapped in a new `ItemViewHolder`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        getInflateView(parent).apply {
            return ItemViewHolder(this)
        }
    }
}
