/*
 * Mutable holder of one prepaid card's data and callbacks, read by PrepaidItemViewHolder.onBind;
 * every field starts null.
 */
package com.talvozo.guestapp.views.components

import androidx.fragment.app.Fragment
import com.talvozo.guestapp.services.api.model.PrepaidInfoResponse

class PrepaidViewData {
    var prepaidData: PrepaidInfoResponse? = null
    var onRegisterClickListener: (() -> Unit)? = null
    var onSettingClickListener: (() -> Unit)? = null
    var securityVerifyListener: ((() -> Unit) -> Unit)? = null
    var currentFragment: Fragment? = null
}
