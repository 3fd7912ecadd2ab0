/*
 * A Drawable property paired with an isRound flag for implementers.
 */
package com.talvozo.guestapp.views.base

import android.graphics.drawable.Drawable

interface IRoundableDrawable {
    var isRound : Boolean
    var drawable : Drawable
}
