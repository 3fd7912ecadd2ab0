/*
 * Applies one-time layout changes to the home fragment's suggest-rating view when the target view
 * is attached to a window.
 */
package com.talvozo.guestapp.screens.home.v2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talvozo.guestapp.views.DPtoPX

// Once attached, stretches the suggest-rating view to full width with side and bottom margins
class SuggestRatingViewAttachListener(private val targetView: View, private val fragment: HomeFragmentV2) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // Removed first so that later attach events do not apply the layout again.
        targetView.removeOnAttachStateChangeListener(this)
        fragment.mSuggestRatingView?.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(DPtoPX(16f), 0, DPtoPX(16f), DPtoPX(4f))
            }.let {
                // Assigning layoutParams back requests a new layout, so the new size and margins
                // take effect.
                layoutParams = it
            }
        }
    }

    /**
     * Nothing is needed on detach, because the listener has already removed itself on the first
     * attach.
     */
    override fun onViewDetachedFromWindow(v: View?) {

    }

}
