/*
 * Both helpers build a content view, wrap it in BaseEmptyDialog and show it at once; the view's
 * click handlers close the dialog through a variable set right after the dialog is built.
 */
package com.talvozo.guestapp.utility

import android.app.Dialog
import android.content.Context
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.MessageDialogView
import com.talvozo.guestapp.views.base.BaseEmptyDialog
import com.talvozo.guestapp.views.base.ChoiceDialogView

/**
 * Shows content under title in a dialog with a single close button.
 */
fun Context.showOneButtonAlertDialog(title: String?, content: String?) {
    // Declared before the view so its close lambda can reach the dialog; the lambda only runs on a
    // click, after the assignment.
    var dialog: Dialog? = null
    val messageView = MessageDialogView(this, content.orEmpty(), getString(R.string.AlertActionDone)) {
        dialog?.dismiss()
    }
    dialog = BaseEmptyDialog.Builder(this, messageView.view, title, true).build()
    dialog.show()
}

/**
 * Shows a confirm dialog: message under an optional title, with a positive and a negative button
 * (the negative one says close unless negativeText is given). Either button runs its callback,
 * then closes the dialog.
 */
fun Context.showChoiceDialog(
    title: String? = null,
    message: String?,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositive: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    isCancelable: Boolean = true,
) {
    var dialog: Dialog? = null
    // A null message shows as blank, and a null positiveText is passed on unchanged.
    val choiceView = ChoiceDialogView(
        this,
        message.orEmpty(),
        negativeText ?: getString(R.string.CloseButton),
        { onCancel?.invoke() },
        positiveText,
        { onPositive?.invoke() },
    ) { dialog?.dismiss() }
    // isCancelable goes to the builder, unlike the alert, which always passes true.
    dialog = BaseEmptyDialog.Builder(this, choiceView.view, title, isCancelable).build()
    dialog.show()
}
