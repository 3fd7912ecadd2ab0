/*
 * A ScrollView whose content is expected to be a ViewGroup with at least three children, treated
 * as stacked sections. Each scroll change refreshes a timestamp and reports progress through the
 * first two sections via the two callbacks. A runnable polls every 100 ms, and once scrolling has
 * been still for more than 100 ms it snaps to the top of the first or second section and sends the
 * "View_Recom" tracking event. The value set by setMovingMembershipCardByPixels scales the offset
 * reported while the first section is in view.
 */
package com.talvozo.guestapp.screens.home.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import com.talvozo.guestapp.configs.trackingevents.TrackingData
import com.talvozo.guestapp.configs.trackingevents.TrackingEventService

class ScrollViewSnap : ScrollView {
    private var firstSpaceView: View? = null
    private var secondSpaceView: View? = null
    /**
     * Pixel distance used when computing the first-section offset; while it stays 0, every
     * reported offset is 0.
     */
    private var movingDistance: Int = 0
    var onScrollTopSpaceVertical: (verticalOffset: Float) -> Unit = {}
    var onScrollMiddleSpaceRatio: (ratio: Float) -> Unit = {}

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {

    }

    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyle, defStyleRes) {

    }

    private fun onScrollStart() {

    }

    private fun onScrollEnd() {
        snapItem()
    }

    private fun snapItem() {
        // Requires the single scroll child to be a ViewGroup, or the cast throws.
        val parent = getChildAt(0) as ViewGroup
        val list = parent.children.toList()
        if (list.size > 2) {
            val firstChild = list[0]
            val secondChild = list[1]
            val thirdChild = list[2]
            firstSpaceView = firstChild
            secondSpaceView = secondChild

            // Snap only when the scroll position is not already aligned to one of the first three children
            if (scrollY != firstChild.top && scrollY != secondChild.top && scrollY != thirdChild.top) {
                // Example with the first child at 0..400, the second at 400..1000 and the third
                // starting at 1000: scrollY 700 or 450 snaps to 400, scrollY 300 snaps to 400, and
                // scrollY 150 snaps to 0. Positions at or past the third child's top are left
                // alone.
                if (scrollY > secondChild.bottom / 2 && scrollY < thirdChild.top) {
                    smoothScrollTo(0, secondChild.top)
                } else if (scrollY >= secondChild.top && scrollY < secondChild.bottom / 2) {
                    smoothScrollTo(0, secondChild.top)
                } else if (scrollY > firstChild.bottom / 2 && scrollY < secondChild.top) {
                    smoothScrollTo(0, secondChild.top)
                } else if (scrollY <= firstChild.bottom / 2) {
                    smoothScrollTo(0, firstChild.top)
                }
            }

        }
        // Runs on every scroll end, including when there are fewer than three children or no snap
        // was needed.
        trackingEventSuggestProduct()
    }

    /**
     * -1 means no scroll is being tracked; otherwise it holds the time of the latest scroll change
     * in milliseconds.
     */
    private var lastScrollUpdate = -1L

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the first change after idle posts the poller, so at most one pending check exists,
        // and later changes just move the timestamp forward.
        if (lastScrollUpdate == -1L) {
            onScrollStart()
            postDelayed(mScrollStateHandler, 100)
        }
        lastScrollUpdate = System.currentTimeMillis()
        onScrollTopAndMiddleListener()
    }

    /**
     * If more than 100 ms have passed since the last change, it resets to idle and snaps;
     * otherwise it checks again in 100 ms. The snap's smoothScrollTo triggers scroll changes and
     * starts a new cycle, and when that cycle ends on a section top, no further scroll is made.
     */
    private val mScrollStateHandler: Runnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastScrollUpdate > 100) {
                lastScrollUpdate = -1
                onScrollEnd()
            } else {
                postDelayed(this, 100)
            }
        }
    }

    private fun trackingEventSuggestProduct() {
        TrackingEventService.updateSourceTrackingEvent(
            "View_Recom",
            source = "View_Recom"
        )
        TrackingEventService.collectParamWithEventName(
            "View_Recom",
            TrackingData(
                "View_Recom",
                paramValue = "View_Recom"
            )
        )
        TrackingEventService.triggerSendTrackingEvent("View_Recom")

    }

    /**
     * The second-section branch is tested first, so scrollY equal to the first child's bottom,
     * which is also the second's top, reports ratio 0 and no offset.
     */
    private fun onScrollTopAndMiddleListener() {
        val parent = getChildAt(0) as ViewGroup
        val list = parent.children.toList()
        if (list.size > 2) {
            val firstChild = list[0]
            val secondChild = list[1]
            if (scrollY >= secondChild.top && scrollY <= secondChild.bottom) {
                // Example: with the second child at 400..1000 and scrollY 700, the ratio is 300 /
                // 600 = 0.5, and it runs from 0 at the top to 1 at the bottom.
                val middleSpaceRatio: Float =
                    (scrollY - secondChild.top).toFloat() / secondChild.height
                onScrollMiddleSpaceRatio(middleSpaceRatio)
            } else if (scrollY >= firstChild.top && scrollY <= firstChild.bottom) {
                onScrollMiddleSpaceRatio(0f)
                // The offset falls linearly from movingDistance to 0 across the first child.
                // Example: with movingDistance 200, the child at 0..400 and scrollY 100, it is 200
                // - 100 * (200 / 400) = 150.
                val relativeVerticalOffset =
                    (movingDistance - scrollY * (movingDistance / (1f * (firstChild.bottom - firstChild.top))))
                onScrollTopSpaceVertical(relativeVerticalOffset)
            } else if (scrollY >= secondChild.bottom) {
                // Past the second section, the ratio is pinned at 1 so listeners see it as fully
                // scrolled.
                onScrollMiddleSpaceRatio(1f)

            }
        }
    }

    /**
     * Takes effect from the next scroll change, since the offset is only computed in
     * onScrollTopAndMiddleListener.
     */
    fun setMovingMembershipCardByPixels(pixels: Int) {
        this.movingDistance = pixels
    }
}
