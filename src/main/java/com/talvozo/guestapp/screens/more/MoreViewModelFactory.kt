/*
 * Gives the base factory MoreViewModel's class, along with the owner and default arguments it
 * needs to build it.
 */
package com.talvozo.guestapp.screens.more

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class MoreViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    BaseViewModelFactory<MoreViewModel>(owner, defaultArgs) {
    override var viewModelClass: Class<MoreViewModel> = MoreViewModel::class.java
}
