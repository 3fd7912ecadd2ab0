/*
 * Collects a gift card code and serial, enabling the apply button only while both fields hold at
 * least five characters. Each field's watcher tests its own new text against the other field's
 * current text, so editing either one re-evaluates the pair. Scanning opens PrepaidQRScanFragment
 * in gift-card mode. The scanned value is written into the code field, and the scanner is removed
 * by its class name. Apply calls UtilizeManager.getSaltPassword with an empty callback.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.GiftcardInputFragmentBinding
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.removeFragment
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.base.BaseAppFragment

class PrepaidGiftCardInputFragment: BaseAppFragment<GiftcardInputFragmentBinding>() {
    companion object {
        /**
         * Use this factory method to create a new instance
         * @return A new instance of fragment PrepaidGiftCardInputFragment.
         */
        fun newInstance() =
            PrepaidGiftCardInputFragment().apply {}
    }

    override var layoutId: Int = R.layout.giftcard_input_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonBackNavigate(binding?.toolbar?.imgBack)
        binding?.toolbar?.txtTitleSubScreen?.text = "Nhập mã GiftCard"

        binding?.edtCodeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >=, so this reads (length or 0) >= 5. For example, code
                // "ABCD1" (5) with serial "1234" (4) gives false.
                binding?.btnApply?.isEnabled = s?.length ?: 0 >= 5 && (binding?.edtSerialInput?.text?.length ?: 0) >= 5
            }
        })

        binding?.edtSerialInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Continuing the example, typing a fifth serial character gives 5 and 5 here,
                // enabling apply; null text counts as length 0.
                binding?.btnApply?.isEnabled = s?.length ?: 0 >= 5 && (binding?.edtCodeInput?.text?.length ?: 0) >= 5
            }

        })

        binding?.btnScan?.setOnSafeClickListener {
            // setText on the code field fires its watcher, so the apply button state is recomputed
            // after a scan.
            navigateToFragment(PrepaidQRScanFragment.newInstance(isScanGiftCard = true, onScanSuccess = {
                binding?.edtCodeInput?.setText(it.toString())

                removeFragment(PrepaidQRScanFragment().javaClass.simpleName)
            }))
        }

        binding?.btnApply?.setOnSafeClickListener {
            // The response is not used yet
            UtilizeManager.getSaltPassword({
            })
        }
    }
}
