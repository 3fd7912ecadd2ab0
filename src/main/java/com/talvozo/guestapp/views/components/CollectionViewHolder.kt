/*
 * Binds a CollectionViewData to a horizontally scrolling RecyclerView inside one outer list row.
 * onBind first compares the new data with the last data it bound and returns early when they are
 * equal, so a row is rebuilt only when its list size, ids or discount times change. Otherwise it
 * installs a layout manager that sizes each card, and gives the reused child adapter the click and
 * countdown callbacks. It then preloads every image through Glide, hands the list to the adapter,
 * and hides the background when the list is empty.
 */
package com.talvozo.guestapp.views.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.CollectionViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class CollectionViewHolder(private var binding: CollectionViewholderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts null, so the first onBind always runs fully.
     */
    private var itemDataCurrent: CollectionViewData? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * One child adapter per holder, created on first bind and then reused, so later binds replace
     * its callbacks and data rather than creating a new adapter.
     */
    private val mAdapter: CollectionViewHolderItemAdapter by lazy { CollectionViewHolderItemAdapter() }
    fun onBind(
        itemData: CollectionViewData,
        onItemClickListener: ((index: Int, collection: CollectionDetails) -> Unit)? = null,
        onCountDownFinish: (() -> Unit)? = null,
        onDragging: ((Boolean) -> Unit)? = null,
    ) {
        if (itemDataCurrent == itemData) {
            return
        } else {
            itemDataCurrent = itemData
        }

        val context = binding.rvwContent.context
        binding.rvwContent.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // A single card takes the full width. With two or more cards, each is 90% of the
                // RecyclerView width so the next one peeks in, e.g. a 1000 px wide list gives 900
                // px cards.
                if (itemData.collectionList.size == 1) {
                    lp?.width = (width * 1.0).toInt()
                } else {
                    lp?.width = (width * (90.toDouble() / 100)).toInt()
                }
                return super.checkLayoutParams(lp)
            }
        }
        binding.rvwContent.hasFixedSize()
        binding.rvwContent.adapter = mAdapter
        binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()
        // Each rebind that passes the equality check replaces the previous scroll listener on the
        // same RecyclerView, so only the latest onDragging callback fires.
        scrollListener?.let { binding.rvwContent.removeOnScrollListener(it) }
        binding.rvwContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only idle and dragging are reported; the settling state after a fling triggers
                // no callback.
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

        mAdapter.onItemClickListener = onItemClickListener
        mAdapter.onCountDownFinish = onCountDownFinish
        itemData.collectionList.forEach {
            Glide.with(binding.rvwContent.context)
                .load(it.image)
                .preload()
        }
        mAdapter.refreshData(itemData.collectionList)
        if (itemData.collectionList.size == 0) {
            binding.lltViewBackground.visibility = View.GONE
        } else {
            binding.lltViewBackground.visibility = View.VISIBLE
        }
    }
}
