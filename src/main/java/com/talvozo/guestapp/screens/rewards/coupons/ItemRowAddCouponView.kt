/*
 * Inflates the add-coupon layout into this frame and forwards the taps of the scan and apply
 * buttons to the lambdas given at construction. The code lives only in the edit text, typed by the
 * user or written by setBarcode. For example, "  ABC12 " reads back as "ABC12", and a field
 * holding only spaces reads back as null.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvozo.guestapp.databinding.LayoutAddCouponBinding
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * The add-coupon row of the vouchers screen: the scan button calls onClickScanCode, apply calls
 * applyBarcode with the typed code to be read through getBarcode().
 */
class ItemRowAddCouponView(
    context: Context,
    onClickScanCode: () -> Unit,
    applyBarcode: () -> Unit
) : FrameLayout(context) {

    /**
     * Attached to this frame at inflation, so no further addView is needed.
     */
    private val binding = LayoutAddCouponBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.imgScanBarcode.setOnSafeClickListener { onClickScanCode() }
        binding.txtApply.setOnSafeClickListener { applyBarcode() }
    }

    /** The typed code, trimmed; null while nothing is typed. */
    fun getBarcode(): String? = binding.edtBarcode.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * A null barcode clears the field.
     */
    fun setBarcode(barcode: String?) {
        binding.edtBarcode.setText(barcode.orEmpty())
    }
}
