/*
 * Styles a radio button to match the app's checkbox control: body text style, its own radio
 * drawable, and a button tint chosen from the enabled and checked states. Each of the three
 * constructors calls the same setup after the superclass constructor, so these settings replace
 * any given in XML.
 */
package com.talvozo.guestapp.views.components.controls

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R

open class BaseRadioButton: AppCompatRadioButton {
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
        setButtonDrawable(R.drawable.radiobutton_product_option)
        // Order matters because the first matching state set wins. A disabled button gets the
        // disabled color whether it is checked or not, since only the first two rows require
        // state_enabled.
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
