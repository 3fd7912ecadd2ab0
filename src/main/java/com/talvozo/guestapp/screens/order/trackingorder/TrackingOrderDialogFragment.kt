/*
 * Loads one order's tracking by the ref in its arguments and draws it: the status part through
 * TrackingOrderStatusView, the info card, one text line per order line, the total, the cancel
 * reason and the cancel button. Every load or refresh ends in updateData, which first stores the
 * response in orderTracking. The rating and cancel actions both read that field, so before a load
 * succeeds the cancel button does nothing and a rating opens with null data. Cancelling opens
 * CancelOrderDialogFragmentV2 with the response's reasons, and this sheet closes once that dialog
 * fires its callback. The loading callbacks are empty, so the sheet shows no loading state of its
 * own.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentTrackingOrderBinding
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderDetailDialogFragment
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.formatHtmlCompact

/**
 * The tracking sheet of the order orderRef (from: the screen that opened it): its status and
 * steps, where and how it is served, its lines and total. While the server allows it, the order
 * can be cancelled (CancelOrderDialogFragmentV2); a done order not yet rated can be rated. The
 * cancelled order comes back through triggerDialogRefresh.
 */
class TrackingOrderDialogFragment : BaseBottomSheetDialogFragment(), ObserverBaseResource.OnProcessing {
    override fun layoutResId(): Int = R.layout.fragment_tracking_order

    override val analyticScreenName: String? = "Order_Tracking-"

    private var binding: FragmentTrackingOrderBinding? = null

    /**
     * Scoped to this sheet, so each opened sheet has its own view model.
     */
    private val viewModel: TrackingOrderViewModel by lazy {
        ViewModelProvider(this)[TrackingOrderViewModel::class.java]
    }

