/*
 * Every background colour, corner and stroke property is delegated to one TLBackground made in the
 * public constructors.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.IBackgroundColor
import com.talvozo.guestapp.views.base.ICornerView
import com.talvozo.guestapp.views.base.IStrokeView
import com.talvozo.guestapp.views.base.TLBackground

/**
 * Button with the TL background attributes (R.styleable.TLButton).
 */
class TLButton private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val tlBackground: TLBackground
) : AppCompatButton(context, attrs, defStyleAttr),
    IBackgroundColor by tlBackground, ICornerView by tlBackground, IStrokeView by tlBackground {

    constructor(context: Context) : this(context, null)

    /**
     * Defaults to the platform button style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.buttonStyle)

    /**
     * The private constructor lets the same TLBackground be both the delegate and the object init
     * attaches.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, TLBackground())

    init {
        tlBackground.attach(this, attrs, R.styleable.TLButton)
    }

    /** Fills the button with color (a gradient to gradientColor when set), keeping its corners and stroke. */
    fun setColors(color: Int, gradientColor: Int = 0) {
        // A gradientColor of 0 gives a solid fill, since initBackground draws a gradient only for
        // a non-zero end colour.
        tlBackground.bgColor = color
        tlBackground.bgColorEnd = gradientColor
        // applyTo rebuilds the drawable from every stored field, which is how corners and stroke
        // survive.
        tlBackground.applyTo(this)
    }
}
