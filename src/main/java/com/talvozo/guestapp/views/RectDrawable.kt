/*
 * Paints a bitmap as a rectangular image with an optional border. onBoundsChange scales the
 * largest centered square of the bitmap into the bounds, less the stroke width on each side, and
 * installs that mapping on a bitmap shader; draw then fills a width-by-height rectangle with that
 * shader. Until bounds are set, maskPaint has no shader and paints in its plain color.
 */
package com.talvozo.guestapp.views

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.min

class RectDrawable(
    wrappedBitmap: Bitmap,
    val strokeWidth: Float,
    strokeColor: Int,
    val width: Int,
    val height: Int,
    val cornerRadius: FloatArray = FloatArray(8)
) : Drawable() {

    var bitmap: Bitmap
    var side: Int
    var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        bitmap = wrappedBitmap

        // A non-positive width leaves the paint's stroke width at its default of zero, which
        // onBoundsChange reads as no inset.
        if (strokeWidth > 0)  {
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = strokeWidth
            borderPaint.color = strokeColor
        } else {
            borderPaint.style = Paint.Style.FILL
            borderPaint.color = Color.TRANSPARENT
        }

        // This is the edge of the square crop: a 200x100 bitmap gives 100.
        side = min(bitmap.width, bitmap.height)
    }

    override fun onBoundsChange(bounds: Rect) {
        val m = Matrix()

        val source = RectF(0F, 0F, side.toFloat(), side.toFloat())
        // This centers the crop. For 200x100 the offset is (50, 0), so the source spans x from 50
        // to 150.
        source.offset((bitmap.width - side) / 2f, (bitmap.height - side) / 2f)

        val dest = RectF(bounds)
        if (borderPaint.strokeWidth > 0) {
            dest.inset(borderPaint.strokeWidth, borderPaint.strokeWidth)
        }

        // The source is square, so CENTER scales it to the shorter side of dest and centers it
        // there. 120x120 bounds with a stroke of 10 give dest 10..110, scale 1.0 and a shift of
        // (-40, 10).
        m.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER)

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(m)
        maskPaint.shader = shader
        m.mapRect(source)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), maskPaint)

        if (strokeWidth > 0) {
            // Insetting by half the stroke keeps the centered stroke wholly inside the
            // width-by-height area.
            canvas.drawRect(RectF(strokeWidth / 2f, strokeWidth / 2f, width.toFloat() - strokeWidth / 2f, height.toFloat() - strokeWidth / 2f), borderPaint)
        }

    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
