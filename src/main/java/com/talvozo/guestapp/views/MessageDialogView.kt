/*
 * Everything is bound once in init, the message text and each button's label and click handler, so
 * view is complete as soon as the object exists.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talvozo.guestapp.databinding.MessageDialogLayoutBinding

/**
 * Content view for a message dialog with one or two buttons; the caller hosts view (BaseEmptyDialog)
 * and closes it from onFinishDialog, which runs after the tapped button's own callback.
 */
class MessageDialogView(
    var context: Context,
    private val message: String,
    private val positiveBtnText: String? = null,
    private val positiveBtnOnClick: (() -> Unit)? = null,
    private val negativeBtnText: String? = null,
    private val negativeBtnOnClick: (() -> Unit)? = null,
    private val onFinishDialog: (() -> Unit)? = null,
) {
    /**
     * Inflated without a parent; the hosting dialog attaches view later.
     */
    private val binding = MessageDialogLayoutBinding.inflate(LayoutInflater.from(context))
    val view: View get() = binding.root

    init {
        binding.tvwMessage.text = message
        bindButton(binding.btnConfirm, positiveBtnText, positiveBtnOnClick)
        bindButton(binding.btnCancel, negativeBtnText, negativeBtnOnClick)
    }

    /** A button without text is hidden. */
    private fun bindButton(button: TextView, text: String?, onClick: (() -> Unit)?) {
        // Only null hides a button; an empty string still shows a blank one.
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.setOnClickListener {
            // Both callbacks may be null; onFinishDialog runs even when the button has no action
            // of its own.
            onClick?.invoke()
            onFinishDialog?.invoke()
        }
    }
}
