/*
 * attachToParent is true, so the layout root becomes this frame's child, where subclasses such as
 * OrderLineItemListView look up the binding with getChildAt(0).
 */
package com.talvozo.guestapp.views.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A view that shows one data-binding layout, inflated into itself when it is made.
 */
abstract class BindingFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    layoutId: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The returned binding is not kept here.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, true)
    }
}
