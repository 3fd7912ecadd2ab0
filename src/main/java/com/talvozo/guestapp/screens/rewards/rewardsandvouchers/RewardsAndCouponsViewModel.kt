/*
 * Holds no state or logic of its own beyond what BaseViewModel builds from the saved-state handle.
 */
package com.talvozo.guestapp.screens.rewards.rewardsandvouchers

import androidx.lifecycle.SavedStateHandle
import com.talvozo.guestapp.screens.base.BaseViewModel

class RewardsAndCouponsViewModel(handle: SavedStateHandle) : BaseViewModel(handle)
