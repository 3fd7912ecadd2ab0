/*
 * Specializes BaseViewModelFactory for AccumulatePointsViewModel: owner and optional default
 * arguments pass straight to the base, and viewModelClass names the view model class.
 */
package unnamed

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.talvozo.guestapp.screens.base.BaseViewModelFactory

class AccumulatePointsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : BaseViewModelFactory<AccumulatePointsViewModel>(owner, defaultArgs) {
    override var viewModelClass: Class<AccumulatePointsViewModel> = AccumulatePointsViewModel::class.java
}
