/*
 * A full-screen dialog that lists matching products under category headers. newInstance stores the
 * menus, the mode and both callbacks on the instance. initViews wires up the list and, in search
 * mode, the keyboard search action. showResults rebuilds mResults, the list the adapter holds, and
 * refreshes the adapter. In favourites mode the search box is hidden and the favourites are listed
 * at once.
 */
package com.talvozo.guestapp.screens.order.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.FragmentSearchProductBinding
import com.talvozo.guestapp.screens.order.menudetail.adapter.ProductRecyclerViewAdapter
import com.talvozo.guestapp.services.api.model.orders.HeaderCategory
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.unAccent
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The menu's products searched by name (OrderFragment.openSearchProductDialogFragment), without
 * regard to accents or case, under their categories; or, as the favourites, the products the guest
 * marked. A product tapped is handed to onProductClick.
 */
class SearchProductDialogFragment : BaseFullScreenDialogFragment() {
    private var menus: List<Menu> = arrayListOf()
    private var favouritesOnly = false
    private var onSearch: (String) -> Unit = {}
    private var onProductClick: (Product) -> Unit = {}
    private var binding: FragmentSearchProductBinding? = null
    /**
     * This is the same list object the adapter was built with, so it is cleared and refilled in
     * place rather than replaced.
     */
    private val mResults: ArrayList<Any> = arrayListOf()
    private val mAdapter by lazy {
        // Only Product rows reach onProductClick. HeaderCategory rows ignore taps, and the other
        // adapter callbacks do nothing.
        ProductRecyclerViewAdapter(mResults, { item -> if (item is Product) onProductClick(item) }, {}, {}, {})
    }

    companion object {
        fun newInstance(
            menus: List<Menu>,
            favouritesOnly: Boolean,
            onSearch: (String) -> Unit,
            onProductClick: (Product) -> Unit
        ) = SearchProductDialogFragment().apply {
            this.menus = menus
            this.favouritesOnly = favouritesOnly
            this.onSearch = onSearch
            this.onProductClick = onProductClick
        }
    }

    override fun layoutResId(): Int = R.layout.fragment_search_product

    override fun getAnalyticScreenName(): String = if (favouritesOnly) "Favourite_Product-" else "Search_Product-"

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentSearchProductBinding.bind(view)
        binding?.rcvProducts?.adapter = mAdapter
        mAdapter.enableSwipe(false)
        binding?.imgClose?.setOnSafeClickListener { dismiss() }
        binding?.edtSearch?.visibility = if (favouritesOnly) View.GONE else View.VISIBLE
        // Only the keyboard's search action runs a search, and returning true consumes it. Other
        // actions go on to the default handling.
        binding?.edtSearch?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed keyword goes to the caller, to the tracking call and to the local
                // filter alike.
                val keyword = textView.text.toString().trim()
                onSearch(keyword)
                KTrackingService.trackSearchTerm(keyword)
                showResults(keyword)
                true
            } else false
        }
        if (favouritesOnly) showResults("")
    }

    /** The products whose name holds the keyword (all of them for an empty one), by category. */
    fun showResults(keyword: String) {
        // The keyword and the product names both pass through unAccent and lowercase, so they are
        // compared on the same terms. An empty keyword is contained in every name, so it lists all
        // products, or all favourites.
        val wanted = keyword.unAccent().lowercase()
        mResults.clear()
        menus.forEach { menu ->
            val found = menu.products.filter {
                (!favouritesOnly || it.isFavourite) && it.name.unAccent().lowercase().contains(wanted)
            }
            // A menu with no matches adds neither a header nor rows, so no empty headers appear.
            if (found.isNotEmpty()) {
                mResults.add(HeaderCategory(menu.id, menu.thumbnail, menu.title))
                mResults.addAll(found)
            }
        }
        binding?.txtEmpty?.visibility = if (mResults.isEmpty()) View.VISIBLE else View.GONE
        mAdapter.notifyDataSetChanged()
    }
}
