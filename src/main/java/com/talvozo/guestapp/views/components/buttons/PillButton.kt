package com.talvozo.guestapp.views.components.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

// Views neu co view Custom rieng cho viec su dung rat nhieu custom view
// Neu chi bat width/ background/ text thi dung thuoc tinh duoc cho trong file style va su dung no
class PillButton: AppCompatButton {
    /**
     * All three constructors apply the same styling after super, so these values override anything
     * set from XML attributes or a default style; keep the three bodies in step.
     */
    constructor(context: Context): super(context){
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_stroke_light_gray)
        // Text appearance is applied before the color so the explicit primary-text color wins over
        // any color in the style.
        setTextAppearance(R.style.typo_body_14_strong)
        setTextColor(ContextCompat.getColor(context,R.color.colorCore_PrimaryText))
        // Equal 7dp padding on every side, converted to pixels for the current density.
        setPadding(7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX())
    }
    constructor(context: Context,attributeSet: AttributeSet?): super(context,attributeSet){
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_stroke_light_gray)
        setTextAppearance(R.style.typo_body_14_strong)
        setTextColor(ContextCompat.getColor(context,R.color.colorCore_PrimaryText))
        setPadding(7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX())
    }
    constructor(context: Context,attributeSet: AttributeSet?,defInt: Int): super(context,attributeSet,defInt){
        background = ContextCompat.getDrawable(context,R.drawable.background_corner_stroke_light_gray)
        setTextAppearance(R.style.typo_body_14_strong)
        setTextColor(ContextCompat.getColor(context,R.color.colorCore_PrimaryText))
        setPadding(7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX(),7f.DPtoPX())
    }
}
