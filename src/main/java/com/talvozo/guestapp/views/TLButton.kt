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
    background: TLBackground
) : AppCompatButton(context, attrs, defStyleAttr),
    IBackgroundColor by background, ICornerView by background, IStrokeView by background {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, TLBackground())

    init {
        background.attach(this, attrs, R.styleable.TLButton)
    }
}
