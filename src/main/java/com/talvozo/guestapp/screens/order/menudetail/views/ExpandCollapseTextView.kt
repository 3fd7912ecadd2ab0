/*
 * A TextView that starts limited to COLLAPSED_LINES lines and switches between that limit and no
 * limit on each click. mIsExpanded holds the current state.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A description that shows COLLAPSED_LINES lines and opens to its full length, or closes again,
 * on a tap.
 */
class ExpandCollapseTextView : AppCompatTextView {

    private var mIsExpanded = false

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * Called from every constructor, so the view starts collapsed and toggles on click however it
     * is created.
     */
    private fun setup() {
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            mIsExpanded = !mIsExpanded
            // Int.MAX_VALUE lifts the line limit.
            maxLines = if (mIsExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
