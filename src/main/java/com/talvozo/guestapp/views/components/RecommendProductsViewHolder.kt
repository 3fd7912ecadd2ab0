/*
 * Binds one recommendations section: a title and a horizontal carousel backed by one lazily
 * created `RecommendProductsItemAdapter`. Product clicks are forwarded to the caller's callbacks
 * and also produce tracking events. Before the product list goes to the adapter, the longest
 * product name is computed so that every card is bound with it. The section background is hidden
 * when the response carries no products.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.RecommendProductsViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.GetRecommendProductsResponse
import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class RecommendProductsViewHolder(private var binding: RecommendProductsViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    private var itemDataCurrent: GetRecommendProductsResponse? = null

    private val mAdapter: RecommendProductsItemAdapter by lazy {
        RecommendProductsItemAdapter()
    }

    /**
     * An equal response returns early, so the callbacks and `screenTag` from the first bind stay
     * in place.
     */
    fun onBind(itemData: GetRecommendProductsResponse, onItemClickListener: ((RecommendedProduct) -> Unit)? = null, onItemButtonSelectClickListener: ((RecommendedProduct) -> Unit)? = null, screenTag: String? = null) {
        if (itemData == itemDataCurrent)
            return

        itemDataCurrent = itemData

        binding.tvwTitle.text = itemData.title

        val layoutManager = LinearLayoutManager(
            binding.rvwContent.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvwContent.layoutManager = layoutManager
        binding.rvwContent.adapter = mAdapter
        binding.rvwContent.hasFixedSize()

        // The tracked position comes from `indexOf` on the response's products, which gives -1
        // when the product is not in the list. Only "HomeScreen" gets a named Firebase event.
        // Every other tag passes an empty event name.
        mAdapter.onItemClickListener = { product ->
            KTrackingService.trackSelectARecomItem(itemData.products.orEmpty().indexOf(product), product)
            onItemClickListener?.invoke(product)

            sendTrackingFirebaseEvent(
                if (screenTag == "HomeScreen") "TrangChu_GoiYRieng_SanPham_Click" else "",
                arrayListOf<Pair<String, String?>>(Pair("ProductName", product.name)))
        }

        // A product counts as custom when it has a "Size" option with more than one item or a
        // "Topping" option with at least one item, because `&&` binds before `||`. Custom products
        // report quantity "-". The value is the price of the Size item at `defaultIndex`. It falls
        // back to "0" when there is no Size option, the index is out of range, or the price is
        // null.
        mAdapter.onItemButtonSelectClickListener = { product ->
            onItemButtonSelectClickListener?.invoke(product)

            val isCustomProduct = product.options?.find { it.name == "Size" && it.items.size > 1 || it.name == "Topping" && it.items.size > 0} != null

            sendTrackingFirebaseEvent(
                if (screenTag == "HomeScreen") "TrangChu_GoiYRieng_Select" else "",
                arrayListOf<Pair<String, String?>>(
                    Pair("ProductName", product.name),
                    Pair("Quantity", if (isCustomProduct) "-" else "1"),
                    Pair("Value", (product.options?.find { it.name == "Size" }?.let { it.items.getOrNull(it.defaultIndex)?.price } ?: "0").toString())
                )
            )
        }

        binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()

        // The strict `>` keeps the first of equally long names, and a null name counts as length
        // 0. For example, names "Tea", "Latte" and "Mocha" give "Latte". This runs before
        // `refreshData` so the cards bound afterwards see the name.
        var maxLength = 0
        itemData.products?.let { products ->
            products.forEach { item ->
                if ((item.name?.length ?: 0) > maxLength) {
                    maxLength = item.name?.length ?: 0
                    mAdapter.maxLengthName = item.name ?: ""
                }
            }
        }

        // A null product list is passed as an empty list.
        mAdapter.refreshData(itemData.products ?: arrayListOf())

        if (!itemData.products.isNullOrEmpty()) {
            binding.lltViewBackground.visibility = View.VISIBLE
        } else {
            binding.lltViewBackground.visibility = View.GONE
        }
    }
}
