/*
 * Builds the content view for a two-button choice dialog: init inflates the binding and initView
 * fills in the message, the button labels and the click handlers, so view is ready once the object
 * is constructed. Each button click runs its own callback first and then onFinishDialog.
 */
package com.talvozo.guestapp.views.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talvozo.guestapp.databinding.LayoutChoiceDialogBinding

class ChoiceDialogView(
    var context: Context,
    private val message: String,
    private val negativeBtnText: String? = null,
    private val negativeBtnOnClick: (() -> Unit)? = null,
    private val positiveBtnText: String? = null,
    private val positiveBtnOnClick: (() -> Unit)? = null,
    private val onFinishDialog: (() -> Unit)? = null,
) {

    /**
     * Assigned once in init, so view returns a non-null root after construction.
     */
    private var binding: LayoutChoiceDialogBinding? = null
    val view: View? get() = binding?.root

    init {
        binding = LayoutChoiceDialogBinding.inflate(LayoutInflater.from(context))
        initView()
    }

    private fun initView() {
        binding?.let {
            it.tvwMessage.text = message
            // A null button text keeps the label defined in the layout.
            negativeBtnText?.let { str ->
                it.btnCancel.text = str
            }
            // The cancel button always closes through onFinishDialog; the confirm button gets a
            // click listener only when its callback is given.
            (negativeBtnOnClick ?: {}).let { listener ->
                it.btnCancel.setOnClickListener {
                    listener()
                    onFinishDialog?.let { f -> f() }
                }
            }
            positiveBtnText?.let { str ->
                it.btnConfirm.text = str
            }
            positiveBtnOnClick?.let { listener ->
                it.btnConfirm.setOnClickListener {
                    listener()
                    onFinishDialog?.let { f -> f() }
                }
            }

            // With no positive text, the confirm button is removed and horizontalLine is shown
            // instead; otherwise both keep their layout visibility.
            if (positiveBtnText == null) {
                it.btnConfirm.visibility = View.GONE
                it.horizontalLine.visibility = View.VISIBLE
            }
        }
    }
}