    /** The order as last shown. */
    var orderTracking: GetOrderTrackingResponse? = null
        /**
         * Written only by updateData.
         */
        private set

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentTrackingOrderBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.OrderTrackingScreen_Title)
        // INVISIBLE, unlike GONE, keeps the back icon's space in the toolbar while hiding it; the
        // right icon takes over as the close button.
        binding?.toolbar?.imgBack?.visibility = View.INVISIBLE
        binding?.toolbar?.imgRightIcon?.visibility = View.VISIBLE
        binding?.toolbar?.imgRightIcon?.setImageResource(R.drawable.ic_close_bottom_sheet)
        binding?.toolbar?.imgRightIcon?.setOnSafeClickListener { dismiss() }
        binding?.orderInfo?.root?.setPadding(DPtoPX(16f), DPtoPX(8f), DPtoPX(16f), DPtoPX(8f))
        // The star number tapped in the status view opens the rating sheet with the ref and
        // shipping type of the last shown order.
        binding?.trackingStatusView?.onRatingListener = { star ->
            RatingOrderDetailDialogFragment.newInstance(
                ratingRef = orderTracking?.ref,
                orderType = orderTracking?.shippingType,
                star = star
            ).show(requireActivity().supportFragmentManager, null)
        }
        binding?.btnCancelOrder?.setOnSafeClickListener { showCancelOrder() }
        loadTracking()
    }

    private fun loadTracking() {
        // The ref is the one newInstance put in the arguments and may be null if the caller passed
        // null.
        viewModel.getOrderTracking(arguments?.getString(ORDER_REF)).observe(viewLifecycleOwner, ObserverBaseResource(
            context,
            onSuccess = { updateData(it) },
            isShowLoading = false,
            onProcessing = this
        ))
    }

    /** The cancelled order (from NotificationCenterManager's cancelOrder), or a reload otherwise. */
    override fun triggerDialogRefresh(data: Any?) {
        // A response for the shown order is drawn at once without a request; any other data, null
        // or another order's response included, triggers a full reload.
        if (data is GetOrderTrackingResponse && data.ref == orderTracking?.ref) updateData(data) else loadTracking()
    }

    private fun showCancelOrder() {
        // With no order loaded yet, the button does nothing.
        val response = orderTracking ?: return
        CancelOrderDialogFragmentV2.newInstance(response.cancelReasons, response).apply {
            // When the cancel dialog reports that it is done, this sheet closes with
            // dismissAllowingStateLoss, which also works after the state has been saved.
            mOnCallbackLiveDataTrigger = object : BaseAppBottomDialogFragment.OnCallbackLiveDataTrigger {
                override fun onTrigger() {
                    dismissAllowingStateLoss()
                }
            }
        }.show(requireActivity().supportFragmentManager, CancelOrderDialogFragmentV2::class.java.simpleName)
    }

    private fun updateData(response: GetOrderTrackingResponse) {
        orderTracking = response
        // The field is set before this check, so a response that arrives after the view is gone is
        // still kept for the actions.
        val binding = binding ?: return
        binding.trackingStatusView.updateData(response)
        with(binding.orderInfo) {
            txtOrderInfoHeader.text = getString(R.string.OrderTrackingScreen_OrderInfo)
            txtPaymentRefTitle.text = getString(R.string.OrderTrackingScreen_OrderRef)
            txtRef.text = response.ref
            txtReceiverNameTitle.text = getString(R.string.OrderTrackingScreen_Store)
            txtReceiverName.text = response.storeName
            // response.time is in seconds; for example, a time in seconds is shown as
            // day/month/year, hour:minute in the device's zone.
            txtDateDelivery.text = convertSecondToTimeFormat(response.time, "dd/MM/yyyy, HH:mm")
            // Only delivery orders label the address as the destination; every other shipping type
            // labels it as a plain address.
            txtDeliverToTitle.text = getString(
                if (response.shippingType == ShippingType.DELI) R.string.OrderTrackingScreen_DeliverTo
                else R.string.OrderTrackingScreen_Address
            )
            txtDeliverTo.text = response.address
            // The queue title and value share one visibility, so both are hidden when there is no
            // queue number.
            txtQueueTitle.visibility = if (response.puQueue == null) View.GONE else View.VISIBLE
            txtQueueName.visibility = txtQueueTitle.visibility
            txtQueueTitle.text = getString(R.string.OrderTrackingScreen_Queue)
            txtQueueName.text = response.puQueue?.toString()
            txtPaymentStatusTitle.text = getString(R.string.OrderTrackingScreen_Payment)
            txtPaymentStatus.text = response.paymentStatus
        }
        // Cleared first because updateData can run several times on the same view; without this,
        // the lines would repeat.
        binding.layoutOrderLines.removeAllViews()
        response.orderlines.forEach { line ->
            binding.layoutOrderLines.addView(TextView(requireContext()).apply {
                // For example, quantity 2, name "Latte" and price "50,000" give "2 x Latte
                // 50,000"; a null name or price becomes empty.
                text = "${line.quantity} x ${line.name.orEmpty()}   ${line.priceStr.orEmpty()}"
                setPadding(0, DPtoPX(4f), 0, DPtoPX(4f))
            })
        }
        binding.txtOrderTotal.formatHtmlCompact(getString(R.string.OrderTrackingScreen_Total, response.totalStr.orEmpty()))
        // Hidden when the server sends no reason, though its text is still set, with an empty
        // reason.
        binding.txtCancelReason.visibility = if (response.cancelReason == null) View.GONE else View.VISIBLE
        binding.txtCancelReason.text = getString(R.string.OrderTrackingScreen_CancelReason, response.cancelReason.orEmpty())
        // The server's canCancel alone decides whether the cancel button shows.
        binding.btnCancelOrder.visibility = if (response.canCancel) View.VISIBLE else View.GONE
    }

    override fun onShowLoading() {}

    override fun onHideLoading() {}

    companion object {
        private const val ORDER_REF = "order_ref"
        private const val FROM = "from"

        fun newInstance(orderRef: String?, from: String): TrackingOrderDialogFragment =
            TrackingOrderDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_REF, orderRef)
                    putString(FROM, from)
                }
            }
    }
}
