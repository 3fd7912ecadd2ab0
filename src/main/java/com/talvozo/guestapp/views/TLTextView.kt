/*
 * Turns a list of text segments into one styled string for a TextView, and defines a text view
 * whose background settings are delegated to a TLBackground. Both span builders first join all
 * segment texts. They then walk the segments with a running offset, so each segment's colour, size
 * and font spans cover exactly its own characters. The finished string is assigned to text or to
 * hint. Every TLTextView constructor passes through the private one, where a new TLBackground
 * becomes the delegate for all three background interfaces and is attached in init.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.CustomTypefaceSpan
import com.talvozo.guestapp.views.base.IBackgroundColor
import com.talvozo.guestapp.views.base.ICornerView
import com.talvozo.guestapp.views.base.IStrokeView
import com.talvozo.guestapp.views.base.TLBackground
import com.talvozo.guestapp.views.base.TextViewAttribute

/**
 * The same for attributes given one by one; colorPrimary, when given, colours every segment.
 */
@JvmName("setTextMultipleFontsEach")
fun TextView.setTextMultipleFonts(vararg textAttribute: TextViewAttribute, colorPrimary: String? = null) =
    setTextMultipleFonts(arrayOf(*textAttribute), colorPrimary)

/**
 * When customizeTextColorString is non-null, it replaces every segment's own textColor.
 * Color.parseColor runs once per segment and throws IllegalArgumentException on a string it cannot
 * parse. An empty array yields empty text.
 */
fun TextView.setTextMultipleFonts(
    textAttribute: Array<TextViewAttribute>,
    customizeTextColorString: String? = null,
) {
    var result = ""
    (0 until textAttribute.size).forEach { index ->
        result += textAttribute[index].text
    }

    val spannable = SpannableStringBuilder(result)

    // This is the start of the current segment in the joined string. For example, segments "Hi "
    // and "there" get the ranges [0,3) and [3,8).
    var start = 0
    for (attribute in textAttribute) {
        // The let block returns setSpan's Unit, which is never null, so the run branch runs only
        // when no override colour is given.
        customizeTextColorString?.let {
            val customizedColor = Color.parseColor(customizeTextColorString)
            spannable.setSpan(
                ForegroundColorSpan(customizedColor),
                start,
                start + attribute.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } ?: run {
            attribute.textColor?.let {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(it)),
                    start,
                    start + attribute.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        attribute.textSize?.let {
            // The dimension is truncated to whole pixels, and AbsoluteSizeSpan reads it as pixels,
            // not dip.
            val textSize = context.resources.getDimensionPixelOffset(it)
            spannable.setSpan(
                AbsoluteSizeSpan(textSize),
                start,
                start + attribute.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        attribute.font?.let {
            // If getFont yields no typeface, the segment is left in the view's own font.
            val typeface = ResourcesCompat.getFont(context, it.toInt())
            typeface?.let {
                spannable.setSpan(
                    CustomTypefaceSpan(
                        "",
                        typeface
                    ), start, start + attribute.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        // The offset advances only after all spans are set, so ranges stay contiguous. An empty
        // segment gets a zero-length range.
        start += attribute.text.length
    }
    text = spannable
}

/**
 * This mirrors setTextMultipleFonts but writes to hint and has no override colour, so each segment
 * uses only its own textColor.
 */
fun TextView.setHintMultipleFonts(vararg textAttribute: TextViewAttribute) {
    var result = ""
    (0 until textAttribute.size).forEach { index ->
        result += textAttribute[index].text
    }

    val spannable = SpannableStringBuilder(result)

    var start = 0
    for (attribute in textAttribute) {
        attribute.textColor?.let {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(it)),
                start,
                start + attribute.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        attribute.textSize?.let {
            val textSize = context.resources.getDimensionPixelOffset(it)
            spannable.setSpan(
                AbsoluteSizeSpan(textSize),
                start,
                start + attribute.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        attribute.font?.let {
            spannable.setSpan(
                CustomTypefaceSpan(
                    "",
                    ResourcesCompat.getFont(context, it)!!
                ), start, start + attribute.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        start += attribute.text.length
    }
    hint = spannable
}

/**
 * Text view with the TL background attributes (R.styleable.TLTextView).
 */
class TLTextView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    background: TLBackground
) : AppCompatTextView(context, attrs, defStyleAttr),
    IBackgroundColor by background, ICornerView by background, IStrokeView by background {

    /**
     * With a null AttributeSet, this falls through to textViewStyle as the default style.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    /**
     * Each view gets its own TLBackground, which is both the interface delegate and the object
     * attached in init.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, TLBackground())

    init {
        // Here background is the constructor parameter, not View's background property. It is
        // attached after AppCompatTextView's constructor has run, using the view's attrs and the
        // TLTextView styleable.
        background.attach(this, attrs, R.styleable.TLTextView)
    }
}
