/*
 * A vertical list of recommended products that sends a view_recom general event the first time
 * each position becomes visible. On every scroll callback it takes the first and last visible
 * positions and hands that range to trackScroll. trackScroll records the positions already seen,
 * so each one is reported at most once for the life of the view. configAdapter must be used so the
 * view reads the adapter's dataset.
 */
package com.example.ktrackingsdk.model

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ktrackingsdk.Event
import com.example.ktrackingsdk.KTracking
import kotlin.math.min

class TrackingScrollView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    var layout: LinearLayoutManager
    private var recommened: ArrayList<Int>
    private var products: ArrayList<RecommendedProductInterface> = arrayListOf()

    fun configAdapter(adapter: RecommendedProductAdapter) {
        super.setAdapter(adapter)
        // The adapter's own list object is kept, so items added to it later are seen here too.
        products = adapter.myDataset
    }

    // Tracks a "view_recom" event once for each position in the given range
    @Synchronized
    private fun trackScroll(min: Int, mx: Int) {
        if (min > mx) return
        var i = min
        while (i <= mx) {
            if (recommened.indexOf(i) < 0) {
                recommened.add(i)
                // A position such as -1, which findFirstVisibleItemPosition returns for an empty
                // list, is recorded as seen but is not reported.
                if (i >= 0 && i < products.size) {
                    val rpi = products[i]
                    KTracking.shared.trackEvent(
                        Event.GENERAL,
                        hashMapOf("recom_id" to rpi.recommendId),
                        "view_recom"
                    )
                }
            }
            if (i == mx) {
                break
            }
            i++
        }
    }

    init {
        layout = LinearLayoutManager(context)
        recommened = ArrayList<Int>()
        setLayoutManager(layout)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val mn = layout.findFirstVisibleItemPosition()
                // The last position is capped at the last index, so with first visible 3, 4
                // children and 6 products it is min(6, 5) = 5.
                val mx = min(layout.childCount + mn - 1, products.size - 1)
                trackScroll(mn, mx)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
}
