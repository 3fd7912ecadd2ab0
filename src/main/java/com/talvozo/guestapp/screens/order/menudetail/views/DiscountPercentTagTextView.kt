/*
 * A small TextView tag drawn with the discount background, a small strong text style, white text
 * and 4dp padding. Each of its three constructors applies the same styling, so it looks the same
 * whether made in XML or in code. These values are set after super, so they override background,
 * padding and text color given as XML attributes. Callers supply the text.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

class DiscountPercentTagTextView : AppCompatTextView{
    constructor(context: Context) : super(context) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag)
        setTextAppearance(R.style.typo_body_10_strong)
        // The color comes after the text appearance so that the white is not replaced by a color
        // from the style.
        setTextColor(ContextCompat.getColor(context, R.color.colorFoundation_White))
        // This extension applies one value to all four sides.
        setPadding(DPtoPX(4f))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag)
        setTextAppearance(R.style.typo_body_10_strong)
        setTextColor(ContextCompat.getColor(context, R.color.colorFoundation_White))
        setPadding(DPtoPX(4f))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.background =
            ContextCompat.getDrawable(context, R.drawable.background_discount_pecent_tag)
        setTextAppearance(R.style.typo_body_10_strong)
        setTextColor(ContextCompat.getColor(context, R.color.colorFoundation_White))
        setPadding(DPtoPX(4f))
    }
}
