/*
 * Binds one horizontally scrolling category row. onBind puts the menu entries into an inner
 * CategoryViewHolderItemAdapter, laid out as two rows (one row for fewer than two items). It also
 * wires the search, favourite and item clicks, and sizes a custom scroll indicator once the list
 * has laid out. A full setup runs only when the bound CategoryViewData differs from
 * itemDataCurrent; otherwise only the selected position is updated. Scroll position goes both
 * ways: mScrollListener reports the horizontal offset through mSaveCurrentState when scrolling
 * stops, and autoScroll moves the list back to a given leadOffset 200 ms after a bind.
 */
package com.talvozo.guestapp.views.components

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.CategoryViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class CategoryViewHolder(var binding: CategoryViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on first use and kept for the holder's lifetime, so every rebind reuses the same
     * adapter and its selection state.
     */
    private val mAdapter by lazy {
        CategoryViewHolderItemAdapter()
    }

    /**
     * Last data fully bound; onBind compares it with != (equals) to skip rebuilding the listeners,
     * layout manager and items when the same data arrives again.
     */
    private var itemDataCurrent: CategoryViewData? = null

    // Restores the saved horizontal offset by scrolling pixel by pixel
    private fun autoScroll(leadOffset: Int? = null) {
        // A null offset means there is nothing to restore, so no delayed work is posted.
        if (leadOffset != null) {
            val itemLeadOffset = leadOffset
            // The delay lets the list lay out before its offset is read and compared.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.apply {
                    // Every scroll listener is removed so mScrollListener does not react to each
                    // one-pixel step. Only mScrollListener is added back afterwards, leaving a
                    // single copy of it attached.
                    rvwContent.clearOnScrollListeners()
                    if (rvwContent.computeHorizontalScrollOffset() > itemLeadOffset) {
                        // Scrolls one pixel at a time until the offset reaches the saved value or
                        // the list cannot scroll any further in that direction.
                        while (rvwContent.computeHorizontalScrollOffset() > itemLeadOffset &&
                            rvwContent.canScrollHorizontally(-1)) {
                            rvwContent.scrollBy(-1, 0)
                        }
                    } else if (rvwContent.computeHorizontalScrollOffset() < itemLeadOffset) {
                        while (rvwContent.computeHorizontalScrollOffset() < itemLeadOffset &&
                            rvwContent.canScrollHorizontally(1)) {
                            rvwContent.scrollBy(1, 0)
                        }
                    }
                    rvwContent.addOnScrollListener(mScrollListener)
                }
            }, 200)
        }
    }

    /**
     * Replaced on every onBind call, including with null, so offsets go only to the callback from
     * the latest bind.
     */
    var mSaveCurrentState: ((Int) -> Unit)? = null
    private val mScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Reports only when scrolling settles, so one gesture yields one saved offset,
                    // in pixels, the same unit autoScroll takes as leadOffset.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val x = recyclerView.computeHorizontalScrollOffset()
                        mSaveCurrentState?.invoke(x)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.let {
                    // Progress is the offset divided by the scrollable distance (range minus
                    // visible extent); for example, offset 300, range 1300 and extent 500 give 300
                    // / 800 = 0.375.
                    var progress = it.computeHorizontalScrollOffset() /
                            (it.computeHorizontalScrollRange().toFloat() - it.computeHorizontalScrollExtent())
                    recyclerView.computeScroll()
                    // The value is clamped to the range 0..1 before it reaches the indicator.
                    if (progress <= 0f)
                        progress = 0f
                    if (progress >= 1f)
                        progress = 1f
                    binding.lltIndicator.setProgress(progress)
                }
            }
        }
    }

    fun onBind(
        itemData: CategoryViewData,
        initialSelectPosition: Int? = null,
        onItemClickListener: ((Int, Menu) -> Unit)? = null,
        onSearchClickListener: (() -> Unit)? = null,
        onFavouriteClickListener: (() -> Unit)? = null,
        currentSelectIndex: Int,
        saveCurrentState: ((Int) -> Unit)? = null,
        leadOffset: Int? = null,
    ) {
        mSaveCurrentState = saveCurrentState
        // With no initial selection the row is neither scrolled nor rebuilt; only the save
        // callback above has been updated.
        if (initialSelectPosition != null) {
            // Runs on every such bind, even when the data is unchanged, so a recycled holder is
            // moved back to the caller's offset.
            autoScroll(leadOffset)
            if (itemDataCurrent != itemData) {
                itemDataCurrent = itemData
                binding.apply {
                    lltSearch.setOnSafeClickListener {
                        onSearchClickListener?.invoke()
                    }

                    btnFavourite.setOnSafeClickListener {
                        onFavouriteClickListener?.invoke()
                        sendTrackingFirebaseEvent("TrangChu_YeuThich_Click", arrayListOf())
                    }

                    // Fewer than two items use one row; otherwise items fill two rows and scroll
                    // sideways, column by column.
                    rvwContent.layoutManager =
                        GridLayoutManager(rvwContent.context, if (itemData.menuList.size < 2) 1 else 2, GridLayoutManager.HORIZONTAL, false)
                    rvwContent.hasFixedSize()

                    rvwContent.adapter = mAdapter
                    rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()

                    rvwContent.addOnScrollListener(mScrollListener)

                    // Finds the longest title (a null title counts as length 0, and ties keep the
                    // earliest) and hands it to the adapter. If every title is empty,
                    // maxLengthName keeps its previous value.
                    var longestName = 0
                    itemData.menuList.forEach {
                        if ((it.title?.length ?: 0) > longestName) {
                            longestName = it.title?.length ?: 0
                            mAdapter.maxLengthName = it.title ?: ""
                        }
                    }
                    // Starts loading every thumbnail into Glide's cache before the cells bind
                    // them.
                    itemData.menuList.forEach {
                        Glide.with(rvwContent.context).load(it.thumbnail).preload()
                    }

                    // The adapter's selection is set before the outer listener and tracking run,
                    // so the index passed on matches currentSelectedPosition.
                    mAdapter.onItemClickListener = { index, category ->
                        mAdapter.currentSelectedPosition = index
                        onItemClickListener?.invoke(index, category)
                        sendTrackingFirebaseEvent("TrangChu_CategoryList_Click", arrayListOf(
                            Pair("CategoryName", category.title)
                        ))
                    }
                    var menu = arrayListOf<Menu>()
                    // Only when the last index is at least 999997 is the list cut to its first
                    // seven items, followed by a Menu built with -1 and the ReadMore string; any
                    // other list is shown as is.
                    if (itemData.menuList.lastIndex >= 999997) {
                        for ((index, item) in itemData.menuList.withIndex()) {
                            if (index < 7)
                                menu.add(item)
                        }
                        menu.add(
                            Menu(-1, 0, null, rvwContent.context.getString(R.string.ReadMore), null)
                        )
                    } else {
                        menu = itemData.menuList
                    }

                    mAdapter.refreshData(menu)
                    // After 250 ms the thumb width is scaled by range / extent; for example, range
                    // 1500, extent 500 and a 40 px thumb give 40 * 3.0 = 120 px, applied to both
                    // indicatorTrack and lltIndicator.
                    Handler(Looper.getMainLooper()).postDelayed({
                        var boneWidth = (rvwContent.computeHorizontalScrollRange().toFloat() /
                                rvwContent.computeHorizontalScrollExtent())
                        var thumbWidth = (indicatorThumb.layoutParams.width * boneWidth).toInt()
                        // A zero result, such as a range still at 0 before layout, triggers one
                        // more attempt 200 ms later.
                        if (thumbWidth == 0) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                boneWidth = (rvwContent.computeHorizontalScrollRange().toFloat() /
                                        rvwContent.computeHorizontalScrollExtent())
                                thumbWidth = (indicatorThumb.layoutParams.width * boneWidth).toInt()
                                if (thumbWidth == 0) {
                                    // If the result is still zero, a fixed factor of 1.3 is used
                                    // instead, so 40 px becomes 52.
                                    thumbWidth = (indicatorThumb.layoutParams.width * 1.3).toInt()
                                }
                                indicatorTrack.layoutParams = indicatorTrack.layoutParams.apply {
                                    width = thumbWidth
                                }
                                lltIndicator.layoutParams = lltIndicator.layoutParams.apply {
                                    width = thumbWidth
                                }
                            }, 200)
                        } else {
                            indicatorTrack.layoutParams = indicatorTrack.layoutParams.apply {
                                width = thumbWidth
                            }
                            lltIndicator.layoutParams = lltIndicator.layoutParams.apply {
                                width = thumbWidth
                            }
                        }
                    }, 250)

                    // Visibility is set in both branches because a recycled holder may arrive from
                    // a row in the opposite state.
                    if (itemData.menuList.isEmpty()) {
                        lltViewBackground.visibility = View.GONE
                    } else {
                        lltViewBackground.visibility = View.VISIBLE
                    }
                }
            } else {
                // For unchanged data only the selection moves: the adapter's value is overwritten
                // when initialSelectPosition differs from either that value or currentSelectIndex.
                if (initialSelectPosition != mAdapter.currentSelectedPosition || initialSelectPosition != currentSelectIndex)
                    mAdapter.currentSelectedPosition = initialSelectPosition
            }
        }
    }
}
