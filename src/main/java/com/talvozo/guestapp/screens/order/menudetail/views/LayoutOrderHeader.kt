/*
 * A header view for a menu list that shows a category icon and name and passes clicks on its
 * search icon, favourite icon or whole body to lambdas the caller sets. It records its own height
 * after the first layout, and the scroll methods slide it up by changing translationY as the list
 * scrolls and back down toward 0. touchView lets a caller send a raw window touch point to the
 * same three callbacks by hit-testing the two icons' window rectangles.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutOrderHeaderBinding
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.getRectInWindow
import kotlin.math.abs

class LayoutOrderHeader : FrameLayout {

    private var mIsEnableScrolling = false
    /**
     * Inflated without attaching to this view, then added once in init, so the binding root is
     * this view's only child.
     */
    private val mRootView by lazy {
        DataBindingUtil.inflate<LayoutOrderHeaderBinding>(
            LayoutInflater.from(context),
            R.layout.layout_order_header,
            this,
            false
        )
    }
    var onClickSearchProduct: () -> Unit = {}
    var onClickFavouriteProduct: () -> Unit = {}
    var onClick: () -> Unit = {}
    var triggerOnTranslate: ((visible: Boolean) -> Unit)? = null

    /**
     * Stays 0 until the first layout, so before that scrollUp never moves the header: with
     * translationY 0, the check 0 > -0 fails.
     */
    private var mOriginalHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        addView(mRootView.root)
        mRootView.imgSearchProduct.setOnSafeClickListener {
            onClickSearchProduct.invoke()
        }
        mRootView.imgFavouriteProduct.setOnSafeClickListener {
            onClickFavouriteProduct.invoke()
        }
        setOnSafeClickListener {
            onClick()
        }
        // The listener removes itself after the first layout, so later size changes never
        // overwrite the recorded height.
        if (isLaidOut && !isLayoutRequested) {
            mOriginalHeight = this.height
        } else {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    mOriginalHeight = this@LayoutOrderHeader.height
                }
            })
        }
    }

    fun updateData(iconUrl: Any?, name: String?) {
        // A null url loads the default category drawable; any other value uses that drawable as
        // both placeholder and error image, and exceptions from the load are dropped.
        if (iconUrl == null) {
            Glide.with(mRootView.imgCategory.context).load(R.drawable.ic_category)
                .into(mRootView.imgCategory)
        } else {
            try {
                Glide.with(mRootView.imgCategory.context)
                    .load(iconUrl)
                    .error(R.drawable.ic_category)
                    .placeholder(R.drawable.ic_category).into(mRootView.imgCategory)
            } catch (ex: Exception) {
                //ignore exception
            }
        }

        // Text is set only when it differs from what is shown; a null or empty name falls back to
        // the OrderMenuCategoryTitle string.
        if (name.isNullOrEmpty()) {
            if (mRootView.txtProductCategoryName.text != context.getString(R.string.OrderMenuCategoryTitle)) {
                mRootView.txtProductCategoryName.text =
                    context.getString(R.string.OrderMenuCategoryTitle)
            }
        } else if (mRootView.txtProductCategoryName.text != name) {
            mRootView.txtProductCategoryName.text = name
        }

    }

    /**
     * Rotations are absolute angles, so calling either arrow method twice has no further effect.
     */
    fun rotateArrowDown() {
        mRootView.imgArrowExpandCollapse.animate().rotation(0f).start()
    }

    fun rotateArrowUp() {
        mRootView.imgArrowExpandCollapse.animate().rotation(180f).start()
    }

    /**
     * The point must be in window coordinates to match getRectInWindow and is cut to whole pixels.
     * Search is tested first, so a point inside both rectangles goes to search, and a miss on both
     * falls through to onClick.
     */
    fun touchView(rawPointF: PointF) {

        val bounds1 = mRootView.imgSearchProduct.getRectInWindow()
        val bounds2 = mRootView.imgFavouriteProduct.getRectInWindow()
        if (bounds1.contains(rawPointF.x.toInt(), rawPointF.y.toInt())) {
            log("click trung search")
            onClickSearchProduct()
            return
        }

        if (bounds2.contains(rawPointF.x.toInt(), rawPointF.y.toInt())) {
            onClickFavouriteProduct()
            return
        }

        onClick()

    }


    fun scrollDown(scrollDy: Int) {
        // For example, translationY -30 and dy -50 gives 20, which is above 0, so it clamps to 0.
        // With translationY -80 it becomes -30.
        if (translationY + abs(scrollDy.toFloat()) > 0) {
            translationY = 0f
        } else if (translationY < 0) {
            translationY += abs(scrollDy.toFloat())
        }
    }

    fun scrollUp(scrollDy: Int) {
        // The bound is tested before the shift, so with height 100, translationY -90 and dy 40 the
        // result is -130. The callback fires with true on each step that moves.
        if (translationY > -mOriginalHeight) {
            translationY -= (abs(scrollDy.toFloat()))
            triggerOnTranslate?.invoke(true)

        }

    }

    fun snap(forceVisible: Boolean = false) {
    }

    fun idleAtFirstVisibleItemItemPosition(firstVisibleItemPosition: Int) {
        if (firstVisibleItemPosition == 0) {
            snap(true)
        } else {
            snap()
        }
    }


    fun draggingAtFirstVisibleItemItemPosition(firstVisibleItemPosition: Int) {
        mIsEnableScrolling = firstVisibleItemPosition != 0
    }

    /**
     * A positive dy hides the header; zero or negative dy goes to scrollDown.
     */
    fun onScrollMenu(scrollDy: Int) {
        when {
            scrollDy > 0 -> {
                scrollUp(scrollDy)

            }
            else -> {
                scrollDown(scrollDy)
            }
        }
    }
}
