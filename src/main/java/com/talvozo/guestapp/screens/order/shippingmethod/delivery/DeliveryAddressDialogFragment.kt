/*
 * A bottom sheet that searches delivery addresses as the user types. Each text change cancels the
 * pending search and schedules a new one on the main thread. search asks the order manager for
 * suggestions, watches the result for the view's lifetime, and turns each address into an
 * AddressViewData row. Picking a row dismisses the sheet and hands the address to onAddressPicked.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.delivery

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.databinding.ChooseStoreUseAtStoreDialogFragmentBinding
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

/**
 * The choice of a delivery address (in the store choice's search-and-list layout): the addresses
 * the server finds for the text typed (half a second after typing stops), listed by
 * RowAddDeliveryAddressListAdapter; a tap picks one.
 */
class DeliveryAddressDialogFragment : BaseAppBottomDialogFragment<ChooseStoreUseAtStoreDialogFragmentBinding>() {
    companion object {
        fun newInstance(onAddressPicked: (AddressSuggestion) -> Unit) =
            DeliveryAddressDialogFragment().also { it.onAddressPicked = onAddressPicked }
    }

    override var layoutId: Int = R.layout.choose_store_use_at_store_dialog_fragment
    override var marginToTop: Int = 0
    override fun getAnalyticScreenName(): String = "Order_DeliveryAddress-"

    private var onAddressPicked: (AddressSuggestion) -> Unit = {}
    private val mAdapter = RowAddDeliveryAddressListAdapter()
    /**
     * The handler is on the main looper, so the delayed search runs on the UI thread, where it
     * touches the views.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is nothing to wire up, so setup stops here.
        val b = binding ?: return
        b.edtSearch.hint = getString(R.string.AddressScreen_SearchHint)
        // The shared layout's no-data view and pull-to-refresh stay off on this screen.
        b.lltNoData.lltMainView.visibility = View.GONE
        b.lltSwipeRefresh.isEnabled = false
        b.imgBack.setOnSafeClickListener { dismiss() }
        b.rcvContent.layoutManager = LinearLayoutManager(requireContext())
        b.rcvContent.adapter = mAdapter
        b.edtSearch.doAfterTextChanged { text ->
            searchRunnable?.let { searchHandler.removeCallbacks(it) }
            searchRunnable = Runnable { search(text.toString().trim()) }.also { searchHandler.postDelayed(it, 500L) }
        }
    }

    override fun onDestroyView() {
        // Removes a pending search so it cannot run after the view is gone, when
        // viewLifecycleOwner would throw.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        searchRunnable = null
        super.onDestroyView()
    }

    private fun search(input: String) {
        // An empty query clears the list and sends no request.
        if (input.isEmpty()) return mAdapter.refreshDataList(arrayListOf())
        TCHApplication.instance.requireOrderManager().getAddressSuggestions(input).observe(viewLifecycleOwner, ObserverBaseResource(context, { response ->
            val rows = response.addresses.mapIndexed { index, address ->
                AddressViewData(
                    headerText = if (index == 0) getString(R.string.AddressScreen_SearchResult) else "",
                    addressSuggestion = address,
                    leftIcon = R.drawable.ic_location_address,
                    onClickSelect_Search = { picked ->
                        dismiss()
                        onAddressPicked(picked)
                    }
                )
            }
            // Only the first row carries the search-result header. A tap on any row dismisses the
            // sheet before onAddressPicked is called.
            mAdapter.refreshDataList(ArrayList(rows))
        }, onProcessing = this))
    }
}
