/*
 * Reads background, corner, stroke and dash settings from XML attributes, copies them into a
 * BackgroundConfig handed to initBackground, and keeps the corner radii for its own drawing. When
 * a stroke width is set, onSizeChanged prepares a paint as either a horizontal gradient or a solid
 * colour, and draw fills a rounded-rectangle clip with that paint before the normal drawing runs.
 * Only the two-argument constructor reads attributes, so views built with the other constructors
 * keep every value at zero.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout

import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BackgroundConfig
import com.talvozo.guestapp.views.base.IBackgroundColor
import com.talvozo.guestapp.views.base.ICornerView
import com.talvozo.guestapp.views.base.IStrokeView
import com.talvozo.guestapp.views.base.initBackground

class TLLinearLayout : LinearLayout, IBackgroundColor, ICornerView, IStrokeView {

    override var bgColor: Int = 0
    override var bgColorEnd: Int = 0
    override var cornerTopLeft: Int = 0
    override var cornerTopRight: Int = 0
    override var cornerBotLeft: Int = 0
    override var cornerBotRight: Int = 0


    /**
     * The dash flag is read from attributes and only passed on through bgConfig.dash.
     */
    private var mIsDash: Boolean = false
    private val bgConfig = BackgroundConfig()

    // Radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
    private lateinit var mCornerRadius: FloatArray

    constructor(context: Context?) : super(context)
    /**
     * Order matters here: attributes must be read before bgConfig is filled, and bgConfig must be
     * filled before mCornerRadius is built from it.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initDeclareStyleable(attrs)
        bgConfig.bgColor = bgColor
        bgConfig.bgColorEnd = bgColorEnd
        bgConfig.topLeft = cornerTopLeft
        bgConfig.topRight = cornerTopRight
        bgConfig.botRight = cornerBotRight
        bgConfig.botLeft = cornerBotLeft
        bgConfig.strokeColor = strokeColor
        bgConfig.strokeColorEnd = strokeColorEnd
        bgConfig.strokeWidth = strokeWidth
        bgConfig.dash = mIsDash
        initBackground(bgConfig)
        // Each corner uses the same radius for x and y, so cornerTopLeft 12 gives entries 0 and 1
        // both 12f.
        mCornerRadius = FloatArray(8) {
            when (it) {
                0, 1 -> bgConfig.topLeft.toFloat()
                2, 3 -> bgConfig.topRight.toFloat()
                4, 5 -> bgConfig.botRight.toFloat()
                6, 7 -> bgConfig.botLeft.toFloat()
                else -> 0f
            }
        }
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override var strokeColor: Int = 0
    override var strokeColorEnd: Int = 0
    override var strokeWidth: Int = 0
    // Reads the declared styleable attributes
    private fun initDeclareStyleable(attrs: AttributeSet?) {
        // The indices below are positions within the TLLinearLayout styleable array, not attribute
        // ids. Colours default to transparent and sizes to 0 when an attribute is absent.
        val ta: TypedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TLLinearLayout)
        bgColor = ta.getColor(0, Color.TRANSPARENT)
        bgColorEnd = ta.getColor(1, Color.TRANSPARENT)
        cornerTopLeft =
            ta.getDimensionPixelOffset(4, 0)
        cornerTopRight =
            ta.getDimensionPixelOffset(5, 0)
        cornerBotLeft =
            ta.getDimensionPixelOffset(2, 0)
        cornerBotRight =
            ta.getDimensionPixelOffset(3, 0)
        strokeWidth = ta.getDimensionPixelOffset(9, 0)
        strokeColor = ta.getColor(7, Color.TRANSPARENT)
        strokeColorEnd =
            ta.getColor(8, Color.TRANSPARENT)
        mIsDash = ta.getBoolean(6, false)
        // Recycling hands the TypedArray back, so it must not be read after this.
        ta.recycle()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from the left edge to the full width and is clamped at both ends. An
        // end colour of 0, which equals Color.TRANSPARENT, selects a solid colour instead.
        if (strokeWidth > 0) {
            if (strokeColorEnd != 0) {
                mPaint.shader = LinearGradient(
                    0f,
                    0f,
                    w.toFloat(),
                    0f,
                    bgConfig.strokeColor,
                    bgConfig.strokeColorEnd,
                    Shader.TileMode.CLAMP
                )
            } else {
                mPaint.color = bgConfig.strokeColor
            }
        }
    }

    private val mPaint = Paint()
    private val path = Path()
    override fun draw(canvas: Canvas) {
        // With no stroke width, nothing extra is drawn and mCornerRadius is not read.
        if (strokeWidth > 0) {
            path.reset()
            path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), mCornerRadius, Path.Direction.CW)
            // The clip stays in force for super.draw, so the background and children are also cut
            // to the rounded shape.
            canvas.clipPath(path)
            // The paint style is left at the default fill, so the whole clipped area is painted
            // before super.draw draws over it.
            canvas.drawRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                mPaint
            )
        }
        super.draw(canvas)
    }
}
