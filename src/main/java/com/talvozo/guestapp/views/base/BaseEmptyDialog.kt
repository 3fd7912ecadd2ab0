/*
 * The private constructor means dialogs come only from Builder.build, which inflates the frame
 * layout, places the title and content, and sets the window options; the dialog it returns is not
 * yet shown.
 */
package com.talvozo.guestapp.views.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.talvozo.guestapp.databinding.LayoutEmptyDialogBinding

/**
 * A plain dialog that hosts a content view (for example MessageDialogView.view or
 * ChoiceDialogView.view) under an optional title.
 */
class BaseEmptyDialog private constructor(context: Context) : Dialog(context) {

    /**
     * An empty or null title hides the title row; isFullScreen makes the dialog fill the window
     * instead of wrapping its content.
     */
    class Builder(
        private val context: Context,
        private val contentView: View?,
        private val title: String?,
        private val isCancelable: Boolean,
        private val isFullScreen: Boolean = false,
    ) {
        fun build(): BaseEmptyDialog {
            val dialog = BaseEmptyDialog(context)
            val binding = LayoutEmptyDialogBinding.inflate(LayoutInflater.from(context))
            if (title.isNullOrEmpty()) {
                binding.lltTitle.visibility = View.GONE
            } else {
                binding.tvwTitle.text = title
            }
            // addView throws for a view that already has a parent, so the content is detached
            // first; this also lets the same view be hosted again.
            contentView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                binding.lltAddLayout.addView(it)
            }
            // Must come before setContentView, or the window rejects the feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            // With false, neither back nor an outside tap closes it.
            dialog.setCancelable(isCancelable)
            // Width always fills the window; isFullScreen only changes the height.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return dialog
        }
    }
}
