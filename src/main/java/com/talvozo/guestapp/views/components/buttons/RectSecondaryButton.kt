/*
 * Text view styled as a rectangular secondary button with a brand-light fill, brand text, strong
 * 14 typography, 12 by 8 dp padding and a dark ripple. Each of the three constructors repeats this
 * setup after super, so layout XML values for these properties are overwritten.
 */
package com.talvozo.guestapp.views.components.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

class RectSecondaryButton: AppCompatTextView {
    constructor(context: Context): super(context){
        // Set before the padding, since assigning a background can reset padding.
        background = ContextCompat.getDrawable(context,R.drawable.background_rect_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(), 8f.DPtoPX(), 12f.DPtoPX(), 8f.DPtoPX())
        setIncludeFontPadding(false)
        // As a foreground, the ripple draws over the solid background instead of replacing it;
        // setForeground on a plain View needs API 23.
        foreground = ContextCompat.getDrawable(context,R.drawable.drawable_ripple_dark)
    }
    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet){
        background = ContextCompat.getDrawable(context,R.drawable.background_rect_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(),8f.DPtoPX(),12f.DPtoPX(),8f.DPtoPX())
        setIncludeFontPadding(false)
        foreground = ContextCompat.getDrawable(context,R.drawable.drawable_ripple_dark)

    }
    /**
     * The third argument is the default style attribute, passed through to the superclass.
     */
    constructor(context: Context, attributeSet: AttributeSet?, int: Int): super(context,attributeSet,int){
        background = ContextCompat.getDrawable(context,R.drawable.background_rect_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(),8f.DPtoPX(),12f.DPtoPX(),8f.DPtoPX())
        setIncludeFontPadding(false)
        foreground = ContextCompat.getDrawable(context,R.drawable.drawable_ripple_dark)

    }
}
