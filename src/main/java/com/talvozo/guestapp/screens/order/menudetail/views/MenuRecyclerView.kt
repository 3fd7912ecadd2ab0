/*
 * Shows the menu list and reports scroll events through three replaceable lambda hooks. Each
 * constructor installs a ProductLayoutManager. The scroll listener added in init casts the layout
 * manager back to that type to read the first visible position when scrolling stops or a drag
 * starts. Stopping also records the vertical offset that restoreScrollPosition replays, and
 * requestLayout posts at most one extra layout pass at a time.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class MenuRecyclerView : RecyclerView {
    /**
     * Vertical scroll offset captured at the last idle state; it stays zero until scrolling first
     * stops.
     */
    private var idleScrollDy = 0
    var onIdleAtFirstVisibleItemPositionChange: ((firstVisiblePosition: Int) -> Unit) = {}
    var onDraggingAtFirstVisibleItemPositionChange: ((firstVisiblePosition: Int) -> Unit) = {}
    var onScroll: ((dy: Int) -> Unit) = {}
    constructor(context: Context) : super(context) {
        // Stops changed items from cross-fading; the cast holds for the default animator, which is
        // a SimpleItemAnimator.
        this.layoutManager = ProductLayoutManager(
            context)
        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.layoutManager = ProductLayoutManager(
            context)
        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        this.layoutManager = ProductLayoutManager(
            context)
        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    private val mOnScrollMenuListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                SCROLL_STATE_IDLE    -> {
                    // Positions above 5 are moved back by 3 before reporting, e.g. 10 reports 7
                    // and 6 reports 3, while 0 to 5 pass through unchanged.
                    val firstVisiblePositionPostCategory =
                        (layoutManager as ProductLayoutManager).findFirstVisibleItemPosition()
                    val firstVisiblePositionPreCategory: Int
                    if (firstVisiblePositionPostCategory > 5) {
                        firstVisiblePositionPreCategory = firstVisiblePositionPostCategory - 3
                    } else {
                        firstVisiblePositionPreCategory = firstVisiblePositionPostCategory
                    }
                    try {
                        onIdleAtFirstVisibleItemPositionChange(firstVisiblePositionPreCategory)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    idleScrollDy = recyclerView.computeVerticalScrollOffset()
                }
                SCROLL_STATE_DRAGGING -> {
                    // Unlike the idle branch, the cast and lookup sit inside the try, so a failure
                    // here is logged rather than thrown.
                    try {
                        val firstVisiblePositionPostCategory =
                            (layoutManager as ProductLayoutManager).findFirstVisibleItemPosition()
                        onDraggingAtFirstVisibleItemPositionChange(firstVisiblePositionPostCategory)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SCROLL_STATE_SETTLING -> {
                }
                else                  -> {
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is positive when content moves up; RecyclerView also calls this with 0 after a
            // layout changes the visible range.
            onScroll.invoke(dy)
        }
    }

    init {
        addOnScrollListener(mOnScrollMenuListener)
    }

    fun restoreScrollPosition() {
        try {
            // scrollBy is relative, so this lands on the saved offset only when the list currently
            // sits at the top; any exception is swallowed.
            scrollBy(0, idleScrollDy)
        } catch (e: Exception) {

        }
    }

    private var mRequestedLayout = false
    override fun requestLayout() {
        super.requestLayout()

        // The flag coalesces requests: while a posted pass is pending, further calls only make the
        // normal super request.
        if (!mRequestedLayout) {
            // No requests in the pipeline, request the next one
            mRequestedLayout = true
            post { // Clear the pending requests flag before layout() to allow execution
                // of requests in layout method.
                mRequestedLayout = false
                layout(left, top, right, bottom)
            }
        }
    }
}
