/*
 * TL views delegate these nine values to one instance; attach fills them once from styled
 * attributes, and applyTo turns the current values into a BackgroundConfig and calls
 * initBackground, so later setters take effect only after another applyTo.
 */
package com.talvozo.guestapp.views.base

import android.util.AttributeSet
import android.view.View

/**
 * The background attributes of TLTextView, TLButton and TLImageView, read from their styleable,
 * which lists the attributes in the order of R.styleable.TLButton: tlBgColor, tlBgColorEnd,
 * tlCornerBotLeft, tlCornerBotRight, tlCornerTopLeft, tlCornerTopRight, tlStrokeColor,
 * tlStrokeColorEnd, tlStrokeWidth.
 */
class TLBackground : IBackgroundColor, ICornerView, IStrokeView {
    override var bgColor: Int = 0
    override var bgColorEnd: Int = 0
    override var cornerTopLeft: Int = 0
    override var cornerTopRight: Int = 0
    override var cornerBotLeft: Int = 0
    override var cornerBotRight: Int = 0
    override var strokeWidth: Int = 0
    override var strokeColor: Int = 0
    override var strokeColorEnd: Int = 0

    /** Reads the attributes and, when any is set, gives the view its background. */
    fun attach(view: View, attrs: AttributeSet?, styleable: IntArray) {
        // With null attrs every read below falls back to its default of 0.
        val array = view.context.obtainStyledAttributes(attrs, styleable)
        bgColor = array.getColor(0, 0)
        bgColorEnd = array.getColor(1, 0)
        // Dimensions are read as whole pixels, truncated.
        cornerBotLeft = array.getDimensionPixelOffset(2, 0)
        cornerBotRight = array.getDimensionPixelOffset(3, 0)
        cornerTopLeft = array.getDimensionPixelOffset(4, 0)
        cornerTopRight = array.getDimensionPixelOffset(5, 0)
        strokeColor = array.getColor(6, 0)
        strokeColorEnd = array.getColor(7, 0)
        strokeWidth = array.getDimensionPixelOffset(8, 0)
        // The array is recycled after the last read and must not be used afterwards.
        array.recycle()
        // A view with only tlBgColorEnd set, and no colour, stroke or corner, keeps the background
        // from its style.
        if (bgColor != 0 || strokeWidth > 0 || cornerTopLeft + cornerTopRight + cornerBotLeft + cornerBotRight > 0) {
            applyTo(view)
        }
    }

    /** Gives the view the background these attributes describe. */
    fun applyTo(view: View) {
        // A new config per call; the corner fields map to topLeft, topRight, botLeft and botRight.
        val config = BackgroundConfig().also {
            it.bgColor = bgColor
            it.bgColorEnd = bgColorEnd
            it.topLeft = cornerTopLeft
            it.topRight = cornerTopRight
            it.botLeft = cornerBotLeft
            it.botRight = cornerBotRight
            it.strokeColor = strokeColor
            it.strokeColorEnd = strokeColorEnd
            it.strokeWidth = strokeWidth
        }
        view.initBackground(config)
    }
}
