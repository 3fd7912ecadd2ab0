/*
 * Shows a bottom-sheet dialog that takes a PIN, sends it to UtilizeManager.postPrepaidVerifyPin,
 * and on a true status closes itself and hands the entered PIN to the caller's callback.
 * Completion of the PIN view drives the request. Input is locked while the request runs and
 * unlocked on both result paths. A separate button toggles masking of the digits and relabels
 * itself to match.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View

import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.PinVerifyFragmentBinding
import com.talvozo.guestapp.services.api.model.PostPrepaidVerifyPinRequest
import com.talvozo.guestapp.views.BaseAppBottomDialogFragment

class PinVerifyFragment: BaseAppBottomDialogFragment<PinVerifyFragmentBinding>() {
    companion object {
        /**
         * Use this factory method to create a new instance
         * @return A new instance of fragment PinVerifyFragment.
         */
        fun newInstance(onPinSuccessVerifyListener: ((String) -> Unit)? = null) =
            PinVerifyFragment().apply {
                // The callback is stored on the instance rather than in arguments; when omitted it
                // stays null, so success only dismisses the dialog.
                this.onPinSuccessVerifyListener = onPinSuccessVerifyListener
            }
    }

    private var onPinSuccessVerifyListener: ((String) -> Unit)? = null

    override var layoutId: Int = R.layout.pin_verify_fragment

    override var marginToTop: Int = 200

    override fun getAnalyticScreenName(): String {
        return PinVerifyFragment::class.java.simpleName
    }

    /**
     * The two branches mirror each other, so every result path must call onLoading(false) or the
     * pin view and button stay disabled and dimmed at 0.6.
     */
    private fun onLoading(isLoading: Boolean = false) {
        if (isLoading) {
            showLoading()
            binding?.pinViewConfirmPin?.enableLayout(false)
            binding?.btnShowConfirmPin?.isEnabled = false
            binding?.btnShowConfirmPin?.alpha = 0.6f
        } else {
            hideLoading()
            binding?.pinViewConfirmPin?.enableLayout(true)
            binding?.btnShowConfirmPin?.isEnabled = true
            binding?.btnShowConfirmPin?.alpha = 1.0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarDefaultStyle(binding?.toolbar)
        binding?.toolbar?.txtTitleSubScreen?.text = "Kiểm tra PIN"
        binding?.lltConfirmPin?.visibility = View.VISIBLE
        binding?.tvwSubTitleConfirmPin?.text = "Nhập mã PIN"
        // Digits start masked; the toggle handler reads this flag to choose the next state.
        binding?.pinViewConfirmPin?.shouldShowPin = false

        binding?.pinViewConfirmPin?.onFinishPinListener = { inputPinText ->
            onLoading(true)
            UtilizeManager.postPrepaidVerifyPin(PostPrepaidVerifyPinRequest().apply {
                this.saltPin = inputPinText
            },{
                onLoading(false)
                // A null response or a false status leaves the dialog open with the digits still
                // entered; only the third callback clears them.
                if (it?.status == true) {
                    // PIN accepted
                    dismiss()
                    // Dismissal comes first, so the caller gets the PIN after the sheet has begun
                    // closing.
                    onPinSuccessVerifyListener?.invoke(inputPinText)
                }
            }, {
                onLoading(false)
                binding?.pinViewConfirmPin?.clearPin()
            })
        }

        binding?.btnShowConfirmPin?.setOnClickListener {
            // A missing binding counts as masked, so the click asks to show the PIN.
            val isShowPin = binding?.pinViewConfirmPin?.shouldShowPin ?: false
            binding?.pinViewConfirmPin?.showPin(!isShowPin)

            // The flag is read again after showPin, so the label follows whatever state showPin
            // actually left.
            if (binding?.pinViewConfirmPin?.shouldShowPin == false) {
                binding?.btnShowConfirmPin?.text = "Hiện mã PIN"
                return@setOnClickListener
            }

            binding?.btnShowConfirmPin?.text = "Ẩn mã PIN"
        }
        binding?.pinViewConfirmPin?.focusShowKeyboard()
    }
}
