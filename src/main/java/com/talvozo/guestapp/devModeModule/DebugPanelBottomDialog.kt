/*
 * Hosts the developer debug panel in a bottom dialog whose layout is layout_empty_dialog, set 50
 * from the top. Once the base class has created the view, a fresh DebugPanelView replaces whatever
 * lltMainView holds, and the panel's close button is wired to dismiss this dialog.
 */
package com.talvozo.guestapp.devModeModule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutEmptyDialogBinding
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

class DebugPanelBottomDialog : BaseAppBottomDialogFragment<LayoutEmptyDialogBinding>() {

    override var marginToTop = 50
    override var layoutId = R.layout.layout_empty_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first means a recreated view never ends up with two panels stacked in the
        // container.
        binding?.lltMainView?.removeAllViews()
        // Create the DebugPanelView and add it to lltMainView
        val devModeView = DebugPanelView(requireContext())
        devModeView.dismissListener = { dismiss() }
        binding?.lltMainView?.addView(devModeView)
        // Stretches the container to fill the dialog; when lltMainView or its layoutParams is
        // null, the safe calls skip this step.
        binding?.lltMainView?.layoutParams = binding?.lltMainView?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun getAnalyticScreenName(): String? {
        return null
    }

    companion object {

        fun newInstance() = DebugPanelBottomDialog()
    }
}
