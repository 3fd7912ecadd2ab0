/*
 * Binds a banner carousel that pages sideways, with a line indicator under it and a five-second
 * auto-advance. onBind attaches BannerViewHolderItemAdapter to the content list and snaps it one
 * page at a time with a PagerSnapHelper. It also drives mIndicatorAdapter from a list of 0/1
 * flags, one per option. A Handler on the binding thread's Looper posts a runnable that scrolls to
 * the next page. A scroll listener re-arms that runnable when scrolling settles and cancels it
 * while the user drags; both are stored so the next bind can detach them first.
 */
package com.talvozo.guestapp.views.components

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.configs.trackingevents.FenvalorManager
import com.talvozo.guestapp.databinding.BannerViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.views.base.LineIndicatorDecorationAdapter

public class BannerViewHolder(
    private var binding: BannerViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var itemDataCurrent: BannerViewData? = null

    private val mAdapter: BannerViewHolderItemAdapter by lazy {
        BannerViewHolderItemAdapter()
    }

    private val mIndicatorAdapter: LineIndicatorDecorationAdapter by lazy {
        LineIndicatorDecorationAdapter()
    }

    private val snapHelper: PagerSnapHelper by lazy {
        PagerSnapHelper()
    }

    /** The last bind's scroll listener and auto-scroll handler, dropped when new data is bound. */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var scrollHandler: Handler? = null

    fun onBind(
        itemData: BannerViewData,
        onItemClickListener: ((position: Int, optionDynamicPart: OptionDynamicPart) -> Unit)? = null
    ) {

        // BannerViewData does not override equals, so this skips rebinding only when the very same
        // instance is passed again.
        if (itemDataCurrent == itemData) {
            return
        }

        itemDataCurrent = itemData
        // The old listener and runnable capture the previous itemData and selectedList, so they
        // must be removed before new ones are wired.
        scrollListener?.let { binding.rvwContent.removeOnScrollListener(it) }
        scrollHandler?.removeCallbacksAndMessages(null)

        binding.rvwIndicator.layoutManager = LinearLayoutManager(
            binding.rvwIndicator.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvwIndicator.setAdapter(mIndicatorAdapter)

        // One flag per option, where 1 marks the current page; three options start as [1,0,0].
        var selectedList = ArrayList<Int>()
        itemData.options?.forEach { _ ->
            selectedList.add(0)
        }

        // The guard keeps an empty or null list from throwing on index 0.
        if (itemData.options?.size ?: 0 > 0) {
            selectedList[0] = 1
        }

        mIndicatorAdapter.refreshData(selectedList)

        val linearLayout = LinearLayoutManager(
            binding.rvwContent.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvwContent.layoutManager = linearLayout
        binding.rvwContent.hasFixedSize()
        binding.rvwContent.adapter = mAdapter

        // Advances the banner to the next page, wrapping back to the first one
        val runnableScrollNext = Runnable {

            // This returns -1 when no item is fully on screen, for example in the middle of a
            // scroll, and then the tick does nothing.
            val currentVisiblePosition = linearLayout.findFirstCompletelyVisibleItemPosition()

            if (currentVisiblePosition >= 0) {
                var mNextVisiblePosition = currentVisiblePosition + 1
                // With three options lastIndex is 2, so from page 2 the next value 3 wraps to 0;
                // null options also give 0.
                if (mNextVisiblePosition > itemData.options?.lastIndex ?: 0) {
                    mNextVisiblePosition = 0
                }

                binding.rvwContent.smoothScrollToPosition(mNextVisiblePosition)

            }

        }

        val Looper = Looper.myLooper()
        // With no Looper on this thread the handler is null and auto-advance never runs.
        val mHandler = if (Looper != null) Handler(
            Looper
        ) else null
        scrollHandler = mHandler

        binding.rvwContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The runnable is removed before it is posted so a settle never leaves two
                        // queued advances.
                        mHandler?.removeCallbacks(runnableScrollNext)

                        mHandler?.postDelayed(runnableScrollNext, 5000)

                        val currentVisiblePosition =
                            linearLayout.findFirstCompletelyVisibleItemPosition()

                        if (currentVisiblePosition >= 0) {
                            // If the list settles on page 2 of three, the flags become [0,0,1].
                            itemData.options?.forEachIndexed { index, _ ->
                                selectedList[index] =
                                    if (index == currentVisiblePosition) 1 else 0
                            }

                            mIndicatorAdapter.refreshData(selectedList)
                        }

                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Touch cancels the pending advance so the carousel does not jump under
                        // the user's finger.
                        mHandler?.removeCallbacks(runnableScrollNext)
                    }

                }
            }
        }.also { scrollListener = it })

        snapHelper.attachToRecyclerView(binding.rvwContent)

        // Each click logs a tracking event with the banner and profile fields and then forwards to
        // the caller's callback.
        mAdapter.onItemClickListener = { position, optionDynamicPart ->

            FenvalorManager.EventTracking(
                "click_banner",
                eventProperties = arrayListOf(
                    Pair("screen", "Trang_chu"),
                    Pair("functional", "Điều hướng bằng deeplink: ${optionDynamicPart.deeplink}"),
                    Pair("banner_title", optionDynamicPart.title),
                    Pair("banner_id", optionDynamicPart.id),
                    Pair(
                        "user_phonenumber",
                        FenvalorManager.profile?.phone?.phoneNumber.toStringOrEmpty()
                    ),
                    Pair(
                        "tch_id_user",
                        FenvalorManager.profile?.id?.toString().toStringOrEmpty()
                    )
                )
            )

            onItemClickListener?.invoke(position, optionDynamicPart)

        }

        itemData.options?.forEach {

            // Preloads every image so pages reached by auto-advance are already cached.
            Glide.with(binding.rvwContent.context).load(it.image).preload()

        }

        mAdapter.refreshData(itemData.options ?: ArrayList())

        // Auto-advance starts at bind only with three or more options; with fewer it starts only
        // once a scroll settles idle.
        if (itemData.options?.size ?: 0 > 2) {

            mHandler?.removeCallbacks(runnableScrollNext)

            mHandler?.postDelayed(runnableScrollNext, 5000)

        }

        // With no options the whole background is hidden.
        if ((itemData.options?.size ?: 0) == 0) {
            binding.lltViewBackground.isVisible = false
        } else {
            binding.lltViewBackground.isVisible = true
        }

    }
}
