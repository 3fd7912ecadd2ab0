/*
 * Factory that ties BaseViewModelFactory to MusicPlayingViewModel, passing the saved-state owner
 * and any default arguments through to the base class.
 */
package com.talvozo.guestapp.screens.more.musicplaying

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class MusicPlayingViewModelFactory constructor(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) :
    BaseViewModelFactory<MusicPlayingViewModel>(owner, defaultArgs) {
    override var viewModelClass = MusicPlayingViewModel::class.java
}
