/*
 * Holds whether the optional update view shows and its click action.
 */
package com.talvozo.guestapp.views.components

class UpdateOptionalViewData {
    var shouldShow: Boolean = false
    var onClickView: (() -> Unit)? = null
}
