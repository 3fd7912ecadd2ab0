/*
 * Keeps a three-state like choice for one product and restyles its two buttons to match after
 * every tap.
 */
package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutLikeDislikeViewBinding
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * Like or dislike of one rated product (layout_like_dislike_view). isLike is null until one is
 * chosen; choosing the chosen one again clears it.
 */
class LikeDislikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_like_dislike_view) {

    private val binding: LayoutLikeDislikeViewBinding? = DataBindingUtil.getBinding(getChildAt(0))

    /**
     * Read by the products view when it builds the request; rows still at null are left out.
     */
    var isLike: Boolean? = null
        private set

    init {
        binding?.txtLike?.setOnClickListener { choose(true) }
        binding?.txtDislike?.setOnClickListener { choose(false) }
    }

    private fun choose(like: Boolean) {
        // Tapping the chosen side clears it, and tapping the other side switches: null then like
        // gives true, like again gives null, dislike from true gives false.
        isLike = if (isLike == like) null else like
        // Only the chosen button gets a solid background; both turn outlined again when isLike is
        // null.
        binding?.txtLike?.setBackgroundResource(
            if (isLike == true) R.drawable.background_corner_solid_brand_light else R.drawable.background_corner_stroke_light_gray
        )
        binding?.txtDislike?.setBackgroundResource(
            if (isLike == false) R.drawable.background_corner_solid_light_gray else R.drawable.background_corner_stroke_light_gray
        )
    }
}
