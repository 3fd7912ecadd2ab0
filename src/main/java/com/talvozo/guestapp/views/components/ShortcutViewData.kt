/*
 * Holds the shortcut options shown by one shortcut row.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart

class ShortcutViewData(
    var options: ArrayList<OptionDynamicPart>? = null
)
