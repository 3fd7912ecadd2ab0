/*
 * Hands OrderViewModel's class to BaseViewModelFactory, which builds it with the owner's saved
 * state and the default arguments.
 */
package com.talvozo.guestapp.screens.order

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class OrderViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) :
    BaseViewModelFactory<OrderViewModel>(owner, defaultArgs) {
    override var viewModelClass = OrderViewModel::class.java
}
