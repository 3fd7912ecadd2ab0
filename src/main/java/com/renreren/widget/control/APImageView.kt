/*
 * Loads images from urls through Picasso into this view and can clip them to a rounded rectangle.
 * With autoBlur, the url gets a density suffix and loads into an ImageTarget. If that load fails,
 * the target retries the plain url directly into the view. onLayout builds a rounded clip path
 * sized to the drawable's scaled height, and onDraw applies it before drawing.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.renreren.sdk.v2.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Image view that loads images from urls through Picasso and can clip them to rounded corners.
 */
class APImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Radius in pixels from the cornerRadius attribute. At 0, onLayout builds no clip path.
     */
    var cornerRadius = 0
    private val bounds = RectF()
    private var clipPath: Path? = null
    private var target: Target? = null
        set(value) {
            // Reading target here still gives the old value, so the previous target's pending
            // request is cancelled before the new target replaces it.
            if (null != target) Picasso.with(context).cancelRequest(target)
            field = value
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.APImageView, defStyle, 0)
        cornerRadius = array.getDimensionPixelSize(R.styleable.APImageView_cornerRadius, 0)
        array.recycle()
    }

    /**
     * A null bitmap gives a null drawable, which clears the background.
     */
    private fun toDrawable(bitmap: Bitmap?): Drawable? = bitmap?.let { BitmapDrawable(resources, it) }

    /**
     * resolve the image name url to add either "_1x", "_1_5x", "_2x" or "_3x" suffix for mdpi hdpi xhdpi and xxhdpi images
     * @param url Image url
     * @return resolved url
     */
    private fun resolveDensityUrl(url: String?): String? {
        if (null == url) return null

        // there should be at least one character before the last '.'
        val pos = url.lastIndexOf('.')
        // Returns null when there is no '.' or it is the first character, for example "png".
        if (pos <= 0) return null

        // we complete the image suffix
        val dens = context.resources.displayMetrics.densityDpi
        // The dpi thresholds pick the suffix, for example 240 gives "_1_5x" and 480 gives "_3x".
        // So "a/icon.png" at 320 dpi becomes "a/icon_2x.png".
        val suffix = when {
            dens <= 160 -> "_1x"
            dens <= 240 -> "_1_5x"
            dens <= 320 -> "_2x"
            else -> "_3x"
        }
        return url.substring(0, pos).plus(suffix).plus(url.substring(pos))
    }

    /**
     * method to set the image to image view
     *
     * @param url Image url
     */
    fun loadUrl(url: String?, autoBlur: Boolean = true, placeholder: Int = 0) {
        // A placeholder id of 0 means no placeholder drawable.
        loadWithPlaceholder(url, autoBlur, if (placeholder == 0) null else ContextCompat.getDrawable(context, placeholder))
    }

    fun loadWithPlaceholder(url: String?, autoBlur: Boolean, placeholderDrawable: Drawable?) {
        // Cancels any request bound directly to this view, which is the non-autoBlur path, before
        // starting another.
        Picasso.with(context).cancelRequest(this)
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(placeholderDrawable)
            // Clearing target also cancels its pending request through the setter.
            target = null
        } else if (autoBlur) {
            val resolved = resolveDensityUrl(url)
            // The field holds the target so it can be cancelled later. The target keeps the
            // unsuffixed url for its fallback.
            target = ImageTarget(this, url)
            Picasso.with(context).load(resolved)
                    .placeholder(placeholderDrawable)
                    .into(target)
        } else {
            // Loads the url unchanged straight into this view.
            Picasso.with(context).load(url)
                    .placeholder(placeholderDrawable)
                    .into(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.let {
            // Clipping only happens once onLayout has built a non-empty path.
            if (it != null && !it.isEmpty) {
                // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the
                // view switches to a software layer.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                canvas.clipPath(it)
            }
        }

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val d = drawable
        if (cornerRadius > 0 && null != d) {
            // Scales the drawable's height to the content width and splits the leftover height
            // into equal top and bottom margins. For example, a 200x100 drawable in a 400x300 view
            // with no padding gives h 200, margin 50, and bounds from 50 to 250.
            val h = d.intrinsicHeight * (width - paddingLeft - paddingRight) / d.intrinsicWidth
            // Clamped at 0, so an image taller than the content area is clipped over the full
            // height.
            val margin = Math.max(0, height - paddingTop - paddingBottom - h).toFloat() / 2f

            bounds.set(paddingLeft.toFloat(), paddingTop + margin, (width - paddingRight).toFloat(), (height - paddingBottom) - margin)
            // Reuses the existing path after resetting it, and creates one on the first layout.
            clipPath = clipPath?.also {
                it.reset()
            } ?: Path()
            clipPath?.addRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        }
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        background = toDrawable(bitmap)
    }

    fun setUrlDrawable(url: String?) {
        // Uses loadUrl's defaults: autoBlur on and no placeholder.
        loadUrl(url)
    }

    private class ImageTarget(private val imageView: APImageView, private val url: String?) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            imageView.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)

            // Retries with the original url and autoBlur off, so the retry loads directly into the
            // view without a placeholder and cannot loop back here.
            imageView.loadUrl(url, false)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            imageView.setImageDrawable(placeHolderDrawable)
        }
    }
}
