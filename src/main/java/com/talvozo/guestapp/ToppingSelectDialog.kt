/*
 * Shows a bottom-sheet dialog where the guest picks several items for one Option, then passes the
 * picked items back through a callback. newInstance stores the option and the callback on the
 * fragment before it is shown. onViewCreated fills in the title and description and embeds a
 * MultiSelectOptionView, whose clicks overwrite the option's selectedItems. It also wires the
 * apply button to pass a name-deduplicated copy of those selections to the callback and then
 * dismiss. Because the option object itself is changed in place, selections stay on it even when
 * the dialog is closed with the back button.
 */
package com.talvozo.guestapp

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.databinding.ToppingSelectDialogFragmentBinding
import com.talvozo.guestapp.services.api.model.orders.Item
import com.talvozo.guestapp.services.api.model.orders.Option
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

class ToppingSelectDialog : BaseAppBottomDialogFragment<ToppingSelectDialogFragmentBinding>() {
    override var layoutId: Int = R.layout.topping_select_dialog_fragment
    override var marginToTop: Int = -1
    /**
     * Set only through newInstance; when null, the title stays unset, no picker is added and apply
     * sends an empty list.
     */
    private var mOption: Option? = null
    private var isMinimized: Boolean = false
    private var onBtnApplyClickListener: ((list: ArrayList<Item>) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarLayout?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.background_top_round_corner_rect
        )

        binding?.btnBack?.setOnSafeClickListener {
            dismiss()
        }

        binding?.tvwTitle?.text = mOption?.name
        binding?.tvwDescription?.text = mOption?.description

        // A null or empty description leaves the text empty, so the row is hidden instead of
        // leaving a blank gap.
        if (binding?.tvwDescription?.text.toString().isNotEmpty()) {
            binding?.tvwDescription?.visibility = View.VISIBLE
        } else {
            binding?.tvwDescription?.visibility = View.GONE
        }

        binding?.btnApply?.setOnSafeClickListener {
            // keep only one item per name
            val selectedItems = mOption?.selectedItems?.distinctBy { it.name }

            var removedItems: ArrayList<Item> = arrayListOf()
            // With no option or no selection the callback still runs, with an empty list;
            // selections A, A, B arrive as A, B.
            if (selectedItems?.isNotEmpty() == true) {
                removedItems.addAll(selectedItems)
            }

            onBtnApplyClickListener?.invoke(removedItems)

            dismiss()
        }

        mOption?.let { option ->
            // make sure there is a selected items list to work with
            if (option.selectedItems.isNullOrEmpty()) {
                option.selectedItems = ArrayList()
            }

            val multiSelectOption = MultiSelectOptionView(requireContext())
            binding?.lltContent?.addView(multiSelectOption)
            // Each click replaces the option's list with the view's current selection; a null
            // result keeps the previous list.
            multiSelectOption.setOnItemClickListener {
                it?.let {
                    option.selectedItems = it
                }
            }

            // Fills the picker from the option, whose selectedItems is non-null by this point.
            multiSelectOption.refreshOptionData(option)
        }
    }

    override fun getAnalyticScreenName(): String? {
        return null
    }

    companion object {
        fun newInstance(
            option: Option? = null,
            onBtnApplyClickListener: ((list: ArrayList<Item>) -> Unit)? = null,
            isMinimized: Boolean = false
        ): ToppingSelectDialog {
            val fragment = ToppingSelectDialog()
            fragment.mOption = option
            fragment.onBtnApplyClickListener = onBtnApplyClickListener
                fragment.isMinimized = isMinimized
            return fragment
        }
    }
}
