/*
 * Renders a list of flash sale collections, one row per FlashsaleElementData, each with a title, a
 * horizontal product list and a countdown. The outer adapter holds the callbacks and screen tag,
 * and each ItemViewHolder copies them into its own FlashsaleProductsItemAdapter when it binds, so
 * they must be set before rows are bound. Each holder owns one CountDownTimer, built in setTimer
 * from TimeServer.currentTime and the collection's discount window. The timer is cancelled when
 * the view is recycled, so a later rebind starts a fresh one.
 */
package com.talvozo.guestapp.views.components

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FlashsaleSingleRowViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.utility.TimeServer
import com.talvozo.guestapp.utility.formatTimeStampToDurationTime
import com.talvozo.guestapp.utility.toIntNumberic
import com.talvozo.guestapp.views.BaseBindingAppRecyclerViewAdapter
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class FlashsaleSingleRowAdapter : BaseBindingAppRecyclerViewAdapter<FlashsaleViewData.FlashsaleElementData, FlashsaleSingleRowViewholderLayoutBinding>() {
    override var itemLayoutId: Int = R.layout.flashsale_single_row_viewholder_layout

    /**
     * Like the listeners below, this is copied into a row's inner adapter at bind time, so a later
     * change reaches only rows bound afterwards.
     */
    var screenTag: String? = null
    var onItemClickListener: ((model : Product)->Unit)? = null
    var onItemButtonSelectClickListener: ((model : Product)->Unit)? = null
    /**
     * Read when setTimer is called, and run when a started countdown reaches zero.
     */
    var onCountDownFinish: (()->Unit)? = null
    /**
     * Called with true when a row's product list starts being dragged and with false when it goes
     * idle; the settling state fires nothing.
     */
    var onDragging: ((isDragging : Boolean)->Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val holder: ItemViewHolder = holder
            holder.onBind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(getInflateView(parent)!!)
    }

    /**
     * Stops the row's timer so that a recycled holder does not keep writing a countdown for data
     * it no longer shows, and clears it so the next setTimer call builds a new one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder) {
            holder.cancelCountDown()
        }
    }

    inner class ItemViewHolder(var binding: FlashsaleSingleRowViewholderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemDataCurrent: FlashsaleViewData.FlashsaleElementData? = null
        /**
         * Null means there is no timer. setTimer builds one only in that case, so a running timer
         * survives rebinds of the same data.
         */
        var mCountDownTimer: CountDownTimer? = null
        private var scrollListener: RecyclerView.OnScrollListener? = null
        /**
         * Created once per holder and reused across binds; each full bind resets only its
         * listeners, tag, name and data.
         */
        private val mAdapter: FlashsaleProductsItemAdapter by lazy { FlashsaleProductsItemAdapter() }

        fun onBind(itemData: FlashsaleViewData.FlashsaleElementData) {
            // The check compares by reference, since FlashsaleElementData does not override
            // equals, so only rebinding the very same object skips the setup and just restores the timer.
            if (itemDataCurrent == itemData) {
                itemData.collectionDetailData?.let {
                    setTimer(it, onCountDownFinish)
                }
                return
            }
            itemDataCurrent = itemData
            binding.tvwTitle.text = itemData.collectionDetailData?.title
            val layoutManager = LinearLayoutManager(binding.rvwContent!!.context, RecyclerView.HORIZONTAL, false)
            binding.rvwContent!!.layoutManager = layoutManager
            binding.rvwContent!!.adapter = mAdapter
            binding.rvwContent!!.hasFixedSize()
            mAdapter.onItemClickListener = onItemClickListener
            mAdapter.onItemButtonSelectClickListener = onItemButtonSelectClickListener
            mAdapter.screenTag = screenTag
            mAdapter.flashsaleName = itemData.collectionDetailData?.title
            binding.rvwContent!!.edgeEffectFactory = BounceEdgeEffectFactory()
            // Each bind that passes the check above replaces the previous bind's scroll listener.
            scrollListener?.let { binding.rvwContent!!.removeOnScrollListener(it) }
            binding.rvwContent!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            onDragging?.invoke(false)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            onDragging?.invoke(true)
                        }
                    }
                }
            }.also { scrollListener = it })
            // Writes this collection's title and id into every product object and hands the
            // longest name to the inner adapter. Ties keep the first name because the check is
            // strict: names of length 5, 8 and 8 pick the first 8-long one. With no products,
            // maxLengthName keeps its earlier value.
            val unWrapPrds = itemData.flatMenu?.products
            if (unWrapPrds != null) {
                var maxLenName = 0
                unWrapPrds.forEach { prd ->
                    prd.categoryName = itemData.collectionDetailData?.title ?: ""
                    prd.categoryId = itemData.collectionDetailData?.id?.toIntNumberic()
                    if (prd.name?.length ?: 0 > maxLenName) {
                        maxLenName = prd.name?.length ?: 0
                        mAdapter.maxLengthName = prd.name ?: ""
                    }
                }
            }
            mAdapter.refreshData(itemData.flatMenu?.products ?: arrayListOf())
            // Hidden when there are no products; setTimer below can hide it again once the sale
            // has ended, but it never shows it.
            if (itemData.flatMenu?.products.isNullOrEmpty()) {
                binding.lltViewBackground.visibility = View.GONE
            } else {
                binding.lltViewBackground.visibility = View.VISIBLE
            }
            itemData.collectionDetailData?.let {
                setTimer(it, onCountDownFinish)
            }
        }

        /**
         * Does nothing while a timer is stored. Otherwise it picks the phase by comparing
         * TimeServer.currentTime with the discount window: before the start it counts down to
         * discountStart, and inside the window, with both ends inclusive, it counts down to
         * discountEnd. After the end it hides the row background and leaves the countdown hidden.
         */
        private fun setTimer(itemData: CollectionDetails, onCountDownFinish: (() -> Unit)?) {
            if (mCountDownTimer == null) {
                binding.tvwCountdown.visibility = View.GONE
                var timeLeftInMillis: Long = 0
                if (TimeServer.currentTime < itemData.discountStart) {
                    binding.tvwCountdown.visibility = View.VISIBLE
                    binding.tvwCountdownPretext.text = binding.tvwCountdown.context.getString(R.string.OrderScreen_PromotionBeginTimeTitle) + ":"
                    timeLeftInMillis = itemData.discountStart.minus(TimeServer.currentTime)
                } else if (itemData.discountStart <= TimeServer.currentTime && TimeServer.currentTime <= itemData.discountEnd) {
                    binding.tvwCountdown.visibility = View.VISIBLE
                    binding.tvwCountdownPretext.text = binding.tvwCountdown.context.getString(R.string.OrderScreen_PromotionExpireTimeTitle) + ":"
                    timeLeftInMillis = itemData.discountEnd.minus(TimeServer.currentTime)
                } else if (TimeServer.currentTime > itemData.discountEnd) {
                    binding.lltViewBackground.visibility = View.GONE
                }
                // The difference is multiplied by 1000 because CountDownTimer counts in
                // milliseconds, and it ticks every second. With discountStart at 1000 and the
                // current time at 940, the timer runs for 60000 ms under the begin title.
                mCountDownTimer = object : CountDownTimer(timeLeftInMillis * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvwCountdown.text = millisUntilFinished.formatTimeStampToDurationTime()
                    }

                    override fun onFinish() {
                        onCountDownFinish?.invoke()
                        // Clearing the field lets the next setTimer call build a timer for the
                        // following phase, such as the expiry countdown after the start is
                        // reached.
                        mCountDownTimer = null
                    }

                }
                // With nothing left, as after the end or exactly at discountEnd, the timer is
                // stored but never started. Later setTimer calls then return early until
                // cancelCountDown clears it.
                if (timeLeftInMillis > 0) {
                    mCountDownTimer?.start()
                }
            }
        }

        /**
         * Also called on recycle; it has no effect when no timer exists.
         */
        fun cancelCountDown() {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
    }
}
