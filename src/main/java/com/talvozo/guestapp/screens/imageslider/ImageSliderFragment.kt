/*
 * Shows a full-screen dialog that pages through a list of image URLs using
 * ImageSliderViewPagerAdapter. newInstance stores the list and start position on the fragment
 * before it is shown, and initViews binds the layout and then builds the pager from them. A
 * horizontal fling on a page moves one page left or right, while a slower or mostly vertical fling
 * closes the dialog, as does the close button.
 */
package com.talvozo.guestapp.screens.imageslider

import android.os.Bundle
import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.ActivityImageSliderBinding
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

class ImageSliderFragment : BaseFullScreenDialogFragment() {
  private var images: List<String> = ArrayList()
  private var defaultPosition: Int = 0
  private val mDefaultSwipeFlingVelocity = 2000

  companion object {
    fun newInstance(images: List<String>?, defaultPosition: Int? = 0) =
      ImageSliderFragment().apply {
        this.images = images ?: ArrayList()
        this.defaultPosition = defaultPosition ?: 0
      }
  }

  private var binding: ActivityImageSliderBinding? = null

  override fun layoutResId(): Int {
    return R.layout.activity_image_slider
  }

  override fun getAnalyticScreenName(): String {
    return "Image_Slider-"
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    binding = ActivityImageSliderBinding.bind(view)
    // With an empty list no adapter is attached, so the adapter's position % images.size never
    // runs with a size of zero.
    if (images.isNotEmpty()) {
      setupViewPager()
    }
  }

  private fun setupViewPager() {
    // A fling of velocityX 2500 is above 2000 and goes to the previous page, -2500 goes to the
    // next page, and anything from -2000 to 2000 inclusive dismisses the dialog.
    val adapter = ImageSliderViewPagerAdapter(images) { velocityX, _ ->
      if (velocityX > mDefaultSwipeFlingVelocity) {
        binding?.viewPagerImages?.setCurrentItem(
          (binding?.viewPagerImages?.currentItem ?: 1) - 1,
          true
        )
      } else if (velocityX < -mDefaultSwipeFlingVelocity) {
        binding?.viewPagerImages?.setCurrentItem(
          (binding?.viewPagerImages?.currentItem ?: 1) + 1,
          true
        )
      } else {
        dismiss()
      }
    }
    binding?.viewPagerImages?.adapter = adapter
    // The start position is used as the raw pager index; the adapter wraps it by modulo, so any
    // value maps to an image.
    binding?.viewPagerImages?.setCurrentItem(defaultPosition, true)

    binding?.imgCloseSlider?.setOnSafeClickListener {
        log("click close")
        dismiss()
    }
  }
}
