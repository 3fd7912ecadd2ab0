/*
 * Formats whole-number prices for display.
 */
package com.talvozo.guestapp.screens.order

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** A price in dong as shown in the app: thousands grouped with dots and the đ sign, e.g. 45.000đ. */
fun Int.formatVND(): String {
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
    // "#,##0" shows no decimals, so 1234567 gives 1.234.567đ and 0 gives 0đ.
    return DecimalFormat("#,##0", symbols).format(this) + "đ"
}
