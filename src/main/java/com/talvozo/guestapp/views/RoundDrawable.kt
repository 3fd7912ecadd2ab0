/*
 * Paints a bitmap as a circle, or as a rounded rectangle when roundRectRadius is nonzero, with an
 * optional ring around it. onBoundsChange maps the centered square crop of the bitmap into the
 * bounds, inset by the stroke width, and installs that mapping on a clamped bitmap shader. It also
 * records the circle radius. draw reads both the shader and the radius, so bounds must be set
 * before drawing.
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

class RoundDrawable(
    wrappedBitmap: Bitmap,
    strokeWidth: Float,
    strokeColor: Int,
    val roundRectRadius: Int = 0
    ) : Drawable() {

    var radius: Float = 0f
    var bitmap: Bitmap
    var side: Int
    var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        bitmap = wrappedBitmap

        // Without a positive width the border becomes a transparent fill, so draw's border pass
        // adds nothing visible.
        if (strokeWidth > 0)  {
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = strokeWidth
            borderPaint.color = strokeColor
        } else {
            borderPaint.style = Paint.Style.FILL
            borderPaint.color = Color.TRANSPARENT
        }

        side = min(bitmap.width, bitmap.height)
    }

    override fun onBoundsChange(bounds: Rect) {
        val m = Matrix()

        val source = RectF(0F, 0F, side.toFloat(), side.toFloat())
        source.offset((bitmap.width - side) / 2f, (bitmap.height - side) / 2f)

        val dest = RectF(bounds)
        if (borderPaint.strokeWidth > 0) {
            dest.inset(borderPaint.strokeWidth, borderPaint.strokeWidth)
        }

        // CENTER fits the square source to the shorter side of dest and centers it, so the image's
        // center matches the center of the bounds.
        m.setRectToRect(source, dest, Matrix.ScaleToFit.CENTER)

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(m)
        maskPaint.shader = shader
        m.mapRect(source)
        // The radius is half the mapped square's side. Bounds of 100x80 with a stroke of 4 give a
        // 92x72 dest, so the square maps to 72 and the radius is 36.
        radius = source.width()/2f
    }

    override fun draw(canvas: Canvas) {
        val dstRect = bounds
        if (roundRectRadius == 0) {
            canvas.drawCircle(dstRect.exactCenterX(), dstRect.exactCenterY(), radius, maskPaint)
            // A stroke is centered on its path, so adding half the stroke puts the ring from 36 to
            // 40 in that example: it touches the image inside and the bounds' shorter edge
            // outside.
            canvas.drawCircle(
                dstRect.exactCenterX(),
                dstRect.exactCenterY(),
                radius + borderPaint.strokeWidth / 2,
                borderPaint
            )
        } else {
            // The image first, then the border over the same rounded rectangle.
            for (paint in arrayOf(maskPaint, borderPaint)) {
                // Both passes use the full bounds, not the inset dest that positions the shader.
                canvas.drawRoundRect(
                    dstRect.left.toFloat(),
                    dstRect.top.toFloat(),
                    dstRect.right.toFloat(),
                    dstRect.bottom.toFloat(),
                    roundRectRadius.toFloat(),
                    roundRectRadius.toFloat(),
                    paint
                )
            }
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
