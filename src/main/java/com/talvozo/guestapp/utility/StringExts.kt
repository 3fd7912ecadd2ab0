/*
 * Helpers on strings used across the app: they turn null or blank text into "" or null, join
 * product names into a short summary, show text in a custom toast and derive a hex string from an
 * OTP through MD5. No state is shared between them.
 */
package com.talvozo.guestapp.utility

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.CustomizeSnackbarLayoutBinding
import java.security.MessageDigest

fun String?.toStringOrEmpty(): String {
    // Null, empty and the literal text "null" all become ""; any other value comes back unchanged.
    return this?.takeIf { it.isNotEmpty() }?.takeIf { it != "null" } ?: ""
}

fun String?.toStringOrNull(): String? {
    // Only null and empty give null here; the text "null" passes through.
    return this?.takeIf { it.isNotEmpty() }
}

/**
 * ["A","B","C","D"] gives "A, B " plus the OrderProduct string formatted with "2"; an empty list
 * gives "".
 */
fun List<String>.convertToGet2ProductsNamePlusOthers(context: Context): String {
    return when {
        this.size > 2 -> {
            this[0] + ", " + this[1] + " ${
                context.getString(
                    R.string.OrderHistoryScreen_OrderProduct,
                    (this.size - 2).toString()
                )
            }"
        }

        this.size == 2 -> {
            this[0] + ", " + this[1]
        }

        this.size == 1 -> {
            this[0]
        }

        else -> {
            ""
        }
    }
}

/**
 * Shows this text in the app's custom toast layout, with an optional icon.
 */

fun String.showCustomizeToast(
    activity: Activity,
    icon_img: Int? = null,
    showDuration: Int = Toast.LENGTH_SHORT,
    gravity: Int = 1
) {

    val toast = Toast(activity.baseContext)
    toast.duration = if(showDuration == Toast.LENGTH_SHORT || showDuration == Toast.LENGTH_LONG) showDuration else Toast.LENGTH_SHORT
    // Gravity 0 means bottom; any other value, including the default 1, means top, offset 100
    // pixels.
    toast.setGravity(if(gravity == 0) Gravity.BOTTOM else Gravity.TOP, 0, 100)
    val binding = CustomizeSnackbarLayoutBinding.inflate(LayoutInflater.from(activity.layoutInflater.context))
    activity.layoutInflater.inflate(R.layout.customize_snackbar_layout, null)


    if(icon_img != null){

        try {
            binding.imgToastIcon.setImageResource(icon_img)
        }catch (ex: Exception){}
    }

    binding.txtToastContent.text = this


    toast.view = binding.root
    toast.show()
}

fun String.encryptedOTP(): String {
    val digest: MessageDigest = MessageDigest.getInstance("MD5")

    val encryptedOTP = digest.digest(this.toByteArray()).joinToString(separator = "") {
            byte -> "%02x".format(byte)
    }
    // Keeps the first hex character and reverses the remaining 31, so a digest laid out as "abcd"
    // would come back as "adcb".
    return "${encryptedOTP[0]}${encryptedOTP.substring(1).reversed()}"
}
