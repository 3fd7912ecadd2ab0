/*
 * Hands BaseViewModelFactory the AccumulatePointsViewModelV2 class, so that model is built with
 * the given saved-state owner and default arguments.
 */
package com.talvozo.guestapp.screens.rewards

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class AccumulatePointsViewModelFactoryV2(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    BaseViewModelFactory<AccumulatePointsViewModelV2>(owner, defaultArgs) {
    override var viewModelClass = AccumulatePointsViewModelV2::class.java
}
