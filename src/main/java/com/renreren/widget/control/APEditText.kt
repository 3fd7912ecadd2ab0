/*
 * An edit text whose typeface comes from an integer font code. The typeface attribute (default 3)
 * is read into font during init. The setter resolves that code through FontResolver and sets the
 * typeface once the font callback receives it.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.renreren.sdk.v2.R
import com.renreren.widget.font.FontResolver

/**
 * define an edit text that defines font attr.
 */
open class APEditText @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle) : AppCompatEditText(ctx, attrs, defStyle) {

    var font = 0
        set(value) {
            // Unchanged codes and the layout editor skip the request; the field is assigned only
            // when a request is made.
            if (field != value && !isInEditMode) {
                ResourcesCompat.getFont(context, FontResolver.resolve(value), fontCallback, null)
                field = value
            }
        }

    /**
     * Must stay above init, because the font setter called there passes this callback.
     */
    private val fontCallback = object : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            setTypeface(typeface)
        }

        // If retrieval fails, the previous typeface stays in place.
        override fun onFontRetrievalFailed(reason: Int) {}
    }

    init {
        with(ctx.obtainStyledAttributes(attrs, R.styleable.APEditText, defStyle, 0)) {
            font = getInteger(R.styleable.APEditText_typeface, 3)
            recycle()
        }
    }
}
