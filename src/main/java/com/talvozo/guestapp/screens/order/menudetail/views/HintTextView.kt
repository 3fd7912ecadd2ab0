/*
 * Shows a short hint as a small chip. Each of the three constructors applies the light-gray
 * rounded background, fixed padding, the 12 regular body style and the primary content color, and
 * updateData only swaps the shown text. The styling runs after the super constructor, so it
 * replaces any background, padding, text appearance or color given in XML.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

class HintTextView : AppCompatTextView {


    constructor(context: Context) : super(context) {
        background = ContextCompat.getDrawable(
            this.context,
            R.drawable.background_corner_solid_light_gray
        )
        // Left and right get 12, top and bottom get 4, each passed through DPtoPX.
        setPadding(DPtoPX(12f), DPtoPX(4f), DPtoPX(12f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_12_regular)
        // Set after the text appearance so this color wins over any color the style carries.
        setTextColor(ContextCompat.getColor(this.context, R.color.colorContent_Primary))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        background = ContextCompat.getDrawable(
            this.context,
            R.drawable.background_corner_solid_light_gray
        )
        setPadding(DPtoPX(12f), DPtoPX(4f), DPtoPX(12f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_12_regular)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorContent_Primary))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        background = ContextCompat.getDrawable(
            this.context,
            R.drawable.background_corner_solid_light_gray
        )
        setPadding(DPtoPX(12f), DPtoPX(4f), DPtoPX(12f), DPtoPX(4f))
        setTextAppearance(R.style.typo_body_12_regular)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorContent_Primary))
    }

    fun updateData(text: String) {
        this.text = text
    }
}
