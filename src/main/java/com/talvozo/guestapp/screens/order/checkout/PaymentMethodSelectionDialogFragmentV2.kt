/*
 * Shows a bottom-sheet list of payment methods and reports the one the user taps to a
 * caller-supplied callback. The view model supplies two lists: every method, which fills the rows,
 * and the methods allowed for the shipping method, which decides which rows can be tapped. An
 * optional default payment is matched by its method string to preselect a row. Outside the
 * repayment flow, a tap moves the radio mark, fires the callback and closes the sheet. In the
 * repayment flow, a tap only fires the callback.
 */
package com.talvozo.guestapp.screens.order.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.PaymentMethodSelectionItemLayoutBinding
import com.talvozo.guestapp.databinding.PaymentSelectionDialogBinding
import com.talvozo.guestapp.screens.order.OrderViewModel
import com.talvozo.guestapp.screens.order.OrderViewModelFactory
import com.talvozo.guestapp.services.api.model.orders.Payment
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class PaymentMethodSelectionDialogFragmentV2 : BaseAppBottomDialogFragment<PaymentSelectionDialogBinding>() {

    /**
     * Matched only by its method string against the full list, so a Payment whose other fields
     * differ still preselects its row.
     */
    private var defaultPayment: Payment? = null
    /**
     * Defaults to a no-op, so the click handler can invoke it without a null check.
     */
    private var onPaymentSelect: (Payment) -> Unit = {}
    private var shippingMethod: String? = null

    /**
     * When true, a tap neither moves the selection nor dismisses the sheet.
     */
    private var isFlowRepayment: Boolean = false

    override var layoutId: Int = R.layout.payment_selection_dialog
    override var marginToTop: Int = -1

    /**
     * Methods allowed for the shipping method. Only rows whose method appears here get a working
     * click listener.
     */
    private var mAllowPaymentMethod = ArrayList<Payment>()
    /**
     * Backs every row. Adapter positions and currentSelectIndex are indexes into this list.
     */
    private var mAllPaymentMethods = ArrayList<Payment>()

    /**
     * Built lazily with this fragment as owner. Its first use is in onViewCreated, once the
     * fragment is attached.
     */
    private val mOrderViewModel: OrderViewModel by lazy {
        val factory = OrderViewModelFactory(this, null)
        ViewModelProvider(this, factory).get(OrderViewModel::class.java)
    }

    private val mAdapter: PaymentMethodSelectionAdapter by lazy {
        PaymentMethodSelectionAdapter()
    }

    companion object {
        /**
         * The arguments are kept in plain fields rather than in the fragment's arguments Bundle,
         * so a fragment re-created by the system starts with the field defaults.
         */
        fun newInstance(
            defaultPayment: Payment? = null,
            onPaymentSelect: ((Payment) -> Unit)? = {},
            isFlowRepayment: Boolean? = false,
            shippingMethod: String? = null
        ): PaymentMethodSelectionDialogFragmentV2 {
            return PaymentMethodSelectionDialogFragmentV2().apply {
                this.defaultPayment = defaultPayment
                // A null callback becomes a no-op, and a null flag becomes false.
                this.onPaymentSelect = onPaymentSelect ?: {}
                this.shippingMethod = shippingMethod
                this.isFlowRepayment = isFlowRepayment ?: false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists must be loaded before bindingView, because the adapter and the preselection
        // read them.
        mAllPaymentMethods = mOrderViewModel.getAllPaymentMethods()
        mAllowPaymentMethod = mOrderViewModel.getAvailablePayments(shippingMethod)

        initToolbar()
        bindingView()
    }

    private fun bindingView() {
        binding?.rvwContent?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.rvwContent?.adapter = mAdapter
        // The index passed here is the row position, which is also the index into
        // mAllPaymentMethods.
        mAdapter.onItemClickListener = { index, data ->
            sendTrackingFirebaseEvent(
                "PhuongThucThanhToan_CachThanhToan_Click",
                arrayListOf(Pair("PaymentMethod", data.method))
            )
            checkoutEventsChangeMethodPay(defaultPayment?.method, data.method)
            // In the repayment flow the dialog stays open and only reports the choice
            if (isFlowRepayment) {
                // The radio mark stays where it was. The caller decides what happens next.
                onPaymentSelect.invoke(data)
            } else {
                // Update selected payment method
                mAdapter.currentSelectIndex = index
                // Manual refresh data
                mAdapter.refreshData(mAllPaymentMethods)
                // Call callback
                onPaymentSelect.invoke(data)
                // Dismissing current dialog fragment
                dismiss()
            }
        }
        // Enable payment methods
        mAdapter.allowPaymentMethod = mAllowPaymentMethod

        defaultPayment?.let {
            // For example, if the default method matches the third entry, the index is 2 and that
            // row is checked. With no match, indexOfFirst gives -1 and no row is preselected.
            val index = mAllPaymentMethods.indexOfFirst { voucher1 ->
                it.method == voucher1.method
            }
            // Preselect the default payment method
            if (index >= 0) {
                mAdapter.currentSelectIndex = index
            }
        }

        // Runs after the allow list and the selected index are set, so the first bind already sees
        // both.
        mAdapter.refreshData(mAllPaymentMethods)
    }

    /**
     * Selects a row by method string from outside the dialog. A null or empty method, or one not
     * in the full list, returns early without dismissing. This path never invokes onPaymentSelect.
     */
    fun changeMethodPayment(method: String?) {
        if (method.isNullOrEmpty()) return
        // Finding payment with the selected method
        val itemSelected = mAllPaymentMethods.firstOrNull {
            it.method == method
        } ?: return
        // Update selected item index
        mAdapter.currentSelectIndex = mAllPaymentMethods.indexOf(itemSelected)
        // Refresh UI
        mAdapter.refreshData(mAllPaymentMethods)
        // Dismiss dialog
        dismiss()
    }

    // Function to init toolbar UI
    private fun initToolbar() {
        // Only the right-hand icon is shown, and it closes the sheet. The back arrow stays
        // invisible but still takes up its space.
        binding?.toolbar?.let { binding ->
            binding.toolbarLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_top_round_corner_rect)
            binding.txtTitleSubScreen.text = this.getString(R.string.PaymentScreen_Title)
            binding.imgBack.visibility = View.INVISIBLE
            binding.imgRightIcon.visibility = View.VISIBLE
            binding.imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
            binding.imgRightIcon.setOnClickListener { dismiss() }
        }
    }

    override fun getAnalyticScreenName(): String {
        return "Order_SelectPaymentMethod-"
    }

    // region Checkout events

    private fun checkoutEventsChangeMethodPay(oldPaymentMethod: String?, newPaymentMethod: String?) {}
    // endregion

    private class PaymentMethodSelectionAdapter : BaseBindingAppRecyclerViewAdapter<Payment, PaymentMethodSelectionItemLayoutBinding>() {

        override var itemLayoutId: Int = R.layout.payment_method_selection_item_layout
        var onItemClickListener: ((Int, Payment) -> Unit)? = null

        /**
         * Null means no row is checked. Otherwise it is a position in the data list.
         */
        var currentSelectIndex: Int? = null
        var allowPaymentMethod = ArrayList<Payment>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every row uses the same item layout, so viewType is not used.
            return ItemViewHolder(getInflateView(parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                holder.onBind(dataList[position])
            }
        }

        inner class ItemViewHolder(private val binding: PaymentMethodSelectionItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Holds the last Payment bound to this holder. It lets a rebind of an equal item
             * refresh only the radio button.
             */
            private var itemDataCurrent: Payment? = null

            fun onBind(itemData: Payment) {
                // Get current position
                val position = if (adapterPosition >= 0) adapterPosition else layoutPosition

                // Update selection UI
                binding.radioButton.isChecked = currentSelectIndex != null && currentSelectIndex == position

                // This early return skips images, texts, the divider and the click setup, which
                // are already in place for this item.
                if (itemDataCurrent == itemData) {
                    return
                }
                itemDataCurrent = itemData
                binding.lltViewBackground.visibility = View.VISIBLE
                if (!itemData.image.isNullOrEmpty()) {
                    // If the image URL fails to load, the placeholder is shown instead.
                    Glide.with(binding.imgItem.context)
                        .load(itemData.image)
                        .placeholder(R.drawable.banner_image_placeholder)
                        .error(R.drawable.banner_image_placeholder)
                        .into(binding.imgItem)
                } else {
                    // Loading the placeholder itself also clears any image left on a recycled
                    // view.
                    Glide.with(binding.imgItem.context)
                        .load(R.drawable.banner_image_placeholder)
                        .placeholder(R.drawable.banner_image_placeholder)
                        .error(R.drawable.banner_image_placeholder)
                        .into(binding.imgItem)
                }
                // Reset here on every full bind so that the suffix added for a disallowed row is
                // not appended twice.
                binding.tvwPaymentMethodName.text = itemData.text ?: ""

                if (itemData.desc.isNullOrEmpty()) {
                    binding.tvwPaymentMethodDescription.visibility = View.GONE
                } else {
                    binding.tvwPaymentMethodDescription.apply {
                        visibility = View.VISIBLE
                        text = itemData.desc
                    }
                }

                // Only the last row hides its divider. INVISIBLE keeps the row height the same as
                // the others.
                if (position == dataList.lastIndex) {
                    binding.dividerLine.visibility = View.INVISIBLE
                } else {
                    binding.dividerLine.visibility = View.VISIBLE
                }

                // Only allowed payment methods are clickable
                val allowedPaymentMethods = allowPaymentMethod.map { it.method }
                // The comparison uses method strings, so any two Payment objects with the same
                // method count as allowed.
                if (allowedPaymentMethods.contains(itemData.method)) {
                    binding.lltViewBackground.setOnSafeClickListener {
                        // The position captured at bind time is the one reported on a tap.
                        onItemClickListener?.invoke(position, itemData)
                    }
                    binding.lltViewBackground.alpha = 1f
                } else {
                    // An empty listener replaces any listener left over from a previous bind of
                    // this recycled view.
                    binding.lltViewBackground.setOnSafeClickListener { }
                    // A disallowed row is never shown as checked, even when currentSelectIndex
                    // points at it.
                    binding.radioButton.isChecked = false
                    binding.lltViewBackground.alpha = 0.6f
                    // Appends the localized suffix to the name set a few lines above during this
                    // bind.
                    binding.tvwPaymentMethodName.text = "${binding.tvwPaymentMethodName.text} ${binding.tvwPaymentMethodName.context.getString(R.string.PaymentScreen_DoNotApply)}"
                }
            }
        }
    }


}
