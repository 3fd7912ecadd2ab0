package com.talvozo.guestapp.screens.login

import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.screens.base.BaseViewModel

/**
 * View model of the log-in screens (LoginActivity, ChangeLanguageActivity).
 */
class LoginViewModel(handle: SavedStateHandle) : BaseViewModel(handle)
