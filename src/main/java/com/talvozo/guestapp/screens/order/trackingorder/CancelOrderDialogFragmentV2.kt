/*
 * Shows a bottom sheet where the user picks one cancel reason and confirms that the order should
 * be cancelled. A factory supplies the reason list and either a callback or the order tracking
 * response. onViewCreated builds one radio row per reason and enables the confirm button once any
 * reason is checked. On confirm, the sheet sends tracking events and calls the callback. If a
 * tracking response is present, it also shows loading and passes a parcelled CancelOrderRequest to
 * NotificationCenterManager under the name cancelOrder. Each row's radio button id equals its
 * index in the reason list, and that id is how the confirm handler finds the chosen reason.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService
import com.talvozo.guestapp.databinding.LayoutCancelOrderBottomSheetBinding
import com.talvozo.guestapp.services.api.model.common.config.CancelReasonsItem
import com.talvozo.guestapp.services.api.model.orders.CancelOrderRequest
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

class CancelOrderDialogFragmentV2 :
    BaseAppBottomDialogFragment<LayoutCancelOrderBottomSheetBinding>() {

  override var layoutId: Int = R.layout.layout_cancel_order_bottom_sheet

  override fun getAnalyticScreenName(): String =
    "Order_CancelForm-"

  override var marginToTop: Int = -1

  /**
   * Set only by the first newInstance. With the second factory it stays null, and confirming
   * invokes nothing.
   */
  private var cancelOrderListener: ((CancelReasonsItem) -> Unit)? = null

  private var cancelOrderReasons: List<CancelReasonsItem>? = null

  /**
   * Initialized only by the second newInstance, which puts an empty GetOrderTrackingResponse in
   * place of null. The confirm handler checks isInitialized before it builds a request.
   */
  private lateinit var orderTrackingResponse: GetOrderTrackingResponse

  /**
   * Shows the toolbar with rounded top corners and a close icon that dismisses the sheet. The back
   * icon is made invisible, so it is hidden but still takes up its space.
   */
  private fun initToolbar() {
    binding?.toolbar?.apply {
      binding?.lltToolbar?.visibility = View.VISIBLE
      toolbarLayout.background = ContextCompat.getDrawable(
        requireContext(),
        R.drawable.background_top_round_corner_rect
      )
      imgRightIcon.visibility = View.VISIBLE
      imgRightIcon.setImageResource(R.drawable.ic_close_bottom_sheet)
      imgRightIcon.setOnClickListener {
        dismiss()
      }
      imgBack.visibility = View.INVISIBLE
      txtTitleSubScreen?.text = getString(R.string.OrderCancelScreen_CancelOrderTitle)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initToolbar()

    binding?.rdgCancelReason?.orientation = LinearLayout.VERTICAL

    // If the caller gave no reasons, or an empty list, three built-in reasons are used so the
    // group is never empty.
    if (cancelOrderReasons.isNullOrEmpty()) {
      cancelOrderReasons = listOf(
        CancelReasonsItem("PAYMENT_FAIL", "Thanh toán chưa thành công"),
        CancelReasonsItem("CHANGE_FOOD", "Thay đổi món"),
        CancelReasonsItem("NOT_WANT", "Không còn nhu cầu")
      )
    }

    cancelOrderReasons?.forEachIndexed { index, cancelOrderReason ->

      val cancelOrderRow = OptionCancelOrderLayout(
        cancelOrderReason,
        requireContext()
      )

      // The index is also used as the view id. The confirm handler reads the checked id back as an
      // index into cancelOrderReasons, so the ids and the list order must stay matched.
      cancelOrderRow.radioButton.id = index
      cancelOrderRow.radioButton.text = cancelOrderReason.text

      binding?.rdgCancelReason?.addView(cancelOrderRow)

      // Only the last row loses its divider. For example, with three reasons only index 2 hides
      // it.
      if (index == cancelOrderReasons?.lastIndex) {
        cancelOrderRow.lineDivider.visibility = View.GONE
      }
    }

    // The button is enabled only here, after the first selection, and nothing in this class
    // disables it again.
    binding?.rdgCancelReason?.setOnCheckedChangeListener { _, _ ->
      binding?.btnCancelOrder?.isEnabled = true
      binding?.btnCancelOrder?.background = ContextCompat.getDrawable(
        requireContext(),
        R.drawable.background_cancel_order_enable
      )
    }

    binding?.btnCancelOrder?.setOnSafeClickListener {
      // Finds the reason by the checked row's id. The NOT_WANT item is used whenever that lookup
      // gives null.
      val cancelOptionSelected = cancelOrderReasons?.get(binding?.rdgCancelReason?.checkedItem?.id!!)
          ?: CancelReasonsItem("NOT_WANT", "Không còn nhu cầu")

      // Order_Canceled is sent twice: first with cancelType set to the reason id, then with the
      // source param. Each pass sets the source to orderTracking before it collects its param.
      TrackingEventService.updateSourceTrackingEvent(
              eventName = "Order_Canceled",
              source = "orderTracking"
      )
      TrackingEventService.collectParamWithEventName(
              eventName = "Order_Canceled",
              TrackingData(paramName = "cancelType", paramValue = cancelOptionSelected.id)
      )
      TrackingEventService.triggerSendTrackingEvent(eventName = "Order_Canceled")

      TrackingEventService.updateSourceTrackingEvent(
              eventName = "Order_Canceled",
              source = "orderTracking"
      )
      TrackingEventService.collectParamWithEventName(
              eventName = "Order_Canceled",
              TrackingData(paramName = "source", paramValue = "orderTracking")
      )
      TrackingEventService.triggerSendTrackingEvent(eventName = "Order_Canceled")

      // The callback runs before any cancel request is built.
      cancelOrderListener?.invoke(cancelOptionSelected)

      // This branch runs only for sheets made by the factory that takes a tracking response. The
      // request carries the order ref and the reason id under a fixed bundle key, and loading is
      // shown before the request is passed on.
      if (::orderTrackingResponse.isInitialized) {
        val bundle = Bundle()
        val cancelOrderRequest = CancelOrderRequest()

        cancelOrderRequest.ref = orderTrackingResponse.ref
        cancelOrderRequest.reasonId = cancelOptionSelected.id
        bundle.putParcelable(
          "cancelOrderPUSH_CALL_API_FROM_LOCAL_REQUEST",
          cancelOrderRequest
        )
        showLoading()
              NotificationCenterManager.pushCallApiFromLocal(
                      requireActivity(),
                      "cancelOrder",
                      bundle
              )
      }

      // Records the reason's display text, not its id, in a Firebase event.
      sendTrackingFirebaseEvent(
          "TrangThaiDonHang_HuyDon_Click",
          arrayListOf("CancelReason" to cancelOptionSelected.text)
      )
    }
  }

  companion object {
    /**
     * For callers that handle the cancellation themselves. A null listener becomes an empty
     * lambda, and no cancel request is sent.
     */
    fun newInstance(
      cancelOrderReasons: List<CancelReasonsItem>?,
      cancelOrderListener: ((CancelReasonsItem) -> Unit)?
    ) = CancelOrderDialogFragmentV2().apply {
      this.cancelOrderReasons = cancelOrderReasons
      this.cancelOrderListener = cancelOrderListener ?: {}
    }

    /**
     * For sheets that should send the cancel request themselves. A null response becomes an empty
     * GetOrderTrackingResponse, so the request branch still runs.
     */
    fun newInstance(
      cancelOrderReasons: List<CancelReasonsItem>?,
      orderTrackingResponse: GetOrderTrackingResponse?
    ) = CancelOrderDialogFragmentV2().apply {
      this.cancelOrderReasons = cancelOrderReasons
      this.orderTrackingResponse = orderTrackingResponse ?: GetOrderTrackingResponse()
    }
  }
}
