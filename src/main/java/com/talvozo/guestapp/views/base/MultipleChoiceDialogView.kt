/*
 * Builds the content view for a multiple-choice dialog: a message above a vertical list of buttons
 * taken from listOfButton. The rows are rendered by MultipleChoiceDialogButtonAdapter, which
 * receives onFinishDialog so that every button tap ends with it.
 */
package com.talvozo.guestapp.views.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.databinding.LayoutMultipleChoiceDialogBinding
import com.talvozo.guestapp.views.WrapContentLinearLayoutManager

class MultipleChoiceDialogView(
    var context: Context,
    private val message: String,
    private val listOfButton: ArrayList<WarningButtonClickModel>,
    private val onFinishDialog: (() -> Unit)? = null,
) {

    private lateinit var mAdapter: MultipleChoiceDialogButtonAdapter
    /**
     * Property initializers run in declaration order, so this binding exists before the init block
     * calls initView.
     */
    private val dialogView: LayoutMultipleChoiceDialogBinding =LayoutMultipleChoiceDialogBinding.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    val view: View get() = dialogView.root

    init {
        initView()
    }

    private fun initView() {
        dialogView.tvwMessage.text = message

        // initialized recyclerview for buttons
        mAdapter = MultipleChoiceDialogButtonAdapter(context, onFinishDialog)
        dialogView.rvwContent.adapter = mAdapter
        dialogView.rvwContent.layoutManager =
            WrapContentLinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

        // The adapter is attached before it is filled, so this refresh draws the buttons at once.
        mAdapter.refreshData(listOfButton)
    }
}
