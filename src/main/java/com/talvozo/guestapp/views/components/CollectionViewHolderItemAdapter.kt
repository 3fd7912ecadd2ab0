/*
 * Renders each collection as a clickable banner card with an optional discount countdown. Each
 * item holder remembers the CollectionDetails it last bound and skips a repeated bind. A bind
 * loads the image with a placeholder fallback and creates at most one CountDownTimer. When
 * RecyclerView recycles a holder, onViewRecycled cancels its timer and forgets the bound item, so
 * the next bind recomputes everything. The click and finish callbacks are read from the adapter's
 * properties only when they fire, so the row holder can swap them without rebinding items.
 */
package com.talvozo.guestapp.views.components

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.CollectionViewholderItemLayoutBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.formatTimeStampToDurationTime
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter

class CollectionViewHolderItemAdapter : BaseBindingAppRecyclerViewAdapter<CollectionDetails, CollectionViewholderItemLayoutBinding>() {

    var onItemClickListener: ((index: Int, collection: CollectionDetails) -> Unit)? = null
    var onCountDownFinish: (() -> Unit)? = null

    override var itemLayoutId: Int = R.layout.collection_viewholder_item_layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val collectionItem = dataList[position]
            holder.onBind(collectionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder) {
            holder.cancelCountDown()
        }
    }

    inner class ItemViewHolder(var binding: CollectionViewholderItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var itemDataCurrent: CollectionDetails? = null
        var mCountDownTimer: CountDownTimer? = null

        fun onBind(itemData: CollectionDetails) {
            if (itemDataCurrent == itemData) {
                return
            } else {
                itemDataCurrent = itemData
            }

            binding.lltViewBackground.visibility = View.VISIBLE

            binding.lltViewBackground.setOnSafeClickListener {
                // adapterPosition is negative while the adapter has pending updates, so the
                // position in the current layout is used instead.
                val index = if (adapterPosition >= 0) adapterPosition else layoutPosition
                onItemClickListener?.invoke(index, itemData)
            }

            // A null or empty image loads the placeholder drawable directly instead of handing
            // Glide an empty model.
            if (itemData.image.isNullOrEmpty()) {
                Glide.with(binding.imgItem.context).load(R.drawable.banner_image_placeholder)
                    .placeholder(R.drawable.banner_image_placeholder)
                    .error(R.drawable.banner_image_placeholder)
                    .into(binding.imgItem)
            } else {
                itemData.image?.let {
                    Glide.with(binding.imgItem.context).load(it)
                        .placeholder(R.drawable.banner_image_placeholder)
                        .error(R.drawable.banner_image_placeholder)
                        .into(binding.imgItem)
                }
            }

            setTimer(itemData)
        }

        private fun setTimer(itemData: CollectionDetails) {
            // Once created, a timer stays until onFinish or cancelCountDown clears it, so a rebind
            // never starts a second one.
            if (mCountDownTimer == null) {
                val millisInFuture: Long
                // When both times are zero there is no discount window, and the countdown is
                // hidden. Otherwise, e.g. with discountStart 100, discountEnd 400 and a current
                // time of 250, 150 remains until the end. Before 100 the count runs to the start
                // instead, and after 400 the whole card is hidden.
                if (itemData.discountStart == 0L && itemData.discountEnd == 0L) {
                    binding.lltCountdown.visibility = View.GONE
                    millisInFuture = 0L
                } else {
                    if (TimeServer.currentTime < itemData.discountStart) {
                        millisInFuture = itemData.discountStart - TimeServer.currentTime
                    } else if (itemData.discountStart <= TimeServer.currentTime && TimeServer.currentTime <= itemData.discountEnd) {
                        millisInFuture = itemData.discountEnd - TimeServer.currentTime
                    } else if (TimeServer.currentTime > itemData.discountEnd) {
                        binding.lltViewBackground.visibility = View.GONE
                        millisInFuture = 0L
                    } else {
                        millisInFuture = 0L
                    }
                }
                mCountDownTimer =
                    object : CountDownTimer(millisInFuture * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.lltCountdown.visibility = View.VISIBLE
                            binding.tvwCountdown.text =
                                millisUntilFinished.formatTimeStampToDurationTime()
                        }

                        override fun onFinish() {
                            onCountDownFinish?.invoke()
                            mCountDownTimer = null
                        }
                    }.also {
                        // A zero duration is stored but never started, so no tick shows the
                        // countdown, and setTimer does nothing more for this holder until
                        // cancelCountDown runs.
                        if (millisInFuture > 0L) it.start()
                    }
            }
        }

        fun cancelCountDown() {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            // Clearing the remembered item lets the next onBind on this recycled holder run fully
            // instead of returning early.
            itemDataCurrent = null
        }
    }
}
