/*
 * Runs a two-step PIN entry screen, where one fragment class works in either create mode or
 * confirm mode depending on isSetupPin, set through newInstance. In create mode, the finished PIN
 * is passed into a new confirm-mode instance opened with navigateToFragment. In confirm mode, the
 * entry is compared with that carried PIN, and only a match is sent to
 * UtilizeManager.postPrepaidRegisterPin. While the request runs, input and the show/hide button
 * are locked. Both callbacks unlock them, and success also removes earlier screens, refreshes the
 * home fragment and opens PrepaidSettingFragment.
 */
package com.talvozo.guestapp.screens

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.PrepaidPinSetupFragmentBinding
import com.talvozo.guestapp.services.api.model.PostPrepaidRegisterPinRequest
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.removeFragment
import com.talvozo.guestapp.views.PrepaidSettingFragment
import com.talvozo.guestapp.views.base.BaseAppFragment
import com.talvozo.guestapp.views.components.PrepaidViewData

class PrepaidPinSetupFragment : BaseAppFragment<PrepaidPinSetupFragmentBinding>() {

    /**
     * Read once in onViewCreated: true shows the create layout, false shows the confirm layout.
     */
    private var isSetupPin = true
    /**
     * In confirm mode, this holds the PIN typed on the create screen; it is the value checked
     * against the confirm entry and sent in the request.
     */
    private var inputPin = ""
    override var layoutId: Int = R.layout.prepaid_pin_setup_fragment

    companion object {
        /**
         * Both fields are set before the fragment is attached, so onViewCreated sees them; the
         * defaults give create mode with an empty PIN.
         */
        fun newInstance(isSetupPin: Boolean = true, inputPin: String = "") =
            PrepaidPinSetupFragment().apply {
                this.isSetupPin = isSetupPin
                this.inputPin = inputPin
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonBackNavigate(binding?.toolbar?.imgBack)
        // Only one branch runs, so each instance wires listeners on just one of the two PIN views.
        if (isSetupPin) setupCreatePin() else {
            setupConfirmPin()
        }
    }

    private fun setupCreatePin() {
        binding?.toolbar?.txtTitleSubScreen?.text = "Cài đặt mã PIN"
        binding?.lltCreatePin?.visibility = View.VISIBLE
        binding?.lltConfirmPin?.visibility = View.GONE

        binding?.pinViewCreatePin?.shouldShowPin = false
        // Stores the finished PIN, opens a separate confirm-mode instance carrying it, then clears
        // this view so it is empty if the user comes back.
        binding?.pinViewCreatePin?.onFinishPinListener = { pinValue ->
            Toast.makeText(context, "full fill", Toast.LENGTH_SHORT).show()
            inputPin = pinValue
            navigateToFragment(
                newInstance(false, inputPin),
                markTag = "ConfirmPrepaid"
            )
            binding?.pinViewCreatePin?.clearPin()
        }

        binding?.btnShowCreatePin?.let {
            it.setOnClickListener {
                // A missing binding counts as hidden; after the flip, the label follows the state
                // read back from the view.
                val show = binding?.pinViewCreatePin?.shouldShowPin ?: false
                binding?.pinViewCreatePin?.showPin(!show)
                if (binding?.pinViewCreatePin?.shouldShowPin == false) {
                    binding?.btnShowCreatePin?.text = "Hiện mã PIN"
                } else {
                    binding?.btnShowCreatePin?.text = "Ẩn mã PIN"
                }
            }
        }
        binding?.pinViewCreatePin?.focusShowKeyboard()
    }

    private fun setupConfirmPin() {
        binding?.toolbar?.txtTitleSubScreen?.text = "Xác nhận mã PIN"
        binding?.lltCreatePin?.visibility = View.GONE
        binding?.lltConfirmPin?.visibility = View.VISIBLE

        binding?.pinViewConfirmPin?.shouldShowPin = false
        binding?.pinViewConfirmPin?.onFinishPinListener = { pinValue ->
            if (pinValue == inputPin) {
                showLoading()
                // Locks input and dims the toggle to 0.6 alpha so a second request cannot start
                // while one is pending.
                binding?.pinViewConfirmPin?.enableLayout(false)
                binding?.btnShowConfirmPin?.isEnabled = false
                binding?.btnShowConfirmPin?.alpha = 0.6f
                UtilizeManager.postPrepaidRegisterPin(
                    PostPrepaidRegisterPinRequest().apply { pin = inputPin },
                    {
                        hideLoading()
                        binding?.pinViewConfirmPin?.enableLayout(true)
                        binding?.btnShowConfirmPin?.isEnabled = true
                        binding?.btnShowConfirmPin?.alpha = 1f
                        // Removes earlier screens by name: the terms screen, then this class's
                        // simple name with and without the "ConfirmPrepaid" suffix.
                        removeFragment(PrepaidTermConditionRegisterFragment().javaClass.simpleName)
                        removeFragment(this.javaClass.simpleName + "ConfirmPrepaid")
                        removeFragment(this.javaClass.simpleName)
                        (mainActivity)?.mHomeFragment?.triggerFragmentRefresh(PrepaidViewData())
                        navigateToFragment(
                            PrepaidSettingFragment.newInstance()
                        )

                    },
                    {
                        // On failure, the user stays on this screen with controls restored and the
                        // entry cleared; inputPin is kept, so the same PIN can be retyped.
                        hideLoading()
                        binding?.pinViewConfirmPin?.enableLayout(true)
                        binding?.btnShowConfirmPin?.isEnabled = true
                        binding?.btnShowConfirmPin?.alpha = 1f
                        binding?.pinViewConfirmPin?.clearPin()
                    }
                )
            } else {
                Toast.makeText(context, "Wrong", Toast.LENGTH_SHORT).show()
                binding?.pinViewConfirmPin?.clearPin()
            }
        }

        binding?.btnShowConfirmPin?.let {
            it.setOnClickListener {
                // Same toggle logic as the create view, applied to the confirm view and its
                // button.
                val show = binding?.pinViewConfirmPin?.shouldShowPin ?: false
                binding?.pinViewConfirmPin?.showPin(!show)
                if (binding?.pinViewConfirmPin?.shouldShowPin == false) {
                    binding?.btnShowConfirmPin?.text = "Hiện mã PIN"
                } else {
                    binding?.btnShowConfirmPin?.text = "Ẩn mã PIN"
                }
            }
        }
        binding?.pinViewConfirmPin?.focusShowKeyboard()
    }
}
