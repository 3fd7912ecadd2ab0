/*
 * Builds a single-line checkbox for a menu option, with padding, font and text colour chosen when
 * it is created in code. Only the code constructors call initConfig; the XML constructors leave
 * the styling to BaseCheckBox.
 */
package com.talvozo.guestapp.screens.order.menudetail.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.components.controls.BaseCheckBox

class OptionItemCheckBox : BaseCheckBox {
    constructor(context: Context, enable: Boolean) : super(context) {
        // isEnabled must be set before initConfig, which reads it once to pick the text colour;
        // later changes to isEnabled do not recolour the text.
        this.isEnabled = enable
        initConfig()
    }

    constructor(
        context: Context,
        enable: Boolean,
        isMinimized: Boolean = false,
    ) : super(context) {
        this.isEnabled = enable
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
        // Minimized mode trims vertical padding from 16 to 12, both passed through DPtoPX; start
        // padding stays 8 and end padding 0.
        if (isMinimized) {
            setPadding(DPtoPX(8f), DPtoPX(12f), 0, DPtoPX(12f))
        } else {
            setPadding(DPtoPX(8f), DPtoPX(16f), 0, DPtoPX(16f))
        }
        typeface = ResourcesCompat.getFont(context, R.font.sfpd_regular)
        if (this.isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.colorText_MainText))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.colorLabel_Icon_Disable))
        }
    }
}
