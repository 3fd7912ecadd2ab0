/*
 * A radio button with padding added above and below its text.
 */
package com.talvozo.guestapp.screens.order.checkout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The radio button of an option row (a payment method, a cancel reason): full width, with room
 * above and below the text.
 */
class PaymentItemRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {
    init {
        // 12dp converted to pixels: at density 3 this is 36px. The left and right padding keep
        // their values.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(paddingLeft, padding, paddingRight, padding)
    }
}
