/*
 * Shows recommended products in a horizontal list whose data and callbacks are set after
 * construction. refreshData replaces the whole list and redraws every row. onBindViewHolder passes
 * each product to the inner holder, which fills the image, name, price, discount tag and stock
 * state, and then attaches the row and plus-icon click handlers. Every holder reads maxLengthName
 * at bind time, so it must be set before refreshData, because changing it alone redraws nothing.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ItemRecommendProductOnCheckoutBinding
import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct
import com.talvozo.guestapp.utility.setOnSafeClickListener

class HorizontalRecommendProductAdapter :
    RecyclerView.Adapter<HorizontalRecommendProductAdapter.HorizontalRecommendProductHolder>() {
    /**
     * Both callbacks are null until a caller assigns them, and taps do nothing until then.
     */
    var onItemClickListener: ((RecommendedProduct) -> Unit)? = null
    var onSelectButtonClickListener: ((RecommendedProduct) -> Unit)? = null
    /**
     * refreshData stores the list object it receives, not a copy.
     */
    private var productList: ArrayList<RecommendedProduct> = ArrayList()
    /**
     * The same text goes into tvwDummyProductName on every row.
     */
    var maxLengthName: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalRecommendProductHolder {
        return HorizontalRecommendProductHolder(
            ItemRecommendProductOnCheckoutBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: HorizontalRecommendProductHolder, position: Int) {
        // getItemCount already returns productList.size, so an empty list produces no bind calls,
        // and this check adds nothing beyond that.
        if (productList.size > 0) {
            holder.onBind(productList[position])
            // The handlers capture the bind-time position and read productList when tapped, so
            // they rely on refreshData's full redraw to keep position and list in step.
            holder.binding.lltMainView.setOnClickListener {
                onItemClickListener?.invoke(productList[position])
            }
            holder.binding.imgPlus?.setOnSafeClickListener {
                onSelectButtonClickListener?.invoke(productList[position])
            }
        }
    }

    fun refreshData(newProductList: ArrayList<RecommendedProduct>) {
        this.productList = newProductList
        // This rebinds every visible row and gives no per-item animations.
        notifyDataSetChanged()
    }

    /**
     * It is inner so that onBind can read the adapter's maxLengthName.
     */
    inner class HorizontalRecommendProductHolder(var binding: ItemRecommendProductOnCheckoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(product: RecommendedProduct) {
            // Only the first image is used. A white placeholder shows while it loads and the store
            // drawable shows on error, and override(300) has Glide size the image to 300 by 300
            // pixels.
            if (product.images.isNotEmpty()) {
                Glide.with(binding.imgProduct.context)
                    .load(product.images[0])
                    .placeholder(R.color.colorWhite)
                    .error(R.drawable.ic_placeholder_store)
                    .apply(RequestOptions().override(300))
                    .into(binding.imgProduct)
            } else {
                Glide.with(binding.imgProduct.context).load(R.drawable.ic_placeholder_store)
                    .into(binding.imgProduct)
            }
            binding.tvwDummyProductName.text = maxLengthName
            binding.txtProductName.text = product.name
            binding.priceProduct.setPrice(
                product,
                1,
                Gravity.START,
                sizeSuggestionTxt = 12f,
                sizePrice = 10f,
                fontSuggestion = R.font.sfpd_bold,
                fontPrice = R.font.sfpd_regular
            )

            if (product.promotion?.discountPercent.isNullOrEmpty()) {
                binding.txtDiscountTag.visibility = View.GONE
            } else {
                binding.txtDiscountTag.visibility = View.VISIBLE
                binding.txtDiscountTag.text = product.promotion?.discountPercent
            }

            // As in the product row, only an explicit true enables the plus icon and keeps the
            // background fully opaque.
            if (product.isStock == true) {
                binding.lltViewBackground.alpha = 1f
                binding.imgPlus.isEnabled = true
            } else {
                binding.lltViewBackground.alpha = 0.5f
                binding.imgPlus.isEnabled = false
            }
        }
    }
}
