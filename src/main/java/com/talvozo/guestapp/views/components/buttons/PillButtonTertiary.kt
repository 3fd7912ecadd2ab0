/*
 * Text view styled as a tertiary pill button. Every constructor applies the same brand-light
 * background, brand text color, strong 14 body typography and padding after the superclass has
 * read any XML attributes, so these values replace ones set in a layout.
 */
package com.talvozo.guestapp.views.components.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

// Views neu co view Custom rieng cho viec su dung rat nhieu custom view
// Neu chi bat width/ background/ text thi dung thuoc tinh duoc cho trong file style va su dung no
class PillButtonTertiary: AppCompatTextView {
    constructor(context: Context): super(context){
        // Set before the padding because assigning a background drawable can reset padding to the
        // drawable's own.
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        // If this style defines a text color, it replaces the color set on the line above.
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(), 8f.DPtoPX(), 12f.DPtoPX(), 8f.DPtoPX())
        // Drops the font's extra top and bottom spacing so the 8 dp vertical padding alone sets
        // the height around the text.
        setIncludeFontPadding(false)
    }
    constructor(context: Context,attributeSet: AttributeSet?): super(context,attributeSet){
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(),8f.DPtoPX(),12f.DPtoPX(),8f.DPtoPX())
        setIncludeFontPadding(false)
    }
    constructor(context: Context,attributeSet: AttributeSet?,defInt: Int): super(context,attributeSet,defInt){
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_solid_brand_light)
        setTextColor(ContextCompat.getColor(context,R.color.colorFoundation_BrandPrimary))
        setTextAppearance(R.style.typo_body_14_strong)
        setPadding(12f.DPtoPX(),8f.DPtoPX(),12f.DPtoPX(),8f.DPtoPX())
        setIncludeFontPadding(false)
    }
}
