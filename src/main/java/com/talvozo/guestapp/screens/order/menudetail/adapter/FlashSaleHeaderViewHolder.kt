/*
 * Shows a flash-sale collection's title above a countdown that runs in two phases. bind picks the
 * phase by comparing TimeServer.currentTime with the collection's start and end. It starts a
 * CountDownTimer only while mCountDownTimer is null, so a holder has at most one. When the
 * pre-sale timer ends, it fires the reload listener and rebinds the saved details, which starts
 * the in-sale phase. cancelCountDown stops the timer so a later bind can start afresh.
 */
package com.talvozo.guestapp.screens.order.menudetail.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.databinding.LayoutFlashsaleCategoryNameBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.log

class FlashSaleHeaderViewHolder(var itemViewBinding: LayoutFlashsaleCategoryNameBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Kept so the pre-sale timer's onFinish can rebind the same details.
     */
    private var collectionDetails: CollectionDetails? = null
    private var mCountDownTimer: CountDownTimer? = null
    companion object {
        fun from(parent: ViewGroup): FlashSaleHeaderViewHolder {
            return FlashSaleHeaderViewHolder(LayoutFlashsaleCategoryNameBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    fun bind(
            collectionDetails: CollectionDetails,
            onReloadListener: () -> Unit = {},
    ) {

        this.collectionDetails = collectionDetails
        itemViewBinding.txtCategoryName.text = collectionDetails.title
        // A holder with a timer already running only updates the title, and its countdown keeps
        // the phase it started with.
        if (mCountDownTimer == null) {
            // Times are compared as seconds: a start 90 ahead of now gives a 90000 ms timer.
            if (TimeServer.currentTime < collectionDetails.discountStart) {
                log("before")
                countDownBeforeFlashSale(collectionDetails.discountStart - TimeServer.currentTime, onReloadListener)
            } else if (TimeServer.currentTime in collectionDetails.discountStart..collectionDetails.discountEnd) {
                log("during")
                countDownDuringFlashSale(collectionDetails.discountEnd - TimeServer.currentTime, onReloadListener)
            } else {
                log("after")
                // Past the end no timer runs and the countdown shows zero.
                itemViewBinding.layoutCountdown.setTimeDuringFlashSale(0)
            }
        }
    }

    private fun countDownBeforeFlashSale(time: Long, onReloadListener: () -> Unit) {
        // Ticks once a second, with millisUntilFinish counting down from time * 1000.
        mCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinish: Long) {
                itemViewBinding.layoutCountdown.setTimeBeforeFlashSale(millisUntilFinish)
            }

            // The timer is cleared before rebinding so bind passes its null check and starts the
            // "during" countdown; the rebind passes on the same reload listener.
            override fun onFinish() {
                onReloadListener()
                mCountDownTimer = null
                collectionDetails?.let {
                    bind(it, onReloadListener)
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

            // Unlike the pre-sale timer, this one does not rebind; clearing the field lets the
            // next bind choose a phase again.
            override fun onFinish() {
                onReloadListener()
                mCountDownTimer = null
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Stops and clears the timer so the next bind passes its null check; with no timer set it does
     * nothing.
     */
    fun cancelCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
