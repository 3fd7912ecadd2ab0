package com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct

import android.content.Context
import android.util.AttributeSet
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.base.BindingFrameLayout

/**
 * Like or dislike of one rated product (layout_like_dislike_view).
 */
class LikeDislikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout(context, attrs, defStyleAttr, R.layout.layout_like_dislike_view)
