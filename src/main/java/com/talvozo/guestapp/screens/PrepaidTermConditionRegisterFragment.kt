/*
 * Presents the prepaid wallet terms screen, where ticking a confirmation checkbox enables a
 * register button that opens PIN setup. Tapping the row around the checkbox toggles it. The
 * checkbox listener copies its checked state onto the button, and the button click checks the box
 * again before navigating. termOnly, set only through newInstance, hides the main item view and
 * the bottom view.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.PrepaidTermConditionRegisterBinding
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.base.BaseAppFragment

class PrepaidTermConditionRegisterFragment : BaseAppFragment<PrepaidTermConditionRegisterBinding>() {
    override var layoutId: Int = R.layout.prepaid_term_condition_register

    /**
     * Read once in onViewCreated; false unless newInstance sets it.
     */
    private var termOnly = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.txtTitleSubScreen?.text = "Đăng ký ví trả trước"
        setButtonBackNavigate(binding?.toolbar?.imgBack)
        binding?.lltTopView?.lltRegister?.visibility = View.VISIBLE
        // A tap anywhere on the row flips the checkbox, which fires the checked-change listener
        // below and updates the button.
        binding?.layoutCheckboxConfirm?.setOnClickListener {
            binding?.checkboxConfirm?.isChecked =
                !(binding?.checkboxConfirm?.isChecked ?: false)
        }
        binding?.checkboxConfirm?.setOnCheckedChangeListener { _, isChecked ->
            binding?.btnRegister?.isEnabled = isChecked
        }
        // The isChecked test repeats the enable rule, so navigation requires the box to be ticked
        // even if the button was enabled some other way.
        binding?.btnRegister?.setOnSafeClickListener {
            if (binding?.checkboxConfirm?.isChecked == true)
                navigateToFragment(
                    PrepaidPinSetupFragment.newInstance(true, "")
                )
        }
        // Both branches set visibility explicitly, so the layout's defaults for these two views
        // never decide what is shown.
        if (termOnly) {
            binding?.lltTopView?.lltMainItemView?.visibility = View.GONE
            binding?.lltBottomView?.visibility = View.GONE
        } else {
            binding?.lltTopView?.lltMainItemView?.visibility = View.VISIBLE
            binding?.lltBottomView?.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(termOnly: Boolean = false): PrepaidTermConditionRegisterFragment {
            val fragment = PrepaidTermConditionRegisterFragment()
            fragment.termOnly = termOnly
            return fragment
        }
    }
}
