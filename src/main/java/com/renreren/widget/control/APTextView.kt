/*
 * A text view whose typeface comes from an integer font code, like the other controls. Every text
 * set on it goes through a Thai-aware step that makes spaces and hyphens non-breaking. With end
 * ellipsizing, onMeasure measures once with no line limit, sets maxLines to the number of whole
 * lines that fit, then measures again.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.renreren.sdk.v2.R
import com.renreren.widget.font.FontResolver
import java.util.regex.Pattern

/**
 * define a text view that defines font attr.
 */
open class APTextView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(ctx, attrs, defStyle) {

    var font = 0
        set(value) {
            if (field != value && !isInEditMode) {
                ResourcesCompat.getFont(context, FontResolver.resolve(value), fontCallback, null)
                field = value
            }
        }

    private val fontCallback = object : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            setTypeface(typeface)
        }

        override fun onFontRetrievalFailed(reason: Int) {}
    }

    /**
     * Runs after fontCallback is initialized, because the font setter passes it.
     */
    init {
        with(ctx.obtainStyledAttributes(attrs, R.styleable.APTextView, defStyle, 0)) {
            font = getInteger(R.styleable.APTextView_typeface, 3)
            recycle()
        }
    }

    private fun formatText(text: CharSequence?): CharSequence? {
        return breakThaiText(text)
    }

    private fun limitLines(where: TextUtils.TruncateAt?) {
        if (where == TextUtils.TruncateAt.END) {
            // Integer division keeps only whole lines. For example, a measured height of 100 with
            // a line height of 24 gives 4 lines.
            maxLines = measuredHeight / lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ellipsize == TextUtils.TruncateAt.END) {
            // Clears any earlier limit so the first measure is not capped by the previous pass.
            // Otherwise maxLines could only shrink.
            maxLines = Int.MAX_VALUE
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        limitLines(ellipsize)
        // Measured again so the text is laid out, and ellipsized, under the new limit.
        if (ellipsize == TextUtils.TruncateAt.END) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // All text, whether from code or XML, goes through formatText before it is stored.
        super.setText(formatText(text), type)
    }

    companion object {

        /**
         * replaces spaces and hyphens of Thai text with their non-breaking forms
         */
        private fun breakThaiText(text: CharSequence?): CharSequence? {
            // Only String instances are changed. Spanned text, other CharSequence types, null and
            // empty text are returned as they are.
            if (TextUtils.isEmpty(text) || text !is String) {
                return text
            }

            // Matches any character in the Thai Unicode block except U+0E3F. Text containing only
            // that character plus non-Thai text is left unchanged.
            val matcher = Pattern.compile("[\\p{InThai}&&[^\\u0e3f]]").matcher(text)
            return if (matcher.find()) {
                var replacedText = text.replace(" ".toRegex(), "\u00a0")  //replace to no-break space
                replacedText = replacedText.replace("-".toRegex(), "\u2011") //replace to &[#x2011;]
                replacedText
            } else {
                text
            }
        }
    }
}
