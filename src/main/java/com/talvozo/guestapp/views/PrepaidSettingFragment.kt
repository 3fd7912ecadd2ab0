/*
 * Builds a wallet settings screen as a list of card models kept in the view model's subList and
 * shown by a MultiviewAdapter in a two-column staggered grid. onViewCreated wires the toolbar and
 * swipe refresh, builds the list, fetches prepaid info only when none was passed to newInstance,
 * then gives the list to the adapter. loadData writes the fetched response into the list's
 * PrepaidViewData entry, redraws, and forwards the response to the home fragment. The biometric
 * card's switch runs a confirm dialog, then PIN entry, then a biometric prompt through
 * bioDialogLogic, and only a successful prompt flips the switch and stores the PIN.
 */
package com.talvozo.guestapp.views

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talvozo.guestapp.R
import com.talvozo.guestapp.bioModule.UtilBioAuthorize
import com.talvozo.guestapp.bioModule.errorBiometricMapping
import com.talvozo.guestapp.bioModule.onAuthenticationActivityHandle
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.PrepaidSettingFragmentBinding
import com.talvozo.guestapp.screens.PinVerifyFragment
import com.talvozo.guestapp.screens.PrepaidTermConditionRegisterFragment
import com.talvozo.guestapp.screens.order.formatVND
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse
import com.talvozo.guestapp.utility.navigateToFragment
import com.talvozo.guestapp.utility.prepaidSecurityVerify
import com.talvozo.guestapp.utility.removeFragment
import com.talvozo.guestapp.utility.savePrepaidPinToSharedPrefs
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.toIntNumberic
import com.talvozo.guestapp.views.base.BaseAppFragment
import com.talvozo.guestapp.views.components.CardViewData
import com.talvozo.guestapp.views.components.PrepaidViewData

