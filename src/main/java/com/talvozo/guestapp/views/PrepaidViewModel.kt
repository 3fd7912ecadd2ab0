/*
 * A ViewModel keeps subList across configuration changes; it stays null until set.
 */
package com.talvozo.guestapp.views

import androidx.lifecycle.ViewModel

/**
 * State of the wallet settings screen (PrepaidSettingFragment): the rows of its list.
 */
class PrepaidViewModel : ViewModel() {
    var subList: ArrayList<MultiViewLayoutModel>? = null
}
