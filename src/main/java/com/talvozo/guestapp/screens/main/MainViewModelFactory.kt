/*
 * Supplies MainViewModel as the class the shared BaseViewModelFactory works with, passing the
 * saved-state owner and optional default arguments through.
 */
package com.talvozo.guestapp.screens.main

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class MainViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : BaseViewModelFactory<MainViewModel>(owner, defaultArgs) {

    override var viewModelClass: Class<MainViewModel> = MainViewModel::class.java
}
