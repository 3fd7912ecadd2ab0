/*
 * Gives a checkbox the app's body text style, its own check drawable and a tint that follows the
 * enabled and checked states. Every constructor runs the same setup after the superclass
 * constructor, so these settings replace any text appearance or button set in XML.
 */
package com.talvozo.guestapp.views.components.controls

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R

open class BaseCheckBox: AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initStyles()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initStyles()
    }

    constructor(context: Context): super(context){
        initStyles()
    }

    private fun initStyles(){
        setTextAppearance(R.style.typo_body_16_regular)
        setButtonDrawable(R.drawable.checkbox_product_option)
        // State sets are matched in order and the first match wins. An enabled, checked box takes
        // the brand color and an enabled, unchecked box takes black. Any disabled box, checked or
        // not, takes the disabled color.
        buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.colorFoundation_BrandPrimary),
                ContextCompat.getColor(context, R.color.colorFoundation_Black),
                ContextCompat.getColor(context, R.color.colorLabel_Icon_Disable),
            )
        )
    }
}
