/*
 * Shows one flash-sale collection card in the horizontal list: a background image loaded with
 * Glide, a click target and a countdown. As in the header holder, bind chooses the pre-sale or
 * in-sale phase from TimeServer.currentTime and starts a CountDownTimer only while mCountDownTimer
 * is null. The pre-sale timer's onFinish rebinds from the stored details and click listener, which
 * moves the card into the in-sale phase. HorizontalCollectionAdapter calls cancelCountDown when
 * the view is recycled.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.RowItemHorizontalCollectionBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.log

class HorizontalCollectionViewHolder(var itemViewBinding: RowItemHorizontalCollectionBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Runs once per holder, not once per bind: the countdown's title is hidden and its text gets a
     * white rounded background.
     */
    init {
        itemViewBinding.layoutCountdown.txtTitleCountDown.visibility = View.GONE
        itemViewBinding.layoutCountdown.txtCountDown
                .background = ContextCompat.getDrawable(itemViewBinding.layoutCountdown.context, R.drawable.background_4dp_round_corner_solid_white)
    }
    private var mCollectionDetails: CollectionDetails? = null
    /**
     * Defaults to a no-op and is replaced on each bind, so the rebind after the pre-sale phase
     * reuses the latest listener.
     */
    private var mOnItemClickListener: (CollectionDetails) -> Unit = {}
    private var mCountDownTimer: CountDownTimer? = null

    fun bind(
            collectionDetails: CollectionDetails,
            onItemClickListener: (CollectionDetails) -> Unit = {},
            onReloadListener: () -> Unit = {},
    ) {
        Glide.with(itemViewBinding.imgCollectionBackground.context)
            .load(collectionDetails.image)
            .error(R.drawable.ic_placeholder_store)
            .into(itemViewBinding.imgCollectionBackground)

        // Set on every bind so a reused card reports the collection it shows now, not the one it
        // was first bound to.
        itemViewBinding.lltMainView.setOnSafeClickListener {
            onItemClickListener(collectionDetails)
        }

        mCollectionDetails = collectionDetails
        mOnItemClickListener = onItemClickListener
        // If a timer is already running, the image and click target change but the countdown does
        // not.
        if (mCountDownTimer == null) {
            if (TimeServer.currentTime < collectionDetails.discountStart) {
                log("before")
                countDownBeforeFlashSale(collectionDetails.discountStart - TimeServer.currentTime, onReloadListener)
            } else if (TimeServer.currentTime in collectionDetails.discountStart..collectionDetails.discountEnd) {
                countDownDuringFlashSale(collectionDetails.discountEnd - TimeServer.currentTime, onReloadListener)
            } else {
                // After the sale no timer starts and the countdown shows zero.
                itemViewBinding.layoutCountdown.setTimeDuringFlashSale(0)
            }
        }
    }

    private fun countDownBeforeFlashSale(time: Long, onReloadListener: () -> Unit) {
        mCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinish: Long) {
                itemViewBinding.layoutCountdown.setTimeBeforeFlashSale(millisUntilFinish)
            }

            // Clearing the timer before bind lets the stored details restart as the "during"
            // phase; the click and reload listeners are passed on so the second phase keeps them.
            override fun onFinish() {
                onReloadListener()
                mCountDownTimer = null
                mCollectionDetails?.let {
                    bind(it, mOnItemClickListener, onReloadListener)
                }
            }
        }
        mCountDownTimer?.start()
    }

    private fun countDownDuringFlashSale(time: Long, onReloadListener: () -> Unit) {
        mCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinish: Long) {
                itemViewBinding.layoutCountdown.setTimeDuringFlashSale(millisUntilFinish)
            }

            override fun onFinish() {
                // The timer is cleared before the reload listener runs, so any bind that follows
                // passes the null check.
                mCountDownTimer = null
                onReloadListener()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Called from HorizontalCollectionAdapter.onViewRecycled; with no timer set it does nothing.
     */
    fun cancelCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
