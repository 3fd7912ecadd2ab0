/*
 * Draws five star images filled up to a rating and, while the row is ratable, turns taps into new
 * ratings passed to one listener.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * The star row of the order rating (layout_stars_rating).
 */
class StarsRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_stars_rating) {

    private var onRatingListener: ((Int) -> Unit)? = null

    /**
     * Looked up by id on every read, in order one to five, so index i is star i+1.
     */
    private val stars: List<ImageView>
        get() = listOf(R.id.imgStar1, R.id.imgStar2, R.id.imgStar3, R.id.imgStar4, R.id.imgStar5)
            .map { findViewById(it) }

    /**
     * Fills the first rating stars. While isRatable (the order has no rating yet) a tap on a star
     * fills up to it and reports its number (1 to 5) to the rating listener.
     */
    fun updateData(rating: Int, isRatable: Boolean) {
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < rating) R.drawable.star_selected else R.drawable.star_unselected)
            // Passing null removes any listener an earlier ratable call set, so a row that is not
            // ratable ignores taps.
            star.setOnClickListener(if (isRatable) View.OnClickListener {
                // Redraws and rewires the row for the tapped star first: tapping the third star
                // (index 2) fills stars 1 to 3, then reports 3.
                updateData(index + 1, true)
                onRatingListener?.invoke(index + 1)
            } else null)
        }
    }

    fun setOnRatingListener(listener: (Int) -> Unit) {
        onRatingListener = listener
    }
}
