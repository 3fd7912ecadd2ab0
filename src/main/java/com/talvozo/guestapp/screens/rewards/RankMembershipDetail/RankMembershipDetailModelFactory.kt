/*
 * Builds the rank detail screen's view model by passing the AccumulatePointsViewModelV2 class to
 * the shared base factory, along with the saved-state owner and optional default arguments.
 */
package com.talvozo.guestapp.screens.rewards.RankMembershipDetail

import android.os.Bundle

import androidx.savedstate.SavedStateRegistryOwner

import com.talvozo.guestapp.screens.base.BaseViewModelFactory
import com.talvozo.guestapp.screens.rewards.AccumulatePointsViewModelV2

class RankMembershipDetailModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : BaseViewModelFactory<AccumulatePointsViewModelV2>(owner, defaultArgs) {
    override var viewModelClass: Class<AccumulatePointsViewModelV2> = AccumulatePointsViewModelV2::class.java
}
