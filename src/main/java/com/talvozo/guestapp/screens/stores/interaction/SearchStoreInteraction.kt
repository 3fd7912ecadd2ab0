/*
 * Keeps a list of stores for a search screen and shows it through a StoreListAdapter on a
 * RecyclerView taken from a given view. Rows are appended with addFoundStoreRow or
 * addRecentlySearchRow, but the adapter only sees them once refreshData runs, which also blanks
 * every header text. initPhvSearchStore must run before addOnScrollListener, because the listener
 * is only attached when the RecyclerView is set. Taps on a row are passed to onClickSelectedStore.
 */
package com.talvozo.guestapp.screens.stores.interaction

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.order.shippingmethod.pickup.StoreListAdapter
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.forceCloseKeyboard
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager

class SearchStoreInteraction(
    private val context: Context,
    private val onClickSelectedStore: (store: Store) -> Unit,
) {
    private var mPhvSearchStores: RecyclerView? = null
    /**
     * Built on first use, so repeated calls to initPhvSearchStore attach the same adapter and its
     * data.
     */
    private val mSearchAdapter: StoreListAdapter by lazy {
        StoreListAdapter()
    }

    fun getMPhvSearchStores(): RecyclerView? {
        return mPhvSearchStores
    }

    fun setMPhvSearchStores(mPhvSearchStores: RecyclerView?) {
        this.mPhvSearchStores = mPhvSearchStores
    }

    /**
     * Backing list shared by the add, clear and refresh methods; the adapter is handed this same
     * list.
     */
    private val functionSearchViewList = arrayListOf<Store>()

    /**
     * Sets headerText to an empty string on every store, so rows show without headers, then gives
     * the whole list to the adapter.
     */
    fun refreshData() {
        functionSearchViewList.forEach {
            it.headerText = ""
        }
        mSearchAdapter.refreshDataList(functionSearchViewList)
    }

    /**
     * Unlike removeAllViews, this also pushes the now empty list to the adapter.
     */
    fun clearData() {
        functionSearchViewList.clear()
        refreshData()
    }

    /**
     * Only appends, with no duplicate check; nothing is shown until refreshData is called.
     */
    fun addFoundStoreRow(stores: ArrayList<Store>) {
        for (store in stores) {
            functionSearchViewList.add(store)
        }
    }

    fun addOnScrollListener() {
        mPhvSearchStores?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hide the keyboard as soon as the user starts dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Uses the view's own context, so keyboard closing works without the
                    // constructor's context.
                    mPhvSearchStores?.context?.let {
                        forceCloseKeyboard(
                            it,
                            mPhvSearchStores as View
                        )
                    }
                }
            }
        })
    }

    fun addRecentlySearchRow(recentlyStore: ArrayList<Store>) {
        for (store in recentlyStore) {
            functionSearchViewList.add(store)
        }
    }

    /**
     * Clear list data without refreshing the adapter
     */
    fun removeAllViews() {
        functionSearchViewList.clear()
    }

    fun initPhvSearchStore(view: View) {
        mPhvSearchStores = view.findViewById(R.id.phv_search_stores)
        mPhvSearchStores?.edgeEffectFactory =
            BounceEdgeEffectFactory(
                1,
                Pair(0.1f, 0.1f),
                Pair(0.1f, 0.4f)
            )
        mPhvSearchStores?.adapter = mSearchAdapter

        mPhvSearchStores?.layoutManager =
            WrapContentLinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        // Shows whatever the list already holds, which is empty on a new instance.
        refreshData()

        mSearchAdapter.apply {
            onClick = { selectedStore ->
                onClickSelectedStore(selectedStore)
            }
        }
    }
}
