/*
 * Binds one CategoryViewData to a horizontal nested list of Menu cells and drives a custom scroll
 * indicator under it. onBind returns early for data equal to the last bind; otherwise it sets a
 * one- or two-row horizontal grid, swaps in a fresh scroll listener that reports drag state and
 * moves lltIndicator, then fills the shared item adapter. After a 200 ms delay it resizes the
 * indicator from the content-to-visible width ratio. itemDataCurrent, mAdapter and scrollListener
 * persist across binds of a recycled holder, so each bind reuses the same adapter and replaces
 * only the listener.
 */
package com.talvozo.guestapp.views.components

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.GroupCategoryViewholderLayoutBinding
import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.views.BounceEdgeEffectFactory

class GroupCategoryViewHolderV1(
    var binding: GroupCategoryViewholderLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Data of the last completed bind, compared by equals in onBind to skip repeated work.
   */
  private var itemDataCurrent: CategoryViewData? = null

  /**
   * One adapter per holder, reused on every bind; its data, listeners and maxLengthName are
   * overwritten each time.
   */
  private val mAdapter by lazy {
    GroupCategoryViewHolderV1ItemAdapter()
  }
  private var scrollListener: RecyclerView.OnScrollListener? = null

  @SuppressLint("NotifyDataSetChanged")
  public fun onBind(itemData: CategoryViewData, onItemClickListener: ((item: Menu) -> Unit)? = null, onSeeMoreButtonClickListener: ((item: Menu) -> Unit)? = null, onDragging:((Boolean) -> Unit)? = null) {
    // An equal item returns here, so the listeners and the adapter contents from the earlier bind
    // stay in place.
    if (itemDataCurrent == itemData) return
    itemDataCurrent = itemData
    // With a horizontal grid the span count is the row count: a single menu gets one row, and two
    // or more fill two rows, e.g. five menus use three columns.
    val linearLayoutManager = GridLayoutManager(this.binding.rvwContent.context, if (itemData.menuList.size < 2) 1 else 2, GridLayoutManager.HORIZONTAL, false)
    this.binding.rvwContent.layoutManager = linearLayoutManager
    this.binding.rvwContent.adapter = mAdapter
    this.binding.rvwContent.edgeEffectFactory = BounceEdgeEffectFactory()
    // Each bind that passes the check above replaces the listener of the previous bind.
    scrollListener?.let { this.binding.rvwContent.removeOnScrollListener(it) }
    this.binding.rvwContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            onDragging?.invoke(false)
          }
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            onDragging?.invoke(true)
          }
          RecyclerView.SCROLL_STATE_SETTLING -> {
          }
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Progress is offset over the scrollable distance, e.g. range 1000, extent 400 and offset
        // 300 give 300 / 600 = 0.5; the two checks below clamp it to 0..1.
        var scrollProgress = recyclerView.computeHorizontalScrollOffset().toFloat() / (recyclerView.computeHorizontalScrollRange().toFloat() - recyclerView.computeHorizontalScrollExtent())
        recyclerView.computeScroll()
        if (scrollProgress <= 0f) {
          scrollProgress = 0f
        }
        if (scrollProgress >= 1f) {
          scrollProgress = 1f
        }
        binding.lltIndicator.setProgress(scrollProgress)
      }
    }.also { scrollListener = it })
    var menuList = ArrayList<Menu>()
    // A list whose last index reaches this threshold keeps its first seven menus and ends with a
    // Menu of id -1 titled ReadMore, which the item adapter routes to the see-more listener by
    // that title.
    if (itemData.menuList.lastIndex >= 999997) {
      for ((index, value) in itemData.menuList.withIndex()) {
        if (index < 7) {
          menuList.add(value)
        }
      }
      menuList.add(Menu(id = -1, title = this.binding.rvwContent.context.getString(R.string.ReadMore)))
    } else {
      // The list is shown as is; the longest title wins with strict >, so ties keep the earlier
      // one, and each thumbnail is preloaded into Glide's cache.
      menuList = itemData.menuList
      var maxLengthTitle = 0
      for (menu in itemData.menuList) {
        if ((menu.title?.length ?: 0) > maxLengthTitle) {
          maxLengthTitle = menu.title?.length ?: 0
          mAdapter.maxLengthName = menu.title ?: ""
        }
        Glide.with(this.binding.rvwContent.context).load(menu.thumbnail).preload()
      }
    }
    // The cells read these listeners through the adapter's getters at click time.
    mAdapter.setOnItemClickListener(onItemClickListener)
    mAdapter.setOnSeeMoreButtonClickListener(onSeeMoreButtonClickListener)
    mAdapter.refreshData(menuList)
    // Size the indicator track by the ratio of content width to visible width once laid out
    Handler(Looper.getMainLooper()).postDelayed({
      // Example: range 1500 and extent 500 give 3.0, so a 40 px thumb makes the track and
      // lltIndicator 120 px wide.
      val scrollBarLength = binding.rvwContent.computeHorizontalScrollRange().toFloat() / binding.rvwContent.computeHorizontalScrollExtent().toFloat()
      val thumbWidth = (this.binding.indicatorThumb.layoutParams.width * scrollBarLength).toInt()
      run {
        val layoutParams = this.binding.indicatorTrack.layoutParams
        layoutParams.width = thumbWidth
        this.binding.indicatorTrack.layoutParams = layoutParams
      }
      run {
        val layoutParams = this.binding.lltIndicator.layoutParams
        layoutParams.width = thumbWidth
        this.binding.lltIndicator.layoutParams = layoutParams
      }
    }, 200)
    // An empty menu list hides the whole group background.
    if (menuList.isNotEmpty()) {
      binding.lltViewBackground.visibility = View.VISIBLE
    } else {
      binding.lltViewBackground.visibility = View.GONE
    }
  }
}
