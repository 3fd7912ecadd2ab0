/*
 * Fills the settings screen's rows with titles and tap actions, and manages one biometric switch.
 * initViews binds the layout and keeps the binding, wires each row, shows the installed version,
 * then hands the binding to initBiometricRow. That method decides whether the biometric row shows
 * at all and sets the switch from the user id kept in AppManager. Turning the switch on runs
 * UtilBioAuthorize's encryption prompt with the member's token. Errors from the prompt or from
 * UtilBioAuthorize uncheck the switch and show a toast.
 */
package com.talvozo.guestapp.screens.more.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.bioModule.UtilBioAuthorize
import com.talvozo.guestapp.bioModule.errorBiometricMapping
import com.talvozo.guestapp.bioModule.onAuthenticationActivityHandle
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.databinding.FragmentSettingsBinding
import com.talvozo.guestapp.openExternalAccount
import com.talvozo.guestapp.screens.ChangeLanguageActivity
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The settings screen (MainActivity.navigateToSettingDialogFragment): the language screen, the
 * linked accounts, the biometric log in of a member, and the app's version. The notification
 * switch only reports the (un)subscribing to tracking; about us and the developer-mode password
 * only show.
 */
class SettingDialogFragment : BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_settings

    override fun getAnalyticScreenName(): String = "Setting-CaiDat"

    private var binding: FragmentSettingsBinding? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The local binding shadows the field, so the lines below use the non-null one while the
        // field keeps it for later.
        val binding = FragmentSettingsBinding.bind(view).also { binding = it }
        binding.toolbar.txtTitleSubScreen.text = getString(R.string.SettingScreen_Title)
        binding.toolbar.imgBack.setOnSafeClickListener { dismiss() }
        binding.rowSwitchNotification.txtMenu.text = getString(R.string.SettingScreen_Notification)
        binding.rowSwitchNotification.switchMenu.setOnClickListener {
            // A switch has already flipped when its click listener runs, so this reports the new
            // state.
            KTrackingService.trackSubscribeNotification(binding.rowSwitchNotification.switchMenu.isChecked)
        }
        binding.rowLinkExternalAccount.txtMenu.text = getString(R.string.ExternalAccountScreen_Title)
        binding.rowLinkExternalAccount.txtMenu.setOnSafeClickListener { mainActivity?.openExternalAccount(null) }
        binding.rowChangeLanguage.txtMenu.text = getString(R.string.LanguageScreen_Title)
        binding.rowChangeLanguage.txtMenu.setOnSafeClickListener {
            startActivity(Intent(requireContext(), ChangeLanguageActivity::class.java))
        }
        binding.rowAboutUs.txtMenu.text = getString(R.string.SettingScreen_AboutUs)
        // versionName can be null, in which case the version string is formatted with an empty
        // name.
        val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.txtVersionName.text = getString(R.string.SettingScreen_Version, versionName.orEmpty())
        initBiometricRow(binding)
    }

    /**
     * A member on a device that can use biometrics turns on the log in by biometrics: the
     * member's token is kept as the passkey behind the prompt (UtilBioAuthorize), which the log-in
     * screen's biometric button sends back. Turning it off forgets whose passkey is kept.
     */
    private fun initBiometricRow(binding: FragmentSettingsBinding) {
        // Without the main activity, the row's visibility is left as the layout sets it.
        val activity = mainActivity ?: return
        val profile = TCHApplication.instance.requireClientManager().userProfile
        val authorize = UtilBioAuthorize(activity)
        // Shown only for a profile with a non-empty token, on a device whose biometric check
        // returns BIOMETRIC_SUCCESS; the divider follows the row.
        val shown = profile?.token.isNullOrEmpty().not() &&
            authorize.isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS
        binding.rowSwitchBiometric.root.isVisible = shown
        binding.divideLineBioMetric.isVisible = shown
        if (!shown) return
        val switch = binding.rowSwitchBiometric.switchMenu
        binding.rowSwitchBiometric.txtMenu.text = getString(R.string.LoginScreen_Biometric)
        // Checked when the kept user id equals this profile's id as text, so a biometric kept for
        // another member shows as off.
        switch.isChecked = AppManager.currentUserIdBiometric == profile?.id?.toString()
        // Shared by both error paths: it unchecks the switch and toasts the mapped message, or
        // "Unknown" when there is no code.
        val showError = { errorCode: Int? ->
            switch.isChecked = false
            Toast.makeText(activity, errorCode?.errorBiometricMapping(activity) ?: "Unknown", Toast.LENGTH_SHORT).show()
        }
        authorize.onLogicListener = object : UtilBioAuthorize.OnLogicListener {
            override fun onAuthorizeError(errorCode: Int?) = showError(errorCode)
        }
        switch.setOnClickListener {
            // The click has already toggled the switch, so unchecked here means the user turned it
            // off, and the kept user id is emptied.
            if (!switch.isChecked) {
                AppManager.currentUserIdBiometric = ""
                return@setOnClickListener
            }
            authorize.showBiometricPromptForEncryption(object : onAuthenticationActivityHandle {
                override fun onSuccessHandle(result: BiometricPrompt.AuthenticationResult) {
                    // The switch stays on only if AppManager now holds a user id, not on the
                    // prompt's success alone.
                    switch.isChecked = AppManager.currentUserIdBiometric.isNotEmpty()
                }

                override fun onErrorHandle(errCode: Int, errString: CharSequence) = showError(errCode)

                // A failed match leaves the prompt open for another try.
                override fun onFailHandle() {}
            }, inputPasskey = profile?.token)
        }
    }
}
