/*
 * Lets BaseViewModelFactory build a RewardsViewModel with a SavedStateHandle from owner. The
 * rewards screen passes null default arguments.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class RewardsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    BaseViewModelFactory<RewardsViewModel>(owner, defaultArgs) {
    override var viewModelClass = RewardsViewModel::class.java
}
