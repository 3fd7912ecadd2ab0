package com.renreren.widget.font

import com.renreren.sdk.v2.R

/**
 * The font resource for a value of the widgets' "typeface" attribute; one placeholder font stands for
 * every value.
 */
object FontResolver {

    fun resolve(typeface: Int): Int = R.font.renreren_font
}
