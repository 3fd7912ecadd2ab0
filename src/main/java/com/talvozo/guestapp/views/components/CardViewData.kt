/*
 * Holds what one card row is drawn from: icon, title, style number, switch state, span,
 * visibility, callbacks and margins.
 */
package com.talvozo.guestapp.views.components

class CardViewData {
    var icon: Int? = null
    var title: String? = null
    var displayStyle: Int = 0
    var isSwitchChecked: Boolean = false
    var isFullSpan: Boolean = true
    var shouldShow: Boolean = true
    var onSwitchListener: ((isOn: Boolean) -> Unit)? = null
    var onClickListener: (() -> Unit)? = null
    var marginLRTB: Pair<Pair<Int, Int>, Pair<Int, Int>>? = null
}
