package com.talvozo.guestapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BackgroundConfig
import com.talvozo.guestapp.views.base.IBackgroundColor
import com.talvozo.guestapp.views.base.ICornerView
import com.talvozo.guestapp.views.base.IStrokeView
import com.talvozo.guestapp.views.base.initBackground

/**
 * Only the (Context, AttributeSet) constructor reads styled attributes, fills bgConfig and sets
 * mCornerRadius; the other two constructors leave mCornerRadius at zero radii, so draw() uses
 * square corners if strokeWidth is above zero.
 */
class TLImageButton : AppCompatImageButton, IBackgroundColor, ICornerView, IStrokeView {
    /**
     * Mirror of the color, corner and stroke fields that initBackground reads; onSizeChanged and
     * the setters also take stroke colors from it, so every setter updates both the field and this
     * copy.
     */
    private val bgConfig = BackgroundConfig()
    override var bgColor: Int = 0
    override var bgColorEnd: Int = 0
    override var cornerTopLeft: Int = 0
    override var cornerTopRight: Int = 0
    override var cornerBotLeft: Int = 0
    override var cornerBotRight: Int = 0
    /**
     * Eight floats, one x/y radius pair per corner, passed to Path.addRoundRect in draw to shape
     * the clip.
     */
    private var mCornerRadius: FloatArray = FloatArray(8)
    /**
     * Cleared only in onSizeChanged; draw adds a rounded rectangle to it on each call.
     */
    private val path = Path()
    /**
     * Fills the whole clipped view before super.draw runs; set up by onSizeChanged and both
     * setBorderStrokeColor overloads, and only when strokeWidth is above zero.
     */
    private val mPaint = Paint()
    override var strokeWidth = 0
    override var strokeColor: Int = 0
    override var strokeColorEnd: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDeclareStyleable(attrs)
        bgConfig.apply {
            bgColor = this@TLImageButton.bgColor
            bgColorEnd = this@TLImageButton.bgColorEnd
            topLeft = cornerTopLeft
            topRight = cornerTopRight
            botLeft = cornerBotLeft
            botRight = cornerBotRight
            strokeColor = this@TLImageButton.strokeColor
            strokeColorEnd = this@TLImageButton.strokeColorEnd
            strokeWidth = this@TLImageButton.strokeWidth
        }
        // With bgColor 0, which is the default when the attribute is missing, initBackground is
        // skipped and the background is left as the superclass set it.
        if(bgColor != 0) initBackground(this, bgConfig)

        // Radii as x/y pairs in Path order: top-left, top-right, bottom-right, bottom-left
        val radii = FloatArray(8)
        // Each corner fills both its x and y slot, so topLeft = 12 px gives radii[0] = radii[1] =
        // 12f.
        for (i in radii.indices) {
            radii[i] = when (i) {
                0, 1 -> bgConfig.topLeft.toFloat()
                2, 3 -> bgConfig.topRight.toFloat()
                4, 5 -> bgConfig.botRight.toFloat()
                6, 7 -> bgConfig.botLeft.toFloat()
                else -> 0f
            }
        }
        mCornerRadius = radii
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initDeclareStyleable(attrs: AttributeSet?) {
        // The plain numbers below are positions inside R.styleable.TLButton. Reordering that
        // declaration changes what each line reads. Each default of 0 means a missing attribute
        // gives no color, radius or stroke.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TLButton)
        bgColor = array.getColor(0, 0)
        bgColorEnd = array.getColor(1, 0)
        cornerTopLeft = array.getDimensionPixelOffset(4, 0)
        cornerTopRight = array.getDimensionPixelOffset(5, 0)
        cornerBotLeft = array.getDimensionPixelOffset(2, 0)
        cornerBotRight = array.getDimensionPixelOffset(3, 0)
        strokeWidth = array.getDimensionPixelOffset(8, 0)
        strokeColor = array.getColor(6, 0)
        strokeColorEnd = array.getColor(7, 0)
        // Recycling returns the array to the framework, so all values are read into fields before
        // this call.
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        // The paint is rebuilt here because the gradient length depends on the new width. For
        // example, w = 200 runs strokeColor at x = 0 to strokeColorEnd at x = 200, clamped beyond
        // that.
        if(strokeWidth > 0){
            // The test uses the view's strokeColorEnd while the colors come from bgConfig. The
            // constructor and setters keep both holding the same values.
            if(strokeColorEnd != 0){
                mPaint.color = bgConfig.strokeColor
                val shader = LinearGradient(0f, 0f, w.toFloat(), 0f, bgConfig.strokeColor, bgConfig.strokeColorEnd, Shader.TileMode.CLAMP)
                mPaint.shader = shader
            }else{
                mPaint.shader = null
                mPaint.color = bgConfig.strokeColor
            }
        }
    }

    /**
     * No save/restore surrounds the clip, so super.draw paints the background and image inside the
     * same rounded clip, on top of the mPaint fill.
     */
    override fun draw(canvas: Canvas) {
        if(strokeWidth > 0){
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, mCornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
            canvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), mPaint)
        }
        super.draw(canvas)
    }

    /**
     * Does the same work as setBackgroundColor. Unlike the stroke setters, neither calls
     * invalidate.
     */
    fun setColors(color: Int, gradientColor: Int = 0) {
        bgColor = color
        bgColorEnd = gradientColor
        bgConfig.bgColor = bgColor
        bgConfig.bgColorEnd = bgColorEnd
        initBackground(this, bgConfig)
    }

    /**
     * The gradient uses the current width. Before layout that width is 0, and onSizeChanged
     * rebuilds the gradient once a real size is known.
     */
    fun setBorderStrokeColor(color: Int, gradientColor: Int = 0) {
        strokeColor = color
        strokeColorEnd = gradientColor
        bgConfig.strokeColor = strokeColor
        bgConfig.strokeColorEnd = strokeColorEnd
        initBackground(this, bgConfig)
        if(strokeWidth > 0){
            if(strokeColorEnd != 0){
                mPaint.color = bgConfig.strokeColor
                val shader = LinearGradient(0f, 0f, width.toFloat(), 0f, bgConfig.strokeColor, bgConfig.strokeColorEnd, Shader.TileMode.CLAMP)
                mPaint.shader = shader
            }else{
                mPaint.shader = null
                mPaint.color = bgConfig.strokeColor
            }
        }
        invalidate()
    }

    fun setBackgroundColor(color: Int, gradientColor: Int = 0) {
        bgColor = color
        bgColorEnd = gradientColor
        bgConfig.bgColor = bgColor
        bgConfig.bgColorEnd = bgColorEnd
        initBackground(this, bgConfig)
    }

    /**
     * The width parameter shadows View.width, so the gradient below uses this.width. Passing 0
     * leaves mPaint unchanged, but draw then skips the clip and fill.
     */
    fun setBorderStrokeColor(color: Int, gradientColor: Int = 0, width: Int) {
        strokeColor = color
        strokeColorEnd = gradientColor
        strokeWidth = width
        bgConfig.strokeColor = strokeColor
        bgConfig.strokeColorEnd = strokeColorEnd
        bgConfig.strokeWidth = strokeWidth
        initBackground(this, bgConfig)
        if(strokeWidth > 0){
            if(strokeColorEnd != 0){
                mPaint.color = bgConfig.strokeColor
                val shader = LinearGradient(0f, 0f, this.width.toFloat(), 0f, bgConfig.strokeColor, bgConfig.strokeColorEnd, Shader.TileMode.CLAMP)
                mPaint.shader = shader
            }else{
                mPaint.shader = null
                mPaint.color = bgConfig.strokeColor
            }
        }
        invalidate()
    }
}
