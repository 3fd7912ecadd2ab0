/*
 * Draws and measures text with a given Typeface, and fakes any bold or italic that the paint's
 * previous typeface had but the new one lacks.
 */
package com.talvozo.guestapp.views.base

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, type: Typeface) : TypefaceSpan(family) {
    private var newType = type

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        applyCustomTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint, newType)
    }

    private fun applyCustomTypeface(paint: TextPaint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0

        // These are the style bits that were set before but are missing from tf; an old
        // BOLD_ITALIC with a BOLD tf leaves ITALIC, so only the skew is added.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
