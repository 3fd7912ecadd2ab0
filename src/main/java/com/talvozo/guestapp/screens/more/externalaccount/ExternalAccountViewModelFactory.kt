/*
 * Lets BaseViewModelFactory create ExternalAccountViewModel for a saved-state owner, passing its
 * default arguments through.
 */
package com.talvozo.guestapp.screens.more.externalaccount

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class ExternalAccountViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : BaseViewModelFactory<ExternalAccountViewModel>(owner, defaultArgs) {

    override var viewModelClass = ExternalAccountViewModel::class.java
}
