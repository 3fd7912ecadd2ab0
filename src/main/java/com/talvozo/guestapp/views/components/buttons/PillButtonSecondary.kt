/*
 * Button subclass that adds nothing of its own; all three constructors pass their arguments to
 * AppCompatButton unchanged, so its look comes only from XML styles and attributes.
 */
package com.talvozo.guestapp.views.components.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class PillButtonSecondary : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defInt: Int) : super(
        context,
        attributeSet,
        defInt
    )
}
