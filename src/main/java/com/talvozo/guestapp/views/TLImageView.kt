/*
 * Same delegation as TLButton, but the TLBackground is only a constructor parameter, not a
 * property.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.IBackgroundColor
import com.talvozo.guestapp.views.base.ICornerView
import com.talvozo.guestapp.views.base.IStrokeView
import com.talvozo.guestapp.views.base.TLBackground

/**
 * Image view with the TL background attributes (R.styleable.TLImageView); with rounded corners the
 * image is clipped to the background's outline.
 */
class TLImageView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    background: TLBackground
) : AppCompatImageView(context, attrs, defStyleAttr),
    IBackgroundColor by background, ICornerView by background, IStrokeView by background {

    constructor(context: Context) : this(context, null)

    /**
     * No default style attribute, unlike TLButton.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, TLBackground())

    init {
        // background here is the constructor parameter, which shadows View.background inside init.
        background.attach(this, attrs, R.styleable.TLImageView)
        // Clipping turns on when any corner is rounded: corners 0, 0, 8, 8 sum to 16, while all
        // zero leaves it off.
        clipToOutline = cornerTopLeft + cornerTopRight + cornerBotLeft + cornerBotRight > 0
    }
}
