/*
 * A button whose typeface comes from an integer font code. The init block reads the typeface
 * attribute (default 3) into font. The font setter maps that code through FontResolver and applies
 * the result when the font callback fires.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.renreren.sdk.v2.R
import com.renreren.widget.font.FontResolver

/**
 * define a button that define font attr.
 */
open class APButton @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.buttonStyle) : AppCompatButton(ctx, attrs, defStyle) {

    var font = 0
        set(value) {
            // Skips unchanged values and the layout editor; in edit mode the field stays 0 because
            // it is only assigned after a request.
            if (field != value && !isInEditMode) {
                ResourcesCompat.getFont(context, FontResolver.resolve(value), fontCallback, null)
                field = value
            }
        }

    /**
     * Declared before the init block so it is already initialized when init runs the font setter.
     */
    private val fontCallback = object : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            setTypeface(typeface)
        }

        // A failed load keeps the current typeface.
        override fun onFontRetrievalFailed(reason: Int) {}
    }

    init {
        with(ctx.obtainStyledAttributes(attrs, R.styleable.APButton, defStyle, 0)) {
            font = getInteger(R.styleable.APButton_typeface, 3)
            recycle()
        }
    }
}
