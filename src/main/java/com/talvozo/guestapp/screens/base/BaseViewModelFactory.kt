/*
 * A saved-state view model factory that builds its view model by reflection, from the class a
 * subclass names.
 */
package com.talvozo.guestapp.screens.base

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Creates viewModelClass through its (SavedStateHandle) constructor, the handle taken from owner
 * and defaultArgs.
 */
abstract class BaseViewModelFactory<VM : ViewModel>(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    abstract var viewModelClass: Class<VM>

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // modelClass does not pick the class; viewModelClass always does. It needs a public
        // constructor that takes only a SavedStateHandle, and the cast fails unless modelClass is
        // that class or one of its supertypes.
        return modelClass.cast(viewModelClass.getConstructor(SavedStateHandle::class.java).newInstance(handle))!!
    }
}