class PrepaidSettingFragment :
    BaseAppFragment<PrepaidSettingFragmentBinding>() {

    /**
     * Set by newInstance before the fragment is attached and never written to the arguments
     * bundle, so a fragment the system recreates through its empty constructor starts with null
     * here, and onViewCreated then fetches the data.
     */
    private var prepaidInfoData: PrepaidInfoResponse? = null
    override var layoutId: Int = R.layout.prepaid_setting_fragment

    /**
     * Scoped to this fragment by ViewModelProvider(this), but initializeViewList replaces subList
     * on every onViewCreated, so the list is rebuilt each time the view is created.
     */
    private val mViewModel: PrepaidViewModel by lazy { ViewModelProvider(this).get(PrepaidViewModel::class.java) }
    private val mAdapter: MultiviewAdapter by lazy { MultiviewAdapter() }
    private val mLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
    companion object {
        /**
         * The default of null makes onViewCreated call loadData for the first render.
         */
        fun newInstance(prepaidInfoData: PrepaidInfoResponse? =null): PrepaidSettingFragment {
            return PrepaidSettingFragment().apply {
                this.prepaidInfoData = prepaidInfoData
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setButtonBackNavigate(binding?.toolbar?.imgBack)
        binding?.toolbar?.txtTitleSubScreen?.text = "Ví của bạn"

        //rvwContent
        binding?.rvwContent?.layoutManager = mLayoutManager
        binding?.rvwContent?.adapter = mAdapter

        //Swipe refresh Layout
        binding?.lltSwipeRefresh?.setOnRefreshListener {
            // The refresh spinner is stopped at once; showLoading inside loadData signals the
            // ongoing request instead.
            binding?.lltSwipeRefresh?.isRefreshing = false
            loadData()
        }
        // The list has to exist before loadData, because loadData's callback looks up the
        // PrepaidViewData entry in subList and sets its data on that entry.
        initializeViewList()
        if (prepaidInfoData == null) {
            loadData() // get data for the first time
        }
        // Runs whether or not a fetch started, so passed-in data is shown right away and fetched
        // data replaces it later through loadData's own refresh.
        mAdapter.refreshData(mViewModel.subList)
    }

    private fun initializeViewList() {
        // A fresh list on each call keeps a recreated view from showing duplicate cards.
        mViewModel.subList = arrayListOf()


        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = PrepaidViewData().apply {
                    this.prepaidData = prepaidInfoData
                    this.onSettingClickListener = null
                    this.currentFragment = this@PrepaidSettingFragment
                    // The card passes an action to run; it runs only inside
                    // prepaidSecurityVerify's callback, and a null action does nothing there.
                    this.securityVerifyListener = { action ->
                        prepaidSecurityVerify {
                            action?.invoke()
                        }
                    }
                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 2
                    icon = R.drawable.ic_prepaid_history_arrow_updown
                    title = "Lịch sử thanh toán"
                    onClickListener = {

                    }
                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 3
                    icon = R.drawable.ic_password_pin_lock
                    title = "Quên mã pin"
                    onClickListener = {
                        prepaidSecurityVerify {
                            Toast.makeText(requireContext(), "on Developing", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 3
                    icon = R.drawable.ic_password_pin_lock
                    title = "Đổi mã pin"
                    onClickListener = {
                        prepaidSecurityVerify {
                            Toast.makeText(requireContext(), "on Developing", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 5
                    icon = R.drawable.ic_biology_authen
                    title = "Sử dụng sinh trắc học thay mã pin"
                    onClickListener = {
                    }
                    // A false value takes the enable path (confirm, PIN, biometric prompt); a true
                    // value takes the disable path (confirm, clear permission).
                    onSwitchListener= { checked->
                        if (checked.not()){
                            requireContext().showChoiceDialog(
                                "Xác nhận sử dụng sinh trắc","",
                                requireContext().getString(R.string.Confirm),
                                requireContext().getString(R.string.CloseButton),
                                {
                                    mainActivity?.let { context ->
                                        PinVerifyFragment.newInstance { inputPinText ->
                                            bioDialogLogic({
                                                       // Flipped only in bioDialogLogic's success callback,
                                                       // so a closed dialog, a cancelled PIN or a failed
                                                       // prompt leaves the switch as it was; refreshData
                                                       // then redraws the card.
                                                       isSwitchChecked = !isSwitchChecked

                                                mAdapter.refreshData(
                                                    mViewModel.subList
                                                )

                                                // The PIN entered in PinVerifyFragment is stored
                                                // only after the biometric prompt succeeds.
                                                savePrepaidPinToSharedPrefs(inputPinText, context)
                                            }, inputPinText)
                                        }.show(
                                            context.supportFragmentManager,
                                            PinVerifyFragment().javaClass.simpleName
                                        )
                                    }
                                }, {
                        },true)

                        }else{
                            //DISABLED

                            requireContext().showChoiceDialog(
                                "Huỷ sử dụng sinh trắc","",
                                requireContext().getString(R.string.Confirm),
                                requireContext().getString(R.string.CloseButton),
                                {
                                    mainActivity?.let { context ->
                                        UtilBioAuthorize(context).clearBiometricPermission()
                                        // Permission is cleared before the switch flips, so the
                                        // redrawn card and the stored grant agree.
                                        isSwitchChecked = !isSwitchChecked
                                        mAdapter.refreshData(
                                            mViewModel.subList
                                        )
                                    }
                                }, {
                                },true)
                        }

                    }

                    // The starting switch state comes from the stored grant; it is false when
                    // there is no mainActivity.
                    isSwitchChecked = mainActivity?.let {
                        val util =  UtilBioAuthorize(it)
                        util.isBiometricGrant()
                    } ?: false

                    mainActivity?.let {
                        val util =  UtilBioAuthorize(it)
                        // The card is shown only when the hardware check returns
                        // BiometricManager.BIOMETRIC_SUCCESS; without mainActivity, shouldShow
                        // keeps its default.
                        shouldShow = util.isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS
                    }

                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 3
                    icon = R.drawable.ic_term_condition_paper
                    title = "Chính sách và điều khoản sử dụng"
                    onClickListener = {
                        navigateToFragment(
                            PrepaidTermConditionRegisterFragment.newInstance(
                                true
                            )
                        )
                    }
                }
            })
        }

        mViewModel.subList?.apply {
            add(MultiViewLayoutModel().apply {
                dataAny = CardViewData().apply {
                    displayStyle = 4
                    icon = R.drawable.ic_logout
                    title = "Ngừng sử dụng ví"
                    onClickListener = {
                        mainActivity?.let {
                            // Biometric permission is cleared as soon as the card is tapped,
                            // before the dialog below is confirmed or closed.
                            UtilBioAuthorize(it).clearBiometricPermission()

                            // The amount comes from the PrepaidViewData entry's profile, formatted
                            // with formatVND; if the entry, its data, its profile or its amount is
                            // missing, the text falls back to "0đ".
                            val unitPrice = mViewModel.subList?.firstOrNull { model ->
                                model.dataAny is PrepaidViewData
                            }?.dataAny.let { dataAny ->
                                (dataAny as? PrepaidViewData)?.prepaidData
                            }?.profile?.amount?.formatVND()
                                ?: "0đ"
                            // The formatted text is parsed back to an integer with toIntNumberic
                            // and formatted again, so the fallback and a real amount pass through
                            // the same step before they appear in the dialog.
                            val balance = unitPrice.toIntNumberic().formatVND()

                            context?.showChoiceDialog(
                                "Huỷ đăng ký ví",
                                "Xác nhận huỷ đăng kí ví\nSố dư: $balance",
                                it.getString(R.string.Confirm),
                                it.getString(R.string.CloseButton),
                                {
                                    // On confirm, the home fragment gets an empty PrepaidViewData,
                                    // and then this fragment is removed by its class's simple
                                    // name.
                                    it.mHomeFragment.triggerFragmentRefresh(PrepaidViewData())
                                    removeFragment(PrepaidSettingFragment().javaClass.simpleName)
                                }, {

                                }, true
                            )
                        }

                    }
                }
            })
        }

    }

    /**
     * Fetches the current prepaid info and updates both this screen and the home fragment with it.
     */
    private fun loadData() {
        showLoading()
        UtilizeManager.getPrepaidInfo({
            hideLoading()
            (mViewModel.subList?.firstOrNull { model ->
                model.dataAny is PrepaidViewData
            }?.dataAny as? PrepaidViewData)?.apply {
                // Only the data on the existing entry is replaced; the other cards and their
                // listeners stay as they are.
                this.prepaidData =it
            }
            mAdapter.refreshData(
                mViewModel.subList
            )
            // The same response goes to the home fragment, so both screens show the same balance
            // data.
            mainActivity?.mHomeFragment?.triggerFragmentRefresh(it)
        }, {
            // On failure only the loading indicator is hidden, and the cards keep whatever data
            // they had.
            hideLoading()
        })
    }

    /**
     * Shows a biometric prompt for the entered PIN and calls onSuccess only on a successful
     * authentication; errors and failed matches only show toasts.
     */
    private fun bioDialogLogic(onSuccess: (()->Unit)? = null, inputPinText: String? = null){
        mainActivity?.let { context ->
            val authorize = UtilBioAuthorize(context)
            // The counter is local to this call, so every new prompt starts counting failed
            // attempts from zero.
            var countFailVerifyBio =0

            // Authorization errors reported through onLogicListener are shown as toasts, mapped to
            // text by errorBiometricMapping.
            authorize.onLogicListener = object : UtilBioAuthorize.OnLogicListener{
                override fun onAuthorizeError(errorCode: Int?) {
                    Toast.makeText(requireContext(), "onErrorHandle ${errorCode?.errorBiometricMapping(
                        requireContext()
                    )}", Toast.LENGTH_SHORT).show()
                }

            }

            authorize.showBiometricPromptForEncryption(object:
                onAuthenticationActivityHandle {
                // An error ends this prompt without calling onSuccess, so the switch and the
                // stored PIN stay unchanged.
                override fun onErrorHandle(errorCode: Int, errString: CharSequence) {
                    Toast.makeText(requireContext(), "onErrorHandle ${errorCode.errorBiometricMapping(
                        requireContext()
                    )}", Toast.LENGTH_SHORT).show()
                }

                override fun onFailHandle() {
                    Toast.makeText(requireContext(), "onFailHandle", Toast.LENGTH_SHORT).show()
                    // For example, the fourth failed match shows "last time" and resets the
                    // counter to 0, so the eighth failed match shows it again.
                    if (++countFailVerifyBio >= 4){
                        countFailVerifyBio =0
                        Toast.makeText(requireContext(), "last time", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onSuccessHandle(result: BiometricPrompt.AuthenticationResult) {
                    Toast.makeText(requireContext(), "success", Toast.LENGTH_SHORT).show()
                    // This is the only place onSuccess runs, so the switch flip and the PIN save
                    // in the caller depend on a successful authentication.
                    onSuccess?.invoke()
                }

            }, inputPinText)

        }
    }
}
