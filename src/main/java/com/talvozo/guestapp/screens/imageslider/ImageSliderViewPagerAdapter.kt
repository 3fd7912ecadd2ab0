/*
 * Supplies one zoomable PhotoView page per position to a ViewPager, loading the URL at that
 * position with Glide as a bitmap at full source size. With more than one image the page count is
 * Int.MAX_VALUE and positions wrap by modulo, so paging forward cycles through the list. Every
 * fling on a page is passed to the caller's lambda with both velocities.
 */
package com.talvozo.guestapp.screens.imageslider

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.PhotoView

class ImageSliderViewPagerAdapter(private val images: List<String>, private val onFlingListener: (Float, Float) -> Unit) : PagerAdapter() {

  override fun isViewFromObject(view: View, obj: Any) = view == obj

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // With 3 images, position 7 gives index 1.
    val index = position % images.size
    val view = PhotoView(container.context).apply {
      setOnSingleFlingListener(object : OnSingleFlingListener {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
          onFlingListener(velocityX, velocityY)
          // Returning true marks the fling as handled by the listener.
          return true
        }
      })
    }

    container.addView(view)

    Glide.with(view.context)
      .asBitmap()
      .load(images[index])
      .downsample(DownsampleStrategy.NONE)
      .into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          view.setImageBitmap(resource)
          // A 2500 by 1800 bitmap gets medium scale 4.0, because its width is over 2000, and large
          // scale 5.0, because both sides are within 3000.
          val maxMediumScale = if (resource.width <= 2000 && resource.height <= 2000) 2.0f else 4.0f
          val maxLargeScale = if (resource.width <= 3000 && resource.height <= 3000) 5.0f else 10.0f
          try {
            // If setScaleLevels throws IllegalArgumentException, the exception is swallowed and
            // the page still shows the bitmap.
            view.setScaleLevels(1.0f, maxMediumScale, maxLargeScale)
          } catch (e: IllegalArgumentException) {
          }
        }

        // When Glide clears the request, the page shows the given placeholder, which may be null.
        override fun onLoadCleared(placeholder: Drawable?) {
          view.setImageDrawable(placeholder)
        }
      })

    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun getCount() = if (images.size == 1) 1 else Int.MAX_VALUE
}
