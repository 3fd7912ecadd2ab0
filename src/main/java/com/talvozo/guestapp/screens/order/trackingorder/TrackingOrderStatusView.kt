/*
 * Inflates its layout through BindingFrameLayout and takes the data binding of that first child;
 * if there is none, every step here does nothing. updateData redraws all of it from one tracking
 * response and can run again on the same view, because it rebuilds the log lines and rebinds every
 * star each time. Only the arrow changes whether the logs are shown. Star taps leave as a number
 * from 1 to 5 through onRatingListener, which the hosting sheet sets.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutOrderTrackingStatusViewBinding
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.screens.rewards.convertSecondToTimeFormat
import com.talvozo.guestapp.services.api.model.orders.GetOrderTrackingResponse
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * Status, queue number and logs of an order (layout_order_tracking_status_view): the status
 * message and picture, the steps so far (the arrow shows or hides them), and for a done order its
 * stars, which can be given while it is not rated (onRatingListener).
 */
class TrackingOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_order_tracking_status_view) {

    /**
     * Read from the child that BindingFrameLayout inflated; null when that child carries no data
     * binding.
     */
    private val binding: LayoutOrderTrackingStatusViewBinding? =
        DataBindingUtil.getBinding(getChildAt(0))

    /**
     * Receives the tapped star, 1 to 5, and is reachable only while the order has no rating.
     */
    var onRatingListener: ((Int) -> Unit)? = null

    init {
        binding?.imgArrowExpandCollapse?.setImageResource(R.drawable.ic_arrow_down_home)
        binding?.imgArrowExpandCollapse?.setOnClickListener {
            // Each arrow tap flips the logs between VISIBLE and GONE.
            binding.layoutOrderLogs.visibility =
                if (binding.layoutOrderLogs.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding?.txtHeaderWarning?.setTextAppearance(R.style.typo_body_14_medium)
        binding?.root?.setPadding(DPtoPX(16f), DPtoPX(8f), DPtoPX(16f), DPtoPX(8f))
    }

    fun updateData(response: GetOrderTrackingResponse) {
        val binding = binding ?: return
        binding.txtHeaderWarning.text = response.message
        binding.imgOrderStatus.setImageResource(
            when {
                response.status == STATUS_DONE -> R.drawable.img_live_activity_tracking_check
                response.status == STATUS_CANCEL -> R.drawable.img_live_activity_tracking_processing
                response.shippingType == ShippingType.DELI -> R.drawable.img_live_activity_tracking_delivery
                response.shippingType == ShippingType.PICKUP -> R.drawable.img_live_activity_tracking_pickup
                else -> R.drawable.img_live_activity_tracking_table
            }
        )
        // The title and the number both come from puQueue, so with no queue both texts are null
        // and appear empty.
        binding.txtTitleEtaTime.text = response.puQueue?.let { context.getString(R.string.OrderTrackingScreen_Queue) }
        binding.txtEtaDeliTime.text = response.puQueue?.toString()
        // Cleared before adding, so repeated updates do not stack the logs.
        binding.layoutOrderLogs.removeAllViews()
        response.logs.forEach { log ->
            binding.layoutOrderLogs.addView(TextView(context).apply {
                // For example, a log at 14:05 local time with the text "Ready" shows "14:05
                // Ready"; a null time gives an empty time part.
                text = "${convertSecondToTimeFormat(log.time, "HH:mm")}  ${log.text.orEmpty()}"
                setPadding(0, DPtoPX(4f), 0, DPtoPX(4f))
            })
        }
        // The rating block shows only for done orders, and the thank-you line only once a rating
        // exists.
        val isDone = response.status == STATUS_DONE
        binding.layoutRating.visibility = if (isDone) View.VISIBLE else View.GONE
        val rating = response.rating?.rating
        binding.txtThankYouForYourRating.visibility = if (isDone && rating != null) View.VISIBLE else View.GONE
        binding.txtThankYouForYourRating.text = context.getString(R.string.OrderTrackingScreen_ThankYouForRating)
        // Stars whose index is below the rating are filled: a rating of 3 fills stars 1 to 3, and
        // no rating fills none.
        listOf(binding.layoutStarsRating.imgStar1, binding.layoutStarsRating.imgStar2, binding.layoutStarsRating.imgStar3,
            binding.layoutStarsRating.imgStar4, binding.layoutStarsRating.imgStar5).forEachIndexed { index, star ->
            star.setImageResource(if (index < (rating ?: 0)) R.drawable.star_selected else R.drawable.star_unselected)
            // Clicks are set only while the order is unrated, and a rating clears them on rebind;
            // the star at index 2 reports 3.
            star.setOnClickListener(if (rating == null) OnClickListener { onRatingListener?.invoke(index + 1) } else null)
        }
    }

    companion object {
        /**
         * Compared against response.status; these are the same strings as the history tab's
         * STATE_DONE and STATE_CANCEL.
         */
        const val STATUS_DONE = "done"
        const val STATUS_CANCEL = "cancel"
    }
}
