/*
 * Two MainActivity extensions. One opens the linked-accounts dialog behind the login flow and can
 * first link an external account from a code. The other, outside production, turns on call
 * recording and lays a debug button over the activity's content view.
 */
package com.talvozo.guestapp

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.devModeModule.DebugPanelBottomDialog
import com.talvozo.guestapp.screens.main.MainViewModel
import com.talvozo.guestapp.screens.more.externalaccount.ExternalAccountDialogFragment
import com.talvozo.guestapp.services.api.server.APIService
import com.talvozo.guestapp.utility.FloatingDebugButton
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.toPx

/** Last path segment of the app link to the linked-accounts screen (?code= from the external sign-in). */
const val EXTERNAL_ACCOUNT_PATH = "hrv"

/**
 * The linked-accounts screen, for a member (a guest logs in first). A code (the external
 * sign-in's answer) links that account first (MainViewModel.linkHaraworkAccount); the screens
 * showing the link are then told (NotificationCenterManager getHaravanInfo).
 */
fun MainActivity.openExternalAccount(code: String?) {
    // Nothing opens unless runFlowLogin reports the user logged in.
    runFlowLogin { isLogged ->
        if (!isLogged) return@runFlowLogin
        // A null or empty code skips linking, and the dialog opens at once.
        if (!code.isNullOrEmpty()) {
            // The link request runs alongside the dialog rather than before it. Its loading view
            // follows the observer's processing callbacks, and only success pushes the local
            // getHaravanInfo call so open screens reload the link.
            ViewModelProvider(this)[MainViewModel::class.java].linkHaraworkAccount(code).observe(this, ObserverBaseResource(
                this,
                onSuccess = { NotificationCenterManager.pushCallApiFromLocal(this, NotificationCenterManager.getHaravanInfo_function) },
                onProcessing = object : ObserverBaseResource.OnProcessing {
                    override fun onShowLoading() = showLoadingView()
                    override fun onHideLoading() = hideLoadingView()
                }
            ))
        }
        val tag = ExternalAccountDialogFragment::class.java.name
        // The tag lookup stops a second dialog from stacking when the link is followed again while
        // one is showing.
        if (supportFragmentManager.findFragmentByTag(tag) == null) ExternalAccountDialogFragment().show(supportFragmentManager, tag)
    }
}

/**
 * Outside production (APIService.isUsingProd false) the API calls are recorded
 * (AppManager.isDebugCurl) and a FloatingDebugButton over the screens opens the debug panel.
 */
fun MainActivity.addFloatingDebugButton() {
    if (APIService.isUsingProd()) return
    // The flag is global and is not reset here, so recording stays on for the rest of the process.
    AppManager.isDebugCurl = true
    val button = FloatingDebugButton(this).apply {
        id = R.id.btn_floating_debug
        setOnClickListener {
            DebugPanelBottomDialog.newInstance().show(supportFragmentManager, DebugPanelBottomDialog::class.java.name)
        }
    }
    // The margins are 16dp on the sides and top and 96dp at the bottom, all converted to pixels
    // for this screen's density.
    val margin = 16.toPx()
    // The content view is a FrameLayout, so FrameLayout.LayoutParams with gravity pin the button
    // to the bottom-start corner above every screen.
    findViewById<ViewGroup>(android.R.id.content).addView(button, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START
    ).apply { setMargins(margin, margin, margin, 96.toPx()) })
}
