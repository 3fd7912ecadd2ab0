/*
 * Binds BaseViewModelFactory to RewardsAndCouponsViewModel and passes the saved-state owner and
 * default arguments on unchanged.
 */
package com.talvozo.guestapp.screens.rewards.rewardsandvouchers

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class RewardsAndVouchersViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : BaseViewModelFactory<RewardsAndCouponsViewModel>(owner, defaultArgs) {
    /**
     * Tells the base factory which view model class it is producing.
     */
    override var viewModelClass: Class<RewardsAndCouponsViewModel> = RewardsAndCouponsViewModel::class.java
}
