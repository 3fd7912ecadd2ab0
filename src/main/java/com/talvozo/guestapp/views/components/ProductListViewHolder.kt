/*
 * Shows one menu category as a two-column staggered grid of products. The first bind installs the
 * lazily built layout manager and adapter and wires the click callbacks. Every bind whose menu
 * differs rebuilds the rows. Each product is wrapped in a ProductViewData that also points at its
 * category, placed in a MultiViewLayoutModel and passed to MultiviewAdapter.refreshData. The card
 * is then hidden when there are no products.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talvozo.guestapp.databinding.ProductListViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.views.MultiViewLayoutModel
import com.talvozo.guestapp.views.MultiviewAdapter

class ProductListViewHolder(private var binding: ProductListViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Compared with ==, so the equality of Menu decides whether a bind is skipped.
     */
    private var itemDataCurrent: Menu? = null

    private val mAdapter: MultiviewAdapter by lazy { MultiviewAdapter() }

    private val mLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * A new list is made on each refresh instead of clearing this one, so the list passed earlier
     * to refreshData is not changed here.
     */
    private var subList: ArrayList<MultiViewLayoutModel> = arrayListOf()

    fun onBind(
        itemData: Menu,
        onItemClickListener: ((Product) -> Unit)? = null,
        onItemButtonSelectClickListener: ((Product) -> Unit)? = null
    ) {
        if (itemDataCurrent == itemData) return
        itemDataCurrent = itemData

        // A null adapter marks the first bind. The callbacks set inside capture that call's
        // listeners, and later binds keep them.
        if (binding.rvwContent.adapter == null) {
            mLayoutManager.apply {
                setItemPrefetchEnabled(true)
                // Lets the manager move items between the two columns to close gaps left by cards
                // of uneven height.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }

            binding.rvwContent.layoutManager = mLayoutManager
            binding.rvwContent.adapter = mAdapter

            // A product tap goes to the caller first, then logs a tracking event with the
            // product's category name and name.
            mAdapter.onItemProductClickListener = {
                onItemClickListener?.invoke(it)

                sendTrackingFirebaseEvent(
                    "TrangChu_Menu_SanPham_Click", arrayListOf(
                        "CategoryName" to it.categoryName,
                        "ProductName" to it.name
                    )
                )
            }

            mAdapter.onItemProductButtonSelectClickListener = onItemButtonSelectClickListener
        }

        refreshMenuData(itemData)
    }

    private fun refreshMenuData(itemData: Menu) {
        subList = arrayListOf()

        // A null products list leaves subList empty, which hides the card below. A menu with 3
        // products gives 3 rows, each pointing at the same Menu.
        itemData.products?.forEach { product ->
            subList.add(MultiViewLayoutModel().apply {
                dataAny = ProductViewData().apply {
                    category = itemData
                    this.product = product
                }
            })
        }
        mAdapter.refreshData(subList, 0f)

        if (subList.isNullOrEmpty()) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
