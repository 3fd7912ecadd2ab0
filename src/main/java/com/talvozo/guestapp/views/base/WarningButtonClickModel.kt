/*
 * Pairs a WarningButton with an optional callback that a tap on its row runs.
 */
package com.talvozo.guestapp.views.base

import com.talvozo.guestapp.services.api.model.orders.WarningButton

data class WarningButtonClickModel(
    var mWarningButton: WarningButton,
    var onCLickListener: (() -> Unit)? = null,
)
