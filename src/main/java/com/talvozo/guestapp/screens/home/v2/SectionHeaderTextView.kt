/*
 * A text view used as a selectable section header. Every constructor applies the same 14 body text
 * appearance and 12 horizontal and 5 vertical padding. selectHeader and deselectHeader switch
 * between a rounded brand background with brand text color and no background with deselected text
 * color, recording the state in isHeaderSelected.
 */
package com.talvozo.guestapp.screens.home.v2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

@SuppressLint("ViewConstructor")
class SectionHeaderTextView : AppCompatTextView {

    /**
     * Public and settable directly, but only selectHeader and deselectHeader change the look to
     * match it.
     */
    var isHeaderSelected = false

    constructor(context: Context) : super(context) {

        setTextAppearance(R.style.typo_body_14_medium)
        setPadding(DPtoPX(12f), DPtoPX(5f), DPtoPX(12f), DPtoPX(5f))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        setTextAppearance(R.style.typo_body_14_medium)
        setPadding(DPtoPX(12f), DPtoPX(5f), DPtoPX(12f), DPtoPX(5f))
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setTextAppearance(R.style.typo_body_14_medium)
        setPadding(DPtoPX(12f), DPtoPX(5f), DPtoPX(12f), DPtoPX(5f))
    }

    fun selectHeader() {
        isHeaderSelected = true
        background = ContextCompat.getDrawable(context, R.drawable.background_round_corner_brand_light_color)
        setTextColor(ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary))
    }

    fun deselectHeader() {
        isHeaderSelected = false
        // Clearing the background removes the rounded drawable entirely, including any background
        // set from XML attributes.
        background = null
        setTextColor(ContextCompat.getColor(context, R.color.colorCore_PrimaryDeselectText))
    }
}
