package com.talvozo.guestapp

import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.LayoutFloatingCartBinding
import com.talvozo.guestapp.screens.order.OrderFragment
import com.talvozo.guestapp.screens.order.cart.FloatingCartInteraction
import com.talvozo.guestapp.screens.order.menudetail.ProductDetailDialogFragment
import com.talvozo.guestapp.services.api.model.orders.Product

// MainActivity's order-tab members, to be moved into MainActivity (one contiguous block) when
// OrderFragment joins the build; onCreate's navigation listener then also calls
// `if (item.itemId == R.id.navigation_order) showOrderTab()`.
class MainActivity {
    // region Order tab (mOrderFragment) and product customisation
    val mOrderFragment: OrderFragment by lazy { OrderFragment() }

    /** Shows the order tab's menu in the tab container, over the other tabs. */
    fun showOrderTab() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.tab_container && it !== mOrderFragment }
            .forEach { transaction.hide(it) }
        if (mOrderFragment.isAdded) transaction.show(mOrderFragment)
        else transaction.add(R.id.tab_container, mOrderFragment, OrderFragment::class.java.name)
        transaction.commitNow()
        mActiveFragment = mOrderFragment
        mOrderFragment.onResumeTab()
        interactionFloatingCart.updateCart(mOrderFragment.currentOrder())
    }

    /**
     * Opens a product to customise (isMinimized: the short form opened from a "+"; isFlashSale: with
     * its flash-sale block); the line it makes goes into the order tab's cart.
     */
    fun showProductDetailDialog(
        productId: String,
        isMinimized: Boolean,
        isFlashSale: Boolean = false,
        screenTag: String,
        product: Product? = null
    ) {
        ProductDetailDialogFragment.newInstance(productId, isMinimized, isFlashSale, screenTag, product) { line ->
            mOrderFragment.addOrderLine(line)
        }.show(supportFragmentManager, ProductDetailDialogFragment::class.java.name)
    }

    /** The cart bar over the tabs. */
    val interactionFloatingCart: FloatingCartInteraction by lazy {
        FloatingCartInteraction().also {
            it.initView(this, LayoutFloatingCartBinding.inflate(layoutInflater, binding.floatingCart, true))
        }
    }

    /** Folds the cart bar (onCollapse) while the list scrolls down and unfolds it (onExpand) as it scrolls up. */
    fun initializeAnimationFloatingCart(recyclerView: RecyclerView, onExpand: () -> Unit, onCollapse: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) onCollapse() else if (dy < 0) onExpand()
            }
        })
    }
    // endregion
}
