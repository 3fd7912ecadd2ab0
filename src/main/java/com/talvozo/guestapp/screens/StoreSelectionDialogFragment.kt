/*
 * A bottom-sheet dialog that lists the stores from AppManager.storeList, nearest first, lets the
 * user filter them by typing, and passes the tapped store to a callback before closing.
 * onViewCreated copies and filters the global list once into listStore, and setHeaderStores then
 * sorts it and marks section headers. performSearch reruns that header pass on each text change,
 * using either a matching subset or the full list. selectedStore and onStoreSelected are read in
 * onViewCreated, so they must be set before the view is created, as newInstance does.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.LayoutStoreSelectionBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.ConvertVNCharacter
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.hideKeyboard
import com.talvozo.guestapp.views.showKeyboard

class StoreSelectionDialogFragment : BaseAppBottomDialogFragment<LayoutStoreSelectionBinding>() {

    override var layoutId: Int = R.layout.layout_store_selection

    override fun getAnalyticScreenName(): String? = null

    companion object {
        /**
         * Both values are stored as plain properties on the new instance; nothing is put into the
         * fragment arguments.
         */
        fun newInstance(
            selectedStore: Store? = null,
            onStoreSelected: ((Store) -> Unit)? = null
        ): StoreSelectionDialogFragment {
            val fragment = StoreSelectionDialogFragment()
            fragment.selectedStore = selectedStore
            fragment.onStoreSelected = onStoreSelected
            return fragment
        }

    }

    override var marginToTop: Int = 5

    var selectedStore: Store? = null

    var onStoreSelected: ((Store) -> Unit)? = null

    /**
     * Both are lazy so that requireContext is first called from onViewCreated, once the fragment
     * is attached.
     */
    private val mAdapter: StoreSelectionAdapter by lazy { StoreSelectionAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding?.rvwContent?.apply {
            layoutManager = this@StoreSelectionDialogFragment.layoutManager
            adapter = this@StoreSelectionDialogFragment.mAdapter
            edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.VERTICAL)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The keyboard is hidden only on a downward scroll of more than 20 pixels in
                    // one callback, so small movements and upward scrolls leave it open.
                    if (dy > 20) {
                        binding?.edtSearch?.hideKeyboard()
                    }
                }
            })
        }
        // Keep only stores that offer table service, nearest first
        val listStore = ArrayList(AppManager.storeList ?: arrayListOf()).apply {
            sortBy { it.distance }
            // A store whose serviceTypes is null is kept, because the safe call yields null rather
            // than false.
            removeIf {
                it.serviceTypes?.contains(ShippingType.TABLE) == false
            }
        }
        binding?.lltSearch?.setOnSafeClickListener {
            binding?.edtSearch?.requestFocus()
            binding?.edtSearch?.showKeyboard()
        }
        // On a tap, the adapter is refreshed with the full listStore rather than any filtered
        // list, and then the callback runs before the dialog is dismissed.
        mAdapter.onItemClickListener = { item ->
            mAdapter.selectedStore = item
            mAdapter.refreshData(listStore)
            binding?.edtSearch?.hideKeyboard()
            onStoreSelected?.invoke(item)
            dismiss()
        }
        mAdapter.selectedStore = selectedStore
        binding?.noDataView?.txtEmptyMessage?.text =
            requireContext().getString(R.string.StoreSelectionScreen_EmptyScreenTitle)
        val data = setHeaderStores(listStore)
        mAdapter.refreshData(data)
        if (data.isEmpty()) {
            binding?.lltNoData?.visibility = View.VISIBLE
        } else {
            binding?.lltNoData?.visibility = View.GONE
        }
        // data is the same list object as listStore, so this index matches the adapter. The found
        // row is scrolled to 200 pixels below the top.
        val index = data.indexOfFirst { it.id == mAdapter.selectedStore?.id }
        if (index >= 0) {
            layoutManager.scrollToPositionWithOffset(index, 200)
        }
        binding?.edtSearch?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding?.edtSearch?.hideKeyboard()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The key is trimmed and lowercased here. performSearch trims it again and strips
                // accents before matching.
                performSearch(
                    (binding?.edtSearch?.text ?: "").toString().toStringOrEmpty().trim().lowercase(),
                    listStore
                )
            }
        })
        binding?.toolbar?.txtTitleSubScreen?.setOnSafeClickListener {
            if (listStore.isNotEmpty()) {
                layoutManager.scrollToPosition(0)
            }
        }
    }

    /**
     * setHeaderStores mutates and returns the same list: it clears every headerText, sorts by
     * distance, and sets two headers. With distances 300, 800 and 1200, 300/1000 = 0.3 < 0.5, so
     * the first store gets the near title and the 800 store gets the other title. If the nearest
     * is 700, there is no near title, and that first store gets the other title. A null distance
     * counts as 0, so it ranks first and is treated as near.
     */
    private fun setHeaderStores(storeList: ArrayList<Store>): ArrayList<Store> {
        if (storeList.isNotEmpty()) {
            for (store in storeList) {
                store.headerText = ""
            }
            if (storeList.size > 1) {
                storeList.sortBy { it.distance }
            }
            if ((storeList.first().distance ?: 0.0) / 1000 < 0.5) {
                storeList.first().headerText = requireContext().getString(R.string.StoreScreen_NearStoreTitle)
            }
            storeList.firstOrNull { (it.distance ?: 0.0) / 1000 >= 0.5 }?.headerText =
                requireContext().getString(R.string.StoreScreen_OtherStoreTitle)
            return storeList
        } else {
            return storeList
        }
    }

    /**
     * An empty key restores the full listStore with headers recomputed. Otherwise a store matches
     * when its fullAddress or name contains the key, after both sides pass through
     * ConvertVNCharacter.unAccent and are lowercased.
     */
    private fun performSearch(searchKey: String, searchList: ArrayList<Store>) {
        if (searchKey.isNotEmpty()) {
            val searchText = ConvertVNCharacter.unAccent(searchKey.toStringOrEmpty().trim())
                .lowercase()
            val searchData = mutableListOf<Store>()
            for (item in searchList) {
                if (ConvertVNCharacter.unAccent(item.fullAddress.toStringOrEmpty().trim())
                        .lowercase().contains(searchText)
                    || ConvertVNCharacter.unAccent((item.name ?: "").toStringOrEmpty().trim())
                        .lowercase().contains(searchText)
                ) {
                    searchData.add(item)
                }
            }
            // Matches go into a new list, so the order and contents of listStore stay untouched
            // while filtering. headerText is still rewritten on the shared Store objects.
            val data = setHeaderStores(arrayListOf<Store>().apply {
                addAll(searchData.sortedBy { it.distance })
            })
            mAdapter.refreshData(data)
            // The empty view is shown whenever no store matches the key.
            if (data.isEmpty()) {
                binding?.lltNoData?.visibility = View.VISIBLE
            } else {
                binding?.lltNoData?.visibility = View.GONE
            }
        } else {
            val data = setHeaderStores(searchList)
            mAdapter.refreshData(data)
            if (data.isEmpty()) {
                binding?.lltNoData?.visibility = View.VISIBLE
            } else {
                binding?.lltNoData?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs before the list is set up. The right icon becomes the close button, which dismisses the
     * dialog.
     */
    private fun initToolbar() {
        binding?.toolbar?.apply {
            toolbarLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_top_round_corner_rect
            )
            imgRightIcon.isVisible = true
            imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
            imgRightIcon.setOnClickListener {
                dismiss()
            }
            // INVISIBLE rather than GONE keeps the back icon's space, so the title does not shift.
            imgBack.visibility = View.INVISIBLE
            // set sub title
            txtTitleSubScreen.text = getString(R.string.StoreSelectionScreen_StoreSelectHeader)
        }
    }

}
