/*
 * Shows a guide with a close button wired to back navigation. Next closes the guide by clicking
 * that button, then asks the host activity's order fragment to open the QR scanning screen.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.GuideUserOrderAtTableFragmentBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.base.BaseAppFragment

class GuideUserOrderAtTableFragment : BaseAppFragment<GuideUserOrderAtTableFragmentBinding>() {

    companion object {
        fun newInstance(): GuideUserOrderAtTableFragment {
            return GuideUserOrderAtTableFragment()
        }
    }

    override var layoutId = R.layout.guide_user_order_at_table_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation back
        setButtonBackNavigate(binding?.imgClose)

        // Does nothing when mainActivity is null.
        binding?.btnNext?.setOnSafeClickListener { _ ->
            mainActivity?.let {

                binding?.let {
                    // Reuses the back navigation already attached to the close button instead of
                    // repeating it here.
                    it.imgClose.performClick()
                }

                it.mOrderFragment.showScanQRCodeActivity()

            }
        }
    }
}
