/*
 * Lists Vietnamese and English as rows, puts a check icon on the row matching
 * AppManager.appLanguage and makes only the other row clickable. A click first applies the new
 * language through AppManager.updateLanguageResources, then onClickChangeLanguage clears the task,
 * restarts MainActivity with a flag bundle and reopens this screen on top. The binding is the only
 * UI state and is read through safe calls throughout.
 */
package com.talvozo.guestapp.screens

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.databinding.FragmentSettingLanguageBinding
import com.talvozo.guestapp.screens.base.BaseActivity
import com.talvozo.guestapp.screens.login.LoginViewModel
import com.talvozo.guestapp.screens.login.LoginViewModelFactory
import com.talvozo.guestapp.utility.setOnSafeClickListener

class ChangeLanguageActivity : BaseActivity<LoginViewModel>() {

    /**
     * Nullable, and every access uses safe calls, so if inflation gave null the setup below
     * silently does nothing.
     */
    private var binding: FragmentSettingLanguageBinding? = null

    companion object{
        /**
         * Sent to MainActivity as the INITIAL_NAVIGATE_SCREEN value in its bundle.
         */
        const val LanguageSettingFlag = "LanguageSettingFlag"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_setting_language
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return LoginViewModelFactory(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), null, false)
        setContentView(binding?.root)

        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()

        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.LanguageScreen_Title)
        binding?.toolbar?.imgBack?.setOnSafeClickListener {
            finish()
        }

        initSettingViews()
    }

    /**
     * Nothing to save: the screen rebuilds its whole state from AppManager.appLanguage.
     */
    override fun saveStateViewModelWhenProcessIsKilled() {

    }

    // MARK: - Option Menu
    private fun initSettingViews() {
        // Both rows have their drawables cleared first, so exactly one row ends up with the check
        // icon below.
        binding?.rowLanguageVi?.txtMenu?.text = getString(R.string.AppLanguageVI)
        binding?.rowLanguageVi?.txtMenu?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        binding?.rowLanguageEn?.txtMenu?.text = getString(R.string.AppLanguageEN)
        binding?.rowLanguageEn?.txtMenu?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        // With "vi" active, the checked Vietnamese row gets no click listener; only switching to
        // English is possible.
        if (AppManager.appLanguage == "vi") {
            binding?.rowLanguageVi?.txtMenu?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_selected), null)

            binding?.rowLanguageEn?.txtMenu?.setOnSafeClickListener { _ ->
                AppManager.updateLanguageResources(this, "en")

                onClickChangeLanguage()
            }
        } else if (AppManager.appLanguage == "en") {
            binding?.rowLanguageEn?.txtMenu?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_selected), null)

            binding?.rowLanguageVi?.txtMenu?.setOnSafeClickListener { _ ->
                AppManager.updateLanguageResources(this, "vi")

                onClickChangeLanguage()
            }
        } else {
            // Any other value, such as an unset language, is treated like English: English is
            // checked and only Vietnamese is clickable.
            binding?.rowLanguageEn?.txtMenu?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_selected), null)

            binding?.rowLanguageVi?.txtMenu?.setOnSafeClickListener { _ ->
                AppManager.updateLanguageResources(this, "vi")

                onClickChangeLanguage()
            }
        }
    }

    /**
     * Called only after the new language has been applied.
     */
    private fun onClickChangeLanguage() {
        AppManager.allowCallingMediaBanner = false

        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INITIAL_NAVIGATE_SCREEN", LanguageSettingFlag)
        intent.putExtra("MAIN_ACTIVITY_BUNDLE_KEY", bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // Finishes this activity and those below it in the task, so the screens started next are
        // built anew after the language change.
        finishAffinity()
        startActivity(intent)

        // Started after MainActivity so it lands on top, leaving the user on the language screen
        // without a visible transition.
        val intent3 = Intent(this, ChangeLanguageActivity::class.java)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent3)
    }
}
