/*
 * Binds one row of products: an optional title above a horizontal list driven by a
 * HorizontalProductsItemAdapter that belongs to this holder. onBind sets the title, wires the
 * layout and callbacks, passes the longest name on, refreshes the adapter and hides the row when
 * it has no products.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.RecommendProductsViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.DPtoPX

class HorizontalProductsViewHolder(private var binding: RecommendProductsViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var itemDataCurrent: HorizontalProductsViewData? = null
    /**
     * Created on first use and kept, so every rebind reuses this adapter and its fields.
     */
    private val mAdapter by lazy { HorizontalProductsItemAdapter() }

    fun onBind(
        itemData: HorizontalProductsViewData,
        onItemClickListener: ((product: Product) -> Unit)? = null,
        onItemButtonSelectClickListener: ((product: Product) -> Unit)? = null
    ) {
        // Equal data returns early, and the listeners passed in this call are then ignored.
        if (itemDataCurrent == itemData) return

        itemDataCurrent = itemData
        // A header category with id -1 hides the title
        if (itemData.headerTitleCategory?.id == -1) {
            binding.tvwTitle.visibility = View.GONE
            // Pads DPtoPX(16f) at both sides, nothing on top and DPtoPX(8f) below; only this
            // branch sets padding.
            binding.lltViewBackground.setPadding(
                DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(8f)
            )
        } else {
            binding.tvwTitle.visibility = View.VISIBLE
            binding.tvwTitle.text = itemData.headerTitleCategory?.name ?: ""
        }

        val linearLayoutManager = LinearLayoutManager(binding.rvwContent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvwContent.setLayoutManager(linearLayoutManager)
        binding.rvwContent.setAdapter(mAdapter)
        binding.rvwContent.hasFixedSize()
        binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()
        mAdapter.onItemClickListener = onItemClickListener
        mAdapter.onItemButtonSelectClickListener = onItemButtonSelectClickListener

        // Pass the longest product name on to the adapter
        var maxLength = 0
        // Only a strictly longer name replaces the current one, so ties keep the first and null
        // names count as 0; e.g. "Tea", "Latte", "Mocha" gives "Latte". If no name is non-empty,
        // the adapter keeps its old value.
        itemData.menuList?.products?.forEach {
            if ((it.name?.length ?: 0) > maxLength) {
                maxLength = it.name?.length ?: 0
                mAdapter.maxLengthName = it.name ?: ""
            }
        }

        // Null products are passed as an empty list.
        mAdapter.refreshData(itemData.menuList?.products ?: arrayListOf())

        if (itemData.menuList?.products.isNullOrEmpty()) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
