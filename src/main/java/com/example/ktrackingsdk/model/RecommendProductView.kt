/*
 * Displays one recommended product and reports each click as a click_recom general event. The
 * event carries the recommendation id, the list position and the product id. Clicks go unreported
 * until setRecommendedItem supplies the item.
 */
package com.example.ktrackingsdk.model

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.example.ktrackingsdk.Event
import com.example.ktrackingsdk.KTracking

open class RecommendProductView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var itemPos = 0
    private var recomItem: RecommendedProductInterface? = null
    private var onClickIntercept: OnClickListener? = null

    // Wraps the given listener so that every click is also tracked
    override fun setOnClickListener(l: OnClickListener?) {
        onClickIntercept = OnClickListener { v ->
            val listener = l
            // The host's own listener runs before the tracking event is sent.
            listener?.onClick(v)
            trackClick()
        }
        super.setOnClickListener(onClickIntercept)
    }

    fun setRecommendedItem(item: RecommendedProductInterface, position: Int) {
        this.itemPos = position
        this.recomItem = item
    }

    private fun trackClick() {
        if (recomItem != null) {
            val params = hashMapOf<String, Any>(
                "recom_id" to recomItem!!.recommendId,
                "position" to itemPos,
                "product_id" to recomItem!!.productId
            )
            KTracking.shared.trackEvent(
                Event.GENERAL,
                params,
                "click_recom"
            )
        }
    }

    init {
        // Installs the tracking wrapper with no inner listener, so clicks are tracked even if the
        // host never sets one.
        setOnClickListener(null)
    }
}
