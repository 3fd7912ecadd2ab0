/*
 * Wraps an inflated loading layout in a RelativeLayout that starts hidden. showLoadingScreen and
 * hideLoadingScreen always give the outer view and the inner lltMainView the same visibility.
 */
package com.talvozo.guestapp.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.talvozo.guestapp.databinding.LoadingOverlayLayoutBinding

class LoadingOverlayView : RelativeLayout {
    /**
     * Inflated without a parent on first access, which happens in whichever constructor runs; each
     * constructor then adds its root as a child and hides the overlay.
     */
    private val mRootView by lazy {
        LoadingOverlayLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    constructor(context: Context) : super(context) {
        this.addView(mRootView.root)
        hideLoadingScreen()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.addView(mRootView.root)
        hideLoadingScreen()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.addView(mRootView.root)
        hideLoadingScreen()
    }

    fun showLoadingScreen() {
        this.visibility = View.VISIBLE
        mRootView.lltMainView.visibility = View.VISIBLE
    }

    fun hideLoadingScreen() {
        this.visibility = View.GONE
        mRootView.lltMainView.visibility = View.GONE
    }
}
