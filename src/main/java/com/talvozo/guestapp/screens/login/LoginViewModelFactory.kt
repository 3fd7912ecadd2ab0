/*
 * Names LoginViewModel as the class that BaseViewModelFactory builds, with its SavedStateHandle,
 * for the log-in screens.
 */
package com.talvozo.guestapp.screens.login

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class LoginViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) :
    BaseViewModelFactory<LoginViewModel>(owner, defaultArgs) {
    override var viewModelClass: Class<LoginViewModel> = LoginViewModel::class.java
}
