/*
 * Builds a single-line radio button for a menu option, using the same padding and colour rules as
 * OptionItemCheckBox but keeping the font from BaseRadioButton. Only the code constructors, which
 * default to enabled, run initConfig.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.components.controls.BaseRadioButton

class OptionItemRadioButton : BaseRadioButton {
    constructor(context: Context, isEnable: Boolean = true) : super(context) {
        this.isEnabled = isEnable
        initConfig()
    }

    constructor(
        context: Context,
        isEnable: Boolean = true,
        isMinimized: Boolean = false,
    ) : super(context) {
        // Set before initConfig because the colour is chosen from isEnabled only once, at
        // creation.
        this.isEnabled = isEnable
        initConfig(isMinimized)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initConfig(isMinimized: Boolean = false) {
        this.maxLines = 1
        if (isMinimized) {
            setPadding(DPtoPX(8f), DPtoPX(12f), 0, DPtoPX(12f))
        } else {
            setPadding(DPtoPX(8f), DPtoPX(16f), 0, DPtoPX(16f))
        }
        // A button created disabled gets the disable colour and keeps it even if it is enabled
        // later.
        if (this.isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.colorText_MainText))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.colorLabel_Icon_Disable))
        }
    }
}
