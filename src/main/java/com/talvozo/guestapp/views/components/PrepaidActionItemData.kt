/*
 * Holds one action's drawable resource id, label and click callback.
 */
package com.talvozo.guestapp.views.components

class PrepaidActionItemData {
    var icon: Int? = null
    var text: String? = null
    var onItemClickListener: (() -> Unit)? = null
}
