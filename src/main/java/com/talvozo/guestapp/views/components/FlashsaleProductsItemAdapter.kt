/*
 * Shows flash sale products as fixed-size cards. Each bind fills a card's name, price, discount
 * badge and first image from a Product. It dims the card and disables the select button when
 * isStock is not true, and it sets two click handlers. A card tap calls onItemClickListener and
 * the select button calls onItemButtonSelectClickListener. Both then send a Firebase tracking
 * event whose name depends on screenTag and whose parameters carry flashsaleName and product data.
 * These adapter fields are read only when a click happens, so they take effect on cards that are
 * already bound.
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
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class FlashsaleProductsItemAdapter: BaseBindingAppRecyclerViewAdapter<Product, ProductItemFixsizeLayoutBinding>() {

    var onItemClickListener: ((Product) -> Unit)? = null
    var onItemButtonSelectClickListener: ((Product) -> Unit)? = null
    /**
     * This is matched against "HomeScreen" and "OrderScreen" to pick the event name. Any other
     * value, including null, takes the else branch.
     */
    var screenTag: String? = null
    /**
     * This is sent as FlashSaleName in every event. A null value is passed along unchanged.
     */
    var flashsaleName: String? = null

    /**
     * Every card uses this same value; it is written into each card's dummy name view next to the
     * real name.
     */
    var maxLengthName: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.onBind(itemData = dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }
    override var itemLayoutId: Int = R.layout.product_item_fixsize_layout



    inner class ItemViewHolder(private val binding: ProductItemFixsizeLayoutBinding): RecyclerView.ViewHolder(
        binding.root) {
        private var itemDataCurrent: Product? = null
        fun onBind(
            itemData: Product
        ) {
            // An equal item skips the whole bind, so visibility, listeners, texts and alpha stay
            // as the earlier bind set them.
            if (itemDataCurrent == itemData) return
            itemDataCurrent = itemData

            binding.lltViewBackground.visibility = View.VISIBLE

            // itemData is captured here, so a tap reports the product from the bind that set this
            // listener.
            binding.lltViewBackground.setOnSafeClickListener {
                onItemClickListener?.invoke(itemData)

                when (screenTag) {
                    "HomeScreen" -> {
                        sendTrackingFirebaseEvent("TrangChu_FlashSale_SanPham_Click",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name)
                            ))
                    }
                    "OrderScreen" -> {
                        sendTrackingFirebaseEvent("DatHang_FlashSale_SanPham_Click",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name)
                            ))
                    }
                    else -> {
                        sendTrackingFirebaseEvent("",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name)
                            ))
                    }
                }
            }

            binding.btnSelect.setOnSafeClickListener {
                onItemButtonSelectClickListener?.invoke(itemData)

                // quantity only acts as a flag. It is non-null when the product has a Size option
                // with more than one item, or a Topping option with at least one item. For
                // example, Size with 3 items sends "-" as Quantity, while a product whose only
                // option is Size with 1 item sends "1".
                val quantity = itemData.options.find {
                    when (it.name) {
                        "Size" -> {
                            // A single Size item does not count here, but a single Topping item
                            // does.
                            it.items.size > 1
                        }
                        "Topping" -> {
                            it.items.size > 0
                        }
                        else -> false
                    }
                }
                // Value is the price at the Size option's defaultIndex, or 0 when there is no Size
                // option or no item at that index.
                val value = itemData.options.find { it.name == "Size" }?.let { it.items?.getOrNull(it.defaultIndex)?.price } ?: 0
                // The three branches send the same parameters and differ only in the event name.
                when (screenTag) {
                    "HomeScreen" -> {
                        sendTrackingFirebaseEvent("TrangChu_FlashSale_Select",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name),
                                Pair("Quantity", if(quantity != null) "-" else "1"),
                                Pair("Value", value.toString()),
                                ))
                    }
                    "OrderScreen" -> {
                        sendTrackingFirebaseEvent("DatHang_FlashSale_Select",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name),
                                Pair("Quantity", if(quantity != null) "-" else "1"),
                                Pair("Value", value.toString()),
                                ))
                    }
                    else -> {
                        sendTrackingFirebaseEvent("",
                            arrayListOf(
                                Pair("FlashSaleName", flashsaleName),
                                Pair("ProductName", itemData.name),
                                Pair("Quantity", if(quantity != null) "-" else "1"),
                                Pair("Value", value.toString()),
                                ))
                    }
                }

            }

            // Only the first image is shown, capped at 300 px. With no images the view is cleared
            // and shows the store placeholder.
            if ((itemData.images != null) && (itemData.images?.count() ?: 0 > 0)) {
                val url = itemData.images?.get(0)

                Glide.with(binding.imgProduct.context)
                    .load(url)
                    .placeholder(R.color.colorWhite)
                    .error(R.drawable.ic_placeholder_store)
                    .apply(RequestOptions().override(300))
                    .into(binding.imgProduct)
            } else {
                // Clearing first cancels any load still running for this recycled view, so that
                // load cannot later overwrite the store placeholder.
                Glide.with(binding.imgProduct.context).clear(binding.imgProduct)
                binding.imgProduct.setImageResource(R.drawable.ic_placeholder_store)
            }
            binding.tvwProductName.text = itemData.name
            binding.tvwDummyProductName.text = maxLengthName
            binding.tvwPrice.setPrice(itemData)

            // A null promotion, or a null or empty discountPercent, hides the badge. Otherwise the
            // string is shown exactly as given, with no formatting added.
            if (itemData.promotion?.discountPercent.isNullOrEmpty()) {
                binding.tvwDiscount.visibility = View.GONE
            } else {
                binding.tvwDiscount.visibility = View.VISIBLE
                binding.tvwDiscount.text = itemData.promotion?.discountPercent
            }

            // disable nút bấm khi không có hàng
            when (itemData.isStock == true) {
                true -> {
                    binding.lltViewBackground.alpha = 1f
                    binding.btnSelect.isEnabled = true
                }
                else -> {
                    // This branch runs for both false and null isStock. Only the select button is
                    // disabled: the card tap listener set above still calls onItemClickListener
                    // and still sends its event.
                    binding.lltViewBackground.alpha = 0.5f
                    binding.btnSelect.isEnabled = false
                }
            }



        }
    }

}
