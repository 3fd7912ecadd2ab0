package com.talvozo.guestapp

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.screens.ChangeLanguageActivity
import com.talvozo.guestapp.screens.login.LoginActivity

// MainActivity's log-in and language members, to be moved into MainActivity (one contiguous block)
// when LoginActivity and AppManager join the build (with UtilFunction.kt and the network layer);
// onCreate then calls handleInitialNavigateScreen() right after super.onCreate, before the content is
// set. They replace runFlowLogin / launchLoginActivity of MainActivity.home.kt: these take the
// LoginActivity's result.
class MainActivity {
    // ---- log in (LoginActivity) and the relaunch after a language change (ChangeLanguageActivity) ----

    private var onLoginResult: ((Boolean) -> Unit)? = null

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResult?.invoke(result.resultCode == RESULT_OK)
        onLoginResult = null
    }

    /**
     * A member goes on at once (onResult(true)); a guest logs in first, and onResult tells whether
     * the login succeeded.
     */
    fun runFlowLogin(onResult: (Boolean) -> Unit) {
        if (TCHApplication.instance.requireClientManager().isLoggedIn()) {
            onResult(true)
            return
        }
        onLoginResult = onResult
        loginLauncher.launch(Intent(this, LoginActivity::class.java))
    }

    /** The home's log-in card: after a login the screens are made again, now for the member. */
    fun launchLoginActivity() {
        runFlowLogin { isLogged -> if (isLogged) recreate() }
    }

    /**
     * Applies the app's language before the views are made; the relaunch after a language change
     * (INITIAL_NAVIGATE_SCREEN = LanguageSettingFlag) opens on the home tab.
     */
    private fun handleInitialNavigateScreen() {
        AppManager.updateLanguageResources(this, AppManager.appLanguage)
        val screen = intent.getBundleExtra("MAIN_ACTIVITY_BUNDLE_KEY")?.getString("INITIAL_NAVIGATE_SCREEN")
        if (screen == ChangeLanguageActivity.LanguageSettingFlag) currentSelectedBottomTab = R.id.navigation_home
    }
}
