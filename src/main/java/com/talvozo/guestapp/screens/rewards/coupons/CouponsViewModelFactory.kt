/*
 * Names the class that BaseViewModelFactory builds, so CouponsViewModel receives a
 * SavedStateHandle from the owner and the default arguments.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class CouponsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    BaseViewModelFactory<CouponsViewModel>(owner, defaultArgs) {
    override var viewModelClass = CouponsViewModel::class.java
}
