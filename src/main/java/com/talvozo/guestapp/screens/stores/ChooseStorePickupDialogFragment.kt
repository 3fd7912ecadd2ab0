/*
 * Shows a bottom-sheet list of stores that offer pickup, lets the user narrow it by typing, and
 * passes the tapped store back through a callback. Stores come from the shared
 * AppManager.storeList, which is fetched through UtilizeManager only when it is empty. refreshData
 * sorts that list by distance, keeps the pickup stores, applies an accent-insensitive text filter,
 * feeds the adapter and toggles the empty-state view. Typing is debounced on a main-thread
 * handler, so only the last keystroke within a second runs the filter and sends a tracking event.
 */
package com.talvozo.guestapp.screens.stores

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
import com.talvozo.guestapp.utility.formatDistanceToString
import com.talvozo.guestapp.utility.getBranchNameByBranch
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.hideKeyboard

class ChooseStorePickupDialogFragment : BaseAppBottomDialogFragment<ChooseStoreUseAtStoreDialogFragmentBinding>() {

    companion object {
        /**
         * Both callbacks are optional: with onPickStoreDone null, tapping a row does nothing, and
         * with dismissFunction null the back button does nothing, because the fragment never
         * dismisses itself.
         */
        fun newInstance(
            onPickStoreDone: ((Store) -> Unit)?,
            dismissFunction: (() -> Unit)? = null
        ): ChooseStorePickupDialogFragment {
            return ChooseStorePickupDialogFragment().also {
                it.onPickStoreDone = onPickStoreDone
                it.dismissFunction = dismissFunction
            }
        }
    }

    private var onPickStoreDone: ((Store) -> Unit)? = null
    private var dismissFunction: (() -> Unit)? = null
    /**
     * Holds the search that is waiting to run, so that the next text change can cancel it before
     * it fires.
     */
    private var searchRunnable: Runnable? = null
    override var layoutId: Int = R.layout.choose_store_use_at_store_dialog_fragment
    override var marginToTop: Int = 0
    override fun getAnalyticScreenName(): String? = null

    private val mAdapter: StoreListAdapter by lazy { StoreListAdapter() }
    private val mLayoutManager: LinearLayoutManager by lazy {
        val mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mLayoutManager
    }
    /**
     * Bound to the main looper, so the delayed search runs on the UI thread and can update the
     * adapter and views directly.
     */
    private val searchHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgBack?.setOnSafeClickListener {
            dismissFunction?.invoke()
        }

