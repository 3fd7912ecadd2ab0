/*
 * Shows the orders of one history tab in a list, fetched from TrackingOrderViewModel by the server
 * state that the tab index maps to. The tab index comes from newInstance, is kept in the arguments
 * and is read back in onCreate, so a recreated fragment keeps its tab. initViews wires the adapter
 * and swipe-to-refresh. loadOrders then runs on the first view, on each pull, when the tab is
 * shown again and on triggerFragmentRefresh; each run observes a fresh LiveData and replaces every
 * row of the adapter. Tapping a row opens TrackingOrderDialogFragment, and the reorder button,
 * offered outside the processing tab, hands the order to mainActivity.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentOrderHistorySubfragmentBinding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.utility.ObserverBaseResource

/**
 * One tab of the order history (mTabIndex: processing, completed or cancelled): loads the user's
 * orders in that state each time the tab shows or is pulled, and opens an order's tracking.
 */
class OrderHistorySubFragment : BaseFragment<TrackingOrderViewModel>() {
    override val viewModelClass = TrackingOrderViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = null

    override fun layoutResId(): Int = R.layout.fragment_order_history_subfragment

    /** The tab's position in OrderHistoryDialogFragment; also part of the fragment's tag. */
    var mTabIndex: Int = OrderHistoryDialogFragment.PROCESSING_TAB_POSITION

    private var binding: FragmentOrderHistorySubfragmentBinding? = null
    private var adapter: OrderHistoryAdapter? = null

    /** The order state the server is asked for. */
    private val state: String
        get() = when (mTabIndex) {
            OrderHistoryDialogFragment.COMPLETED_TAB_POSITION -> STATE_DONE
            OrderHistoryDialogFragment.CANCELED_TAB_POSITION -> STATE_CANCEL
            else -> STATE_PROCESSING
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument wins over the field, so a fragment the system recreated with a default
        // field still shows its own tab; with no arguments the current value stays.
        mTabIndex = arguments?.getInt(TAB_INDEX) ?: mTabIndex
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentOrderHistorySubfragmentBinding.bind(view)
        // Reorder is hidden only on the processing tab: the processing tab gives isReorderShown
        // false, and the other two give true.
        adapter = OrderHistoryAdapter(isReorderShown = mTabIndex != OrderHistoryDialogFragment.PROCESSING_TAB_POSITION).apply {
            // The sheet is shown through the activity's fragment manager, not this fragment's,
            // with FROM_ORDER_HISTORY marking the screen that opened it.
            onItemClickListener = { order ->
                TrackingOrderDialogFragment.newInstance(order.ref, FROM_ORDER_HISTORY)
                    .show(requireActivity().supportFragmentManager, TrackingOrderDialogFragment::class.java.simpleName)
            }
            onReorderClickListener = { order ->
                mainActivity?.runFlowReorder(order.ref, order.orderType)
            }
        }
        binding?.rvOrderHistory?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvOrderHistory?.adapter = adapter
        // The pull and the first load both go through loadOrders, so both ask for the tab's
        // current state.
        addSwipeToRefreshLayout { loadOrders() }
        loadOrders()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible reloads; hiding the tab starts no request.
        if (!hidden) loadOrders()
    }

    /** Data changed elsewhere (a cancel): the list is asked for again. */
    override fun triggerFragmentRefresh(data: Any?) {
        loadOrders()
    }

    private fun loadOrders() {
        // Each call observes a new LiveData bound to viewLifecycleOwner. On success the histories
        // are copied into a new ArrayList for the adapter, and the empty text shows exactly when
        // the server returns no histories.
        viewModel.getOrdersHistoryState(state).observe(viewLifecycleOwner, ObserverBaseResource(
            context,
            onSuccess = { response ->
                adapter?.refreshData(ArrayList(response.histories))
                binding?.txtEmptyOrder?.visibility = if (response.histories.isEmpty()) View.VISIBLE else View.GONE
            },
            isShowLoading = false,
            onProcessing = this
        ))
    }

    companion object {
        private const val TAB_INDEX = "tab_index"
        const val STATE_PROCESSING = "processing"
        const val STATE_DONE = "done"
        const val STATE_CANCEL = "cancel"
        const val FROM_ORDER_HISTORY = "OrderHistory"

        /**
         * Both the field and the argument are set, the field for this instance and the argument
         * for a recreated one.
         */
        fun newInstance(tabIndex: Int): OrderHistorySubFragment = OrderHistorySubFragment().apply {
            mTabIndex = tabIndex
            arguments = Bundle().apply { putInt(TAB_INDEX, tabIndex) }
        }
    }
}
