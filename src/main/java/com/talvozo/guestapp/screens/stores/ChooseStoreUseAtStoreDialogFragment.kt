/*
 * Shows a bottom dialog listing only the stores that offer the use-at-store service, with a
 * delayed search box and pull-to-refresh. When the view is created it sets up the list and its
 * listeners. It then filters the cached AppManager.storeList at once, or, if that list is empty,
 * fetches stores through UtilizeManager.getStoreList and filters on success. refreshData is the
 * single path that fills the adapter and shows or hides the empty view. The two callbacks live
 * only in fields set by newInstance, not in the fragment's arguments.
 */
package com.talvozo.guestapp.screens.stores

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.ChooseStoreUseAtStoreDialogFragmentBinding
import com.talvozo.guestapp.databinding.ItemRowStoreBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.utility.ConvertVNCharacter
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.formatDistanceToString
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.hideKeyboard

import java.util.Locale

class ChooseStoreUseAtStoreDialogFragment: BaseAppBottomDialogFragment<ChooseStoreUseAtStoreDialogFragmentBinding>() {
    companion object {
        /**
         * Either callback may be null; then a row tap or a back tap does nothing.
         */
        fun newInstance(onPickStoreDone: ((Store) -> Unit)?, dismissFunction: (() -> Unit)? = null): ChooseStoreUseAtStoreDialogFragment {
            val fragment = ChooseStoreUseAtStoreDialogFragment()
            fragment.mOnPickStoreDone = onPickStoreDone
            fragment.mDismissFunction = dismissFunction
            return fragment
        }
    }
    override var layoutId: Int = R.layout.choose_store_use_at_store_dialog_fragment

    inner class StoreListAdapter : BaseBindingAppRecyclerViewAdapter<Store, ItemRowStoreBinding>() {
        var onItemClickListener: ((Store?) -> Unit)? = null

        inner class ItemViewHolder(private var itemViewBinding: ItemRowStoreBinding) :
            RecyclerView.ViewHolder(itemViewBinding.root) {

            private var itemDataCurrent: Store? = null

            @SuppressLint("SetTextI18n")
            fun onBind(itemData: Store) {
                // Rebinding is skipped when this holder already shows a Store equal by ==, so the
                // row views and click listener from the earlier bind stay in place.
                if (itemDataCurrent == itemData) {
                    return
                }
                itemDataCurrent = itemData

                // Hides the header and category image and resets the row to full width with
                // wrapped height.
                itemViewBinding.headerLayout.visibility = View.GONE
                itemViewBinding.imgCategory.visibility = View.GONE
                itemViewBinding.lltMainView.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                itemViewBinding.txtLogo.text = getBranchNameByBranch(AppManager.branch)
                itemViewBinding.txtAddressStore.text = itemData.name.toStringOrEmpty()

                // The distance is divided by 1000 before formatting; a null distance shows the
                // undefined-distance text instead.
                val distance = itemData.distance
                if (distance != null) {
                    itemViewBinding.txtDistance.text = itemViewBinding.txtDistance.context.getString(
                        R.string.StoreScreen_Distance, formatDistanceToString(distance / 1000)
                    )
                } else {
                    itemViewBinding.txtDistance.text =
                        itemViewBinding.txtDistance.context.getString(
                            R.string.StoreScreen_DistanceUndefined
                        )
                }

                val images = itemData.images
                // getOrNull(0) gives null for a store with no images, so Glide shows the store
                // placeholder. The memory cache is skipped, the disk cache is kept, and the image
                // is resized to 200 px and center-cropped.
                Glide
                    .with(itemViewBinding.imgStore)
                    .load(images.getOrNull(0))
                    .error(R.drawable.ic_placeholder_store)
                    .placeholder(R.drawable.ic_placeholder_store)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(200)
                    .centerCrop()
                    .into(itemViewBinding.imgStore)

                itemViewBinding.imgFavouriteStore.visibility = View.GONE

                // Hands the bound store to onItemClickListener, which the fragment sets in
                // onViewCreated.
                itemViewBinding.lltMainView.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }
            }
        }

