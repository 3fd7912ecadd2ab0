/*
 * Shows one product as a row: image, name, price, a discount tag, and either a plus button or an
 * out-of-stock label. Each constructor inflates the same layout and adds its root as the only
 * child. The two updateData overloads fill the row from a product and remember that product in
 * productData. A click on the plus button is forwarded to mOnImg_plusClick, which is read at click
 * time, so it can be set before or after binding. Any exception during binding is caught and
 * printed rather than thrown.
 */
package com.talvozo.guestapp.views.components.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutRootProductBinding
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView
import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.ProductStatus

class ProductItemRow : FrameLayout {
    /**
     * Assigned in every constructor, so it is non-null by the time any other member runs.
     */
    private var binding: LayoutRootProductBinding? = null
    var mOnImg_plusClick: onChildItemClick? = null

    constructor(context: Context) : super(context){
        // The layout is inflated without a parent, so addView gives its root this FrameLayout's
        // default layout params rather than the sizes in its XML root.
        binding = LayoutRootProductBinding.inflate(LayoutInflater.from(context))
        binding?.txtDiscountTag?.background = ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag_top_right_corner)
        this.addView(binding?.root)
    }
    constructor(context: Context,attrSet: AttributeSet?) : super(context,attrSet){
        binding = LayoutRootProductBinding.inflate(LayoutInflater.from(context))
        binding?.txtDiscountTag?.background = ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag_top_right_corner)
        this.addView(binding?.root)
    }
    constructor(context: Context,attrSet: AttributeSet?, defaultStyle: Int) : super(context, attrSet, defaultStyle){
        binding = LayoutRootProductBinding.inflate(LayoutInflater.from(context))
        binding?.txtDiscountTag?.background = ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag_top_right_corner)
        this.addView(binding?.root)
    }
    constructor(context: Context, attrSet: AttributeSet?, defaultStyle: Int, defaultStyle_gen: Int) : super(context, attrSet, defaultStyle, defaultStyle_gen){
        binding = LayoutRootProductBinding.inflate(LayoutInflater.from(context))
        binding?.txtDiscountTag?.background = ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag_top_right_corner)
        this.addView(binding?.root)
    }

    val imgPlus: View?
        get() = binding?.imgPlus
    //Product Data
    var productData: Product? = null
        /**
         * Only the updateData overloads write it, each before touching any views.
         */
        private set

    fun updateData(product: RecommendedProduct) {
        try {
            // The cast below throws when the recommended product is not also a Product. The catch
            // then prints the error and leaves the row and productData unchanged.
            binding?.let { prodBinding ->
                productData = product as Product

                // Falls back to the store placeholder when images is null or empty. Unlike the
                // other overload, this one sets no error drawable or cache options.
                Glide.with(context)
                    .load(product.images?.firstOrNull() ?: R.drawable.ic_placeholder_store)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.colorWhite)
                    .into(prodBinding.imgProduct)

                prodBinding.txtNameProduct.text = product.name
                prodBinding.priceProduct.setPrice(product as Product)

                // Any status but ACTIVE shows the row as out of stock, so a recycled row keeps no
                // plus button from an earlier product.
                when(product.status) {
                    ProductStatus.ACTIVE -> {
                        prodBinding.imgPlus.visibility = View.VISIBLE
                        prodBinding.imgPlus.setOnClickListener {
                            mOnImg_plusClick?.onClick()
                        }
                        prodBinding.txtOutOfGoods.visibility = View.GONE
                    }
                    else -> {
                        prodBinding.imgPlus.visibility = View.GONE
                        prodBinding.txtOutOfGoods.visibility = View.VISIBLE
                    }
                }

               // The tag shows only for a non-empty discountPercent and displays the raw string. A
               // null promotion, a null percent and "" all hide it, so a reused row never keeps an
               // old tag.
               if(product.promotion?.discountPercent.isNullOrEmpty()){
                   prodBinding.txtDiscountTag.visibility = View.GONE
                }else{
                    prodBinding.txtDiscountTag.visibility = View.VISIBLE
                    prodBinding.txtDiscountTag.text =product.promotion?.discountPercent
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun updateData(product: Product) {
        try {
            binding?.let { prodBinding ->
                productData = product

                // error() shows the store placeholder when the image load fails, and
                // skipMemoryCache(false) and AUTOMATIC disk caching are set explicitly here.
                Glide.with(context)
                    .load(product.images?.firstOrNull() ?: R.drawable.ic_placeholder_store)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.colorWhite)
                    .error(R.drawable.ic_placeholder_store)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(prodBinding.imgProduct)

                prodBinding.txtNameProduct.text = product.name
                prodBinding.priceProduct.setPrice(product)

                // Same status rule as the other overload. The click listener is replaced on each
                // bind, and in the hidden case the old one stays attached to the gone view.
                when(product.status) {
                    ProductStatus.ACTIVE -> {
                        prodBinding.imgPlus.visibility = View.VISIBLE
                        prodBinding.imgPlus.setOnClickListener {
                            mOnImg_plusClick?.onClick()
                        }
                        prodBinding.txtOutOfGoods.visibility = View.GONE
                    }
                    else -> {
                        prodBinding.imgPlus.visibility = View.GONE
                        prodBinding.txtOutOfGoods.visibility = View.VISIBLE
                    }
                }

                if(product.promotion?.discountPercent.isNullOrEmpty()){
                    prodBinding.txtDiscountTag.visibility = View.GONE
                }else{
                    prodBinding.txtDiscountTag.visibility = View.VISIBLE
                    prodBinding.txtDiscountTag.text =product.promotion?.discountPercent
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback for the plus button. The row calls onClick with no arguments, so a listener that
     * needs the product reads productData.
     */
    public interface onChildItemClick{
        fun onClick()
    }
}
