/*
 * A centred placeholder for empty lists that can show an icon, a title, a message and an action
 * button. Every constructor adds the parentless inflated binding as this view's child, sizes this
 * view to match its parent's width and wrap its height, and centres it horizontally. Only the
 * constructor that takes content stores it and calls initView. initView shows each piece that is
 * non-null and sets the others to GONE. The other three constructors leave the inflated layout as
 * it is.
 */
package com.talvozo.guestapp.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.talvozo.guestapp.databinding.LayoutEmptyBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.DPtoPX
import com.talvozo.guestapp.views.marginTop

class EmptyListLayoutView : LinearLayout {

    /**
     * This is inflated in a property initializer, which runs after the superclass constructor, so
     * context is already set.
     */
    private var binding: LayoutEmptyBinding? = LayoutEmptyBinding.inflate(LayoutInflater.from(context))

    private var icon: Any? = null
    private var title: String? = null
    private var message: String? = null
    private var buttonText: String? = null
    private var onClickButton: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_HORIZONTAL
        addView(binding?.root)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_HORIZONTAL
        addView(binding?.root)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int
    ) : super(context, attributeSet, defaultStyle) {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_HORIZONTAL
        addView(binding?.root)
    }

    constructor(
        context: Context,
        icon: Any? = null,
        title: String? = null,
        message: String? = null,
        buttonText: String? = null,
        onClickButton: (() -> Unit)? = null,
    ) : super(context) {

        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_HORIZONTAL
        addView(binding?.root)

        // The fields must be assigned before initView, which reads them to decide what to show.
        this.icon = icon
        this.title = title
        this.message = message
        this.buttonText = buttonText
        this.onClickButton = onClickButton

        initView()
    }

    private fun initView() {
        binding?.emptyMainLayout?.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Pushes the content down by a top margin computed with DPtoPX from 100f.
        binding?.emptyMainLayout?.marginTop(100f.DPtoPX())

        if (icon != null) {
            binding?.imgEmpty?.visibility = View.VISIBLE
            // icon is passed straight to Glide, so it can be any model Glide loads, such as a
            // drawable resource id or a URL string.
            Glide.with(context!!).load(icon).into(binding?.imgEmpty!!)
        } else {
            binding?.imgEmpty?.visibility = View.GONE
        }

        // Only null hides a piece; an empty string still makes the view visible with blank text.
        if (title != null) {
            binding?.txtEmptyTitle?.visibility = View.VISIBLE
            binding?.txtEmptyTitle?.text = title
        } else {
            binding?.txtEmptyTitle?.visibility = View.GONE
        }

        if (message != null) {
            binding?.txtEmptyMessage?.visibility = View.VISIBLE
            binding?.txtEmptyMessage?.text = message
        } else {
            binding?.txtEmptyMessage?.visibility = View.GONE
        }

        if (buttonText != null) {
            binding?.btnEmptyAction?.visibility = View.VISIBLE
            binding?.btnEmptyAction?.text = buttonText
            // The click handler is attached only when there is button text, so onClickButton
            // cannot fire for a hidden button.
            binding?.btnEmptyAction?.setOnSafeClickListener { onClickButton?.invoke() }
        } else {
            binding?.btnEmptyAction?.visibility = View.GONE
        }
    }
}
