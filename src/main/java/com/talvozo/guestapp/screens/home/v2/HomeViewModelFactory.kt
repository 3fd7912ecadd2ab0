/*
 * Supplies HomeViewModel to the base factory through viewModelClass, and passes owner and
 * defaultArgs straight to BaseViewModelFactory.
 */
package com.talvozo.guestapp.screens.home.v2

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class HomeViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : BaseViewModelFactory<HomeViewModel>(owner, defaultArgs) {

    override var viewModelClass = HomeViewModel::class.java
}
