/*
 * Shows a full-screen dialog of the order history with three tabs (processing, completed,
 * canceled), each backed by its own OrderHistorySubFragment in the child fragment manager. Each
 * sub-fragment is tagged with the class simple name plus its tab index, so one that the manager
 * restored can be found and reused instead of created again. initViews binds the layout, marks the
 * processing header as selected and resolves the three sub-fragments. It then shows the processing
 * tab and wires the tab headers, in that order, because both steps read the lateinit fields. Each
 * later header click hides the fragment in mTabActiveFragment and shows or adds the chosen one.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Bundle
import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentOrderHistoryDialogBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

class OrderHistoryDialogFragment : BaseFullScreenDialogFragment() {
    /**
     * Null until initViews binds the inflated view, so every access goes through safe calls.
     */
    private var binding: FragmentOrderHistoryDialogBinding? = null
    override fun getAnalyticScreenName(): String {
        return "Order_History_List-"
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentOrderHistoryDialogBinding.bind(view)
        initToolbar()
        binding?.txtOrderProcessing?.selectHeader()
        binding?.txtOrderCompleted?.deselectHeader()
        binding?.txtOrderCanceled?.deselectHeader()
        // These three lookups must run before initFragments and initTabLayout, which read the
        // lateinit fields they set.
        mOrderHistoryProcessingFragment = findSubFragment(PROCESSING_TAB_POSITION)
        mOrderHistoryCompletedFragment = findSubFragment(COMPLETED_TAB_POSITION)
        mOrderHistoryCanceledFragment = findSubFragment(CANCELED_TAB_POSITION)
        initFragments()
        initTabLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_order_history_dialog
    }

    /**
     * Reuses a restored fragment only when its tag matches, for example "OrderHistorySubFragment1"
     * for index 1; otherwise it creates a new instance.
     */
    private fun findSubFragment(tabIndex: Int): OrderHistorySubFragment =
        childFragmentManager.findFragmentByTag(OrderHistorySubFragment::class.java.simpleName + tabIndex)
            as? OrderHistorySubFragment ?: OrderHistorySubFragment.newInstance(tabIndex)

    private fun initToolbar() {
        binding?.toolbar?.txtTitleSubScreen?.text =
            getString(R.string.OrderRecentScreen_RecentOrder)
        binding?.toolbar?.imgBack?.setOnSafeClickListener {
            dismiss()
        }

    }

    private fun initTabLayout() {
        binding?.apply {
            txtOrderProcessing.setOnClickListener {
                // Clicking the tab that is already selected returns early, so no transaction hides
                // and shows the same fragment.
                if (txtOrderProcessing.isHeaderSelected) return@setOnClickListener
                txtOrderProcessing.selectHeader()
                txtOrderCompleted.deselectHeader()
                txtOrderCanceled.deselectHeader()
                changeActiveFragment(mOrderHistoryProcessingFragment)
            }
            txtOrderCompleted.setOnClickListener {
                if (txtOrderCompleted.isHeaderSelected) return@setOnClickListener
                txtOrderProcessing.deselectHeader()
                txtOrderCompleted.selectHeader()
                txtOrderCanceled.deselectHeader()
                changeActiveFragment(mOrderHistoryCompletedFragment)
            }
            txtOrderCanceled.setOnClickListener {
                if (txtOrderCanceled.isHeaderSelected) return@setOnClickListener
                txtOrderProcessing.deselectHeader()
                txtOrderCompleted.deselectHeader()
                txtOrderCanceled.selectHeader()
                changeActiveFragment(mOrderHistoryCanceledFragment)
            }
        }
    }

    /**
     * Assigned only in initViews; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOrderHistoryProcessingFragment: OrderHistorySubFragment
    private lateinit var mOrderHistoryCompletedFragment: OrderHistorySubFragment
    private lateinit var mOrderHistoryCanceledFragment: OrderHistorySubFragment
    /**
     * The tab fragment currently shown; changeActiveFragment hides it before showing the next one.
     */
    private lateinit var mTabActiveFragment: OrderHistorySubFragment

    private fun initFragments() {
        mTabActiveFragment = mOrderHistoryProcessingFragment
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction()
            .disallowAddToBackStack()
        // A processing fragment that is already added, for example after the manager restored
        // state, is shown again and any restored siblings are hidden. This keeps it in step with
        // the processing header, which initViews always selects.
        if (mOrderHistoryProcessingFragment.isAdded) {
            val transaction = fragmentManager.beginTransaction().show(mOrderHistoryProcessingFragment)
            if (mOrderHistoryCompletedFragment.isAdded) transaction.hide(mOrderHistoryCompletedFragment)
            if (mOrderHistoryCanceledFragment.isAdded) transaction.hide(mOrderHistoryCanceledFragment)
            transaction.commit()
            return
        }
        try {
            binding?.let {
                fragmentManager.beginTransaction()
                    .add(
                        it.fragmentSubContainer.id,
                        mOrderHistoryProcessingFragment,
                        OrderHistorySubFragment::class.java.simpleName + mOrderHistoryProcessingFragment.mTabIndex
                    )
                    .commit()
            }
        } catch (e: Exception) {
            // Retry without the state check if the normal commit was rejected
            binding?.let {
                fragmentManager.beginTransaction()
                    .add(
                        it.fragmentSubContainer.id,
                        mOrderHistoryProcessingFragment,
                        OrderHistorySubFragment::class.java.simpleName + mOrderHistoryProcessingFragment.mTabIndex
                    )
                    .commitAllowingStateLoss()

            }
        }

    }

    /**
     * The first visit to a tab adds its fragment to the container while hiding the current one.
     * Later visits find it by tag and only toggle visibility. For example, clicking Completed
     * twice with Processing in between adds it once, then hides and shows it.
     */
    private fun changeActiveFragment(fragment: OrderHistorySubFragment) {
        val fragmentManager = childFragmentManager
        val isExistingFragment =
            fragmentManager.findFragmentByTag(fragment::class.java.simpleName + fragment.mTabIndex)?.isAdded ?: false
        if (!isExistingFragment) {
            binding?.let {
                fragmentManager.beginTransaction()
                    .hide(mTabActiveFragment)
                    .add(
                        it.fragmentSubContainer.id,
                        fragment,
                        fragment::class.java.simpleName + fragment.mTabIndex
                    )
                    .commit()
            }
        } else {
            fragmentManager.beginTransaction()
                .hide(mTabActiveFragment)
                .show(fragment)
                .commit()
        }
        // Updated even when binding is null and no transaction ran.
        mTabActiveFragment = fragment
    }

    /**
     * Tab indices; they become the suffix of each sub-fragment's tag (0, 1, 2).
     */
    companion object {
        const val PROCESSING_TAB_POSITION = 0
        const val COMPLETED_TAB_POSITION = 1
        const val CANCELED_TAB_POSITION = 2
    }


}