        // The empty-state view starts hidden; refreshData shows it only when the filtered list
        // comes out empty.
        binding?.lltNoData?.lltMainView?.visibility = View.GONE
        binding?.lltNoData?.txtEmptyMessage?.text =
            requireContext().getString(R.string.StoreSelectionScreen_EmptyScreenTitle)
        binding?.rcvContent?.adapter = mAdapter
        binding?.rcvContent?.layoutManager = mLayoutManager
        // Only the start of a drag hides the keyboard; the settling and idle states are ignored.
        binding?.rcvContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding?.edtSearch?.hideKeyboard()
                }
            }
        })

        // The adapter passes a nullable Store; a null one is dropped, so the callback only ever
        // gets a real store. Picking a store does not close the dialog here.
        mAdapter.onItemClickListener = {
            it?.let { it1 -> onPickStoreDone?.invoke(it1) }
        }

        // A cached list is shown without a network call; a fetch happens only when the list is
        // null or empty.
        if (AppManager.storeList.isNullOrEmpty()) {
            loadData()
        } else {
            refreshData()
        }

        binding?.lltMainView?.setOnSafeClickListener {
            binding?.edtSearch?.hideKeyboard()
        }

        // The spinner is stopped at once because loadData shows its own loading view. Clearing the
        // text also fires the TextWatcher, which queues a debounced refreshData("") one second
        // later, in addition to the one loadData runs on success.
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            binding?.lltSwipeRefresh?.isRefreshing = false
            binding?.edtSearch?.setText("")
            loadData()
        }

        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change cancels the pending search. Typing "abc" quickly therefore leaves
                // only the runnable posted after "c".
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
            }

            // Debounced: the search and its tracking event run one second after typing stops.
            override fun afterTextChanged(s: Editable?) {
                // The runnable captures the live Editable, so it reads the field's text at the
                // moment it runs, not when it was posted.
                searchRunnable = Runnable {
                    refreshData(s.toString())
                    FenvalorManager.EventTracking(
                        "restaurant_search_keyword",
                        eventProperties = arrayListOf(
                            Pair(
                                "user_phonenumber", FenvalorManager.profile?.phone?.phoneNumber?.toString().toStringOrEmpty()
                            ),
                            Pair(
                                "tch_id_user", FenvalorManager.profile?.id?.toString().toStringOrEmpty()
                            ),
                            Pair(
                                "screen", "Cua_hang"
                            ),
                            Pair(
                                "brand_name", AppManager.branch
                            ),
                            Pair(
                                "src_search_term", s.toString()
                            ),
                        )
                    )
                }
                searchRunnable?.let {
                    searchHandler.postDelayed(
                        it,
                        1000L
                    )
                }
            }
        })
    }

    /**
     * An empty searchText skips the text filter and shows every pickup store.
     */
    private fun refreshData(
        searchText: String = ""
    ) {
        var storeListTmp = AppManager.storeList
        if ((storeListTmp?.size ?: 0) > 1) {
            // storeListTmp is the same object as AppManager.storeList, so this sorts the shared
            // list in place. Stores with a null distance sort before all others.
            storeListTmp?.sortBy { it.distance }
        }
        var tmp: ArrayList<Store> = arrayListOf()
        // Keeps only stores whose serviceTypes contain PICKUP. A null serviceTypes, or a null
        // store list, adds nothing.
        tmp.addAll(storeListTmp?.filter { it.serviceTypes?.contains(ShippingType.PICKUP) == true } ?: arrayListOf())
        if (searchText.isNotEmpty()) {
            // The query and each field are lowercased and then unaccented, so a store matches when
            // its name or its full address contains the query as a substring, ignoring accents and
            // case.
            var unAccentTextSearch = ConvertVNCharacter.unAccent(searchText.lowercase())
            val newStoreList: ArrayList<Store> = arrayListOf()
            newStoreList.addAll(tmp.filter {
                ConvertVNCharacter.unAccent(it.name?.lowercase())
                    .contains(unAccentTextSearch) || ConvertVNCharacter.unAccent(it.fullAddress?.lowercase())
                    .contains(unAccentTextSearch)
            })
            tmp = newStoreList
        }
        mAdapter.refreshData(
            tmp
        )
        // The empty-state view covers both cases: no pickup stores at all, and no match for the
        // search text.
        if (tmp.isEmpty()) {
            binding?.lltNoData?.lltMainView?.visibility = View.VISIBLE
        } else {
            binding?.lltNoData?.lltMainView?.visibility = View.GONE
        }
    }

    /**
     * On success the list is rebuilt with no search text. On failure the loading view is hidden
     * and the current list stays as it was.
     */
    private fun loadData() {
        showLoading()
        UtilizeManager.getStoreList({
            hideLoading()
            refreshData()
        }, {
            hideLoading()
        })
    }

    inner class StoreListAdapter :
        BaseBindingAppRecyclerViewAdapter<Store, ItemRowStoreBinding>() {

        var onItemClickListener: ((Store?) -> Unit)? = null
        override var itemLayoutId: Int = R.layout.item_row_store

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(getInflateView(parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> holder.onBind(dataList[position])
            }
        }

        inner class ItemViewHolder(private var itemViewBinding: ItemRowStoreBinding) :
            RecyclerView.ViewHolder(itemViewBinding.root) {
            private var itemDataCurrent: Store? = null

            fun onBind(itemData: Store) {
                // Binding a store equal to the one already shown skips all work, while a recycled
                // holder given a different store rebinds fully.
                if (itemDataCurrent == itemData) return
                itemDataCurrent = itemData
                itemViewBinding.headerLayout.visibility = View.GONE
                itemViewBinding.imgCategory.visibility = View.GONE
                // Resets the row to full width with wrapping height each time it binds.
                itemViewBinding.lltMainView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // The logo text depends only on the current branch, so every row shows the same
                // one.
                itemViewBinding.txtLogo.text = getBranchNameByBranch(AppManager.branch)
                itemViewBinding.txtAddressStore.text = itemData.name.toStringOrEmpty()
                // The distance is divided by 1000 before it is formatted. A null distance shows
                // the undefined-distance string instead.
                itemViewBinding.txtDistance.text = itemData.distance?.let {
                    itemViewBinding.txtDistance.context.getString(
                        R.string.StoreScreen_Distance, formatDistanceToString(it / 1000)
                    )
                } ?: run {
                    itemViewBinding.txtDistance.context.getString(
                        R.string.StoreScreen_DistanceUndefined
                    )
                }
                itemData.images.let {
                    // Only the first image is loaded, at 200 px and skipping the memory cache; an
                    // empty images list shows the placeholder image.
                    Glide.with(itemViewBinding.imgStore).load(it.firstOrNull())
                        .error(R.drawable.ic_placeholder_store)
                        .placeholder(R.drawable.ic_placeholder_store).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(200).centerCrop()
                        .into(itemViewBinding.imgStore)
                }
                // The favourite icon is always hidden in this list.
                itemViewBinding.imgFavouriteStore.visibility = View.GONE
                // The click hands back the store bound at this time, which goes to
                // onItemClickListener and then on to onPickStoreDone.
                itemViewBinding.lltMainView.setOnSafeClickListener {
                    onItemClickListener?.invoke(itemData)
                }
            }
        }
    }
}