        override var itemLayoutId: Int = R.layout.item_row_store

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder =
            ItemViewHolder(getInflateView(parent))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // Only ItemViewHolder instances are bound; dataList is filled through the
                // adapter's refreshData.
                holder.onBind(dataList[position])
            }
        }
    }

    /**
     * Lazy because requireContext needs the fragment to be attached; it is first used in
     * onViewCreated.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
    private val mAdapter: StoreListAdapter by lazy {
        StoreListAdapter()
    }

    override var marginToTop: Int = 0

    /**
     * Bound to the main looper, so the delayed search runs on the UI thread and can touch views.
     */
    private val searchHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the pending search so that the next text change can cancel it.
     */
    private var searchRunnable: Runnable? = null

    private var mOnPickStoreDone: ((Store) -> Unit)? = null
    private var mDismissFunction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgBack?.setOnSafeClickListener {
            mDismissFunction?.invoke()
        }

        binding?.lltNoData?.lltMainView?.visibility = View.GONE
        binding?.lltNoData?.txtEmptyMessage?.text = requireContext().getString(R.string.StoreSelectionScreen_EmptyScreenTitle)

        binding?.rcvContent?.adapter = mAdapter
        binding?.rcvContent?.layoutManager = mLayoutManager
        binding?.rcvContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding?.edtSearch?.hideKeyboard()
                }
            }
        })

        // A null store is ignored.
        mAdapter.onItemClickListener = { store ->
            store?.let { mOnPickStoreDone?.invoke(it) }
        }

        // A cached, non-empty list is shown without a network call; otherwise stores are fetched
        // first.
        val storeList = AppManager.storeList
        if (!storeList.isNullOrEmpty()){
            refreshData()
        }else{
            loadData()
        }

        binding?.lltMainView?.setOnSafeClickListener {
            binding?.edtSearch?.hideKeyboard()
        }

        // The swipe spinner is turned off at once because loadData shows its own loading
        // indicator. Clearing the text also makes the TextWatcher queue a search with an empty
        // string after one second.
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            binding?.lltSwipeRefresh?.isRefreshing = false
            binding?.edtSearch?.setText("")
            loadData()
        }

        binding?.edtSearch?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Each edit cancels the search queued by the previous edit.
                searchRunnable?.let {
                    searchHandler.removeCallbacks(it)
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // The runnable captures this Editable and, when it runs, filters with its current
                // text and then sends the search-keyword tracking event.
                searchRunnable = Runnable {
                    refreshData(s.toString())

                    // Tracking Event Search Keyword
                    FenvalorManager.EventTracking(
                        "restaurant_search_keyword",
                        eventProperties = arrayListOf(
                            "user_phonenumber" to FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty(),
                            "tch_id_user" to FenvalorManager.profile?.id?.toString().toStringOrEmpty(),
                            "screen" to "Cua_hang",
                            "brand_name" to AppManager.branch,
                            "src_search_term" to s.toString(),
                        )
                    )
                }
                // Waits 1000 ms. Typing three letters quickly cancels the searches for the first
                // and second letter, so only the full three-letter text is searched, one second
                // after the last key.
                searchRunnable?.let {
                    searchHandler.postDelayed(it, 1000)
                }
            }
        })
    }

    /**
     * An empty searchText means the list is not filtered by name or address.
     */
    private fun refreshData(searchText: String = "") {
        val storeList = AppManager.storeList
        // sortBy reorders the shared AppManager.storeList in place; stores with a null distance
        // sort first.
        if ((storeList?.count() ?: 0) > 1){
            storeList?.sortBy {
                it.distance
            }
        }

        // Keeps stores whose serviceTypes contain USEATSTORE. A null serviceTypes excludes the
        // store, and a null storeList gives an empty list.
        var dataList = ArrayList(storeList?.filter {
            var contain = false
            it.serviceTypes?.forEach {type ->
                if (type == ShippingType.USEATSTORE){
                    contain = true
                }
            }

            contain
        } ?: arrayListOf())

        // Both the query and the store fields are lowercased and passed through unAccent. A store
        // matches if its name or its full address contains the query; `== true` treats a null
        // result as no match.
        if (searchText.isNotEmpty()){
            dataList = ArrayList(dataList.filter { store ->
                ConvertVNCharacter.unAccent(
                    store.name?.lowercase()
                ).contains(ConvertVNCharacter.unAccent(searchText.lowercase(Locale.ROOT))) == true ||
                        ConvertVNCharacter.unAccent(
                            store.fullAddress?.lowercase()
                        ).contains(ConvertVNCharacter.unAccent(searchText.lowercase(Locale.ROOT))) == true
            })
        }

        mAdapter.refreshData(dataList)

        // The empty-state view is shown whenever no store is left after filtering.
        if (dataList.isNullOrEmpty()){
            binding?.lltNoData?.lltMainView?.visibility = View.VISIBLE
        }else{
            binding?.lltNoData?.lltMainView?.visibility = View.GONE
        }
    }

    /**
     * The loading indicator stays up until a callback runs. On failure the current list is left as
     * it was. On success the list is refreshed without a search filter, whatever text is in the
     * box.
     */
    private fun loadData(){
        showLoading()
        UtilizeManager.getStoreList(
            onSuccess = {
                hideLoading()
                refreshData()
            },
            onFail = {
                hideLoading()
            },
        )
    }

    /**
     * Returns null, so this dialog reports no analytics screen name.
     */
    override fun getAnalyticScreenName(): String? {
        return null
    }
}
