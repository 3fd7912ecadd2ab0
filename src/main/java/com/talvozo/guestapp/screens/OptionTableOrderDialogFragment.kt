/*
 * Shows an order's table-service options as a checklist in a bottom sheet and hands back the
 * edited choices. newInstance stores the order and a confirm callback in fields, and onViewCreated
 * builds the toolbar and list. It then copies the order's options through a Gson round trip and
 * binds that copy to the adapter. Each checkbox tap writes the item's active flag into the copy
 * and rebinds the list, and Confirm passes the copy to the callback before dismissing.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvozo.guestapp.R
import com.talvozo.guestapp.services.api.model.orders.OptionTableOrderDTO
import com.talvozo.guestapp.services.api.model.orders.Order
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BounceEdgeEffectFactory
import com.talvozo.guestapp.databinding.OptionTableOrderLayoutBinding

import java.util.ArrayList

class OptionTableOrderDialogFragment : BaseAppBottomDialogFragment<OptionTableOrderLayoutBinding>() {
    private var onConfirmClickListener: ((data: ArrayList<OptionTableOrderDTO>) -> Unit)? = null

    private var order: Order? = null

    override var layoutId: Int = R.layout.option_table_order_layout

    override var marginToTop: Int = -1

    companion object {
        /**
         * The adapter compares each item's id with this value to decide which row gets the
         * bean-price check and the tooltip.
         */
        const val TABLE_SERVICE_BEAN_ID = "0"
        fun newInstance(
            order: Order? = null,
            onConfirmClickListener: ((data: ArrayList<OptionTableOrderDTO>) -> Unit)? = null
        ): OptionTableOrderDialogFragment {
            val fragment = OptionTableOrderDialogFragment()
            fragment.order = order
            fragment.onConfirmClickListener = onConfirmClickListener
            return fragment
        }
    }

    private val mAdapter: OptionTableOrderAdapter by lazy { OptionTableOrderAdapter() }

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read in
     * onViewCreated.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        binding?.rvwContent?.layoutManager = layoutManager
        binding?.rvwContent?.adapter = mAdapter
        binding?.rvwContent?.edgeEffectFactory = BounceEdgeEffectFactory(RecyclerView.VERTICAL)

        // Deep copy so that edits do not touch the order's own options until confirmed
        val mOptionTableOrderList = Gson().fromJson<ArrayList<OptionTableOrderDTO>>(
            Gson().toJson(order?.optionTableOrder),
            object : TypeToken<ArrayList<OptionTableOrderDTO>>() {}.type
        ) ?: ArrayList()

        // The adapter passes back the item it toggled, and the copy is matched by id. With
        // duplicate ids, only the first match gets the new flag.
        mAdapter.onItemClickListener = { itemData ->
            mOptionTableOrderList.find { it.id == itemData.id }?.active = itemData.active
            mAdapter.refreshData(mOptionTableOrderList)
        }

        mAdapter.refreshData(mOptionTableOrderList)

        // If the order has no options or is null, the copy is empty, so the button gets neither
        // these colors nor a click handler.
        if (mOptionTableOrderList.isNotEmpty()){
            binding?.btnConfirm?.isEnabled = true
            binding?.btnConfirm?.setColors(requireContext().getColor(R.color.colorC5671B))
            binding?.btnConfirm?.setTextColor(requireActivity().getColor(R.color.colorWhite))

            binding?.btnConfirm?.let {
                it.setOnSafeClickListener {
                    // The callback gets the edited copy; the order's own option list is left
                    // unchanged.
                    onConfirmClickListener?.invoke(mOptionTableOrderList)
                    dismiss()
                }
            }
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.apply {
            toolbarLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_top_round_corner_rect
            )
            imgRightIcon.visibility = View.VISIBLE
            imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
            // Closing from this icon never calls the confirm callback, so any toggles are
            // discarded.
            imgRightIcon.setOnClickListener {
                dismiss()
            }
            imgBack.visibility = View.INVISIBLE
            txtTitleSubScreen.text = getString(R.string.CheckoutScreen_ApplyMethodServiceHeader)
        }
    }

    override fun getAnalyticScreenName(): String? {
        return null
    }
}
