/*
 * Shows the member's bean history as a paged list inside a full-screen dialog, loading page 1 when
 * the views are set up. More pages come from a scroll listener, and swipe-to-refresh starts again
 * from page 1. Every request goes to the one observer, which appends the page to the view model's
 * list, advances mPage and stops paging once a page comes back empty. The adapter holds that same
 * list instance and is redrawn after each append, while isLoading keeps requests from overlapping.
 */
package com.talvozo.guestapp.screens.rewards.beanhistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRecentOrdersBinding
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModelFactory
import com.talvozo.guestapp.services.api.model.membership.GetBeanHistoryResponse
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager

class BeanHistoryDialogFragment : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {

    private val rewardViewModel by lazy {
        ViewModelProvider(
            this,
            RewardsViewModelFactory(this, null)
        ).get(RewardsViewModel::class.java)
    }

    private  val mAdapter by lazy {
        BeanHistoryListAdapter()
    }

    override fun layoutResId(): Int = R.layout.fragment_recent_orders

    /**
     * Set true before each request and cleared in both the success and error callbacks, so
     * scrolling cannot start a second request while one is pending.
     */
    private var isLoading: Boolean = false

    /**
     * Page size sent with every request.
     */
    private val mLimit = 10

    private var binding: FragmentRecentOrdersBinding? = null

    override fun getAnalyticScreenName(): String {
        return "History_Bean-LichSuBean"
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        setupViews(view)
        initBeanHistory()
    }

    private fun setupViews(view: View) {

        binding = FragmentRecentOrdersBinding.bind(view)

        val toolbarBinding = binding?.toolbar
        toolbarBinding?.txtTitleSubScreen?.apply {
            text = getString(R.string.MembershipBeanHistoryScreen_HeaderTitle)
        }

        toolbarBinding?.imgBack?.setOnClickListener {
            dismiss()
        }

        binding?.rvwContent?.apply {
            adapter = mAdapter
        }

        val layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding?.rvwContent?.apply {
            this.layoutManager = layoutManager
        }

        binding?.rvwContent?.apply {
            edgeEffectFactory = BounceEdgeEffectFactory(1, Pair(0.1f, 0.1f), Pair(0.1f, 0.4f))
        }

        setupListFactory()

        binding?.rvwContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Check if we are at the bottom of the list and not already loading
                if (!isLoading && isLoadMorable && layoutManager.findLastVisibleItemPosition() == rewardViewModel.beanHistoryList.lastIndex) {
                    // Example: with 10 entries loaded, lastIndex is 9, so the next page is
                    // requested once position 9 is the last visible row.
                    isLoading = true
                    rewardViewModel.getBeanHistory(mPage, mLimit).observe(
                        this@BeanHistoryDialogFragment,
                        mObserveOrdersHistory
                    )
                }
            }
        })
    }

    private fun setupListFactory(){
        // Clears entries a reused view model may still hold, then hands the adapter the same list
        // reference that later addAll calls fill.
        rewardViewModel.beanHistoryList.clear()
        mAdapter.refreshDataList(rewardViewModel.beanHistoryList)
    }

    private fun initBeanHistory() {

        addSwipeToRefreshLayout {
            // Refresh resets all paging state; isLoadMorable goes back to true because an earlier
            // empty page may have switched paging off.
            rewardViewModel.beanHistoryList.clear()
            mPage = 1
            isLoadMorable = true
            isLoading = true

            rewardViewModel.getBeanHistory(mPage, mLimit).observe(
                this,
                mObserveOrdersHistory
            )
        }

        // The first load uses mPage as initialised, which is 1.
        isLoading = true

        rewardViewModel.getBeanHistory(mPage, mLimit).observe(
            this,
            mObserveOrdersHistory
        )
    }

    /**
     * Lazy, so the initial load, the scroll listener and the refresh all share one observer
     * instance.
     */
    private val mObserveOrdersHistory by lazy {
        ObserverBaseResource<GetBeanHistoryResponse>(
            context = context,
            onSuccess = {
                isLoading = false

                if (it.histories.isEmpty()) {
                    // An empty page marks the end of the data; mPage is left unchanged and the
                    // scroll listener stops requesting.
                    isLoadMorable = false
                }
                else {
                    // The page advances only after a non-empty page, for example page 1 returning
                    // 10 entries leaves mPage at 2 and the list at size 10.
                    mPage = mPage.inc()
                    rewardViewModel.beanHistoryList.addAll(it.histories)
                    mAdapter.refreshDataList(rewardViewModel.beanHistoryList)
                }
            },
            onError = {
                isLoading = false
            },
            onProcessing = this
        )
    }

    /**
     * Called through ObserverBaseResource.OnProcessing to show the activity-wide loading view
     * while a request runs.
     */
    override fun onShowLoading() {
        mainActivity?.showLoadingView()
    }

    override fun onHideLoading() {
        mainActivity?.hideLoadingView()
    }

    private var mPage = 1
    private var isLoadMorable = true
}
