/*
 * Turns biometric error codes into fixed English messages, and the JvmName annotation sets the
 * Java-visible class holding the extension to UtilBioAuthorizeKt.
 */
@file:JvmName("UtilBioAuthorizeKt")

package com.talvozo.guestapp.bioModule

import android.content.Context
import androidx.biometric.BiometricPrompt

fun Int.errorBiometricMapping(context: Context): String {
	// Known BiometricPrompt error constants each get their own sentence. The custom code 169,
	// which UtilBioAuthorize reports, asks for a retry, and any other value yields "Unidentified".
	return when (this) {
		BiometricPrompt.ERROR_CANCELED -> "The operation was canceled because the biometric sensor is unavailable."
		BiometricPrompt.ERROR_HW_NOT_PRESENT -> "The device does not have the required authentication hardware."
		BiometricPrompt.ERROR_HW_UNAVAILABLE -> "The hardware is unavailable. Try again later."
		BiometricPrompt.ERROR_LOCKOUT -> "The operation was canceled because the API is locked out due to too many attempts."
		BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> "The operation was canceled because lockout occurred too many times."
		BiometricPrompt.ERROR_NEGATIVE_BUTTON -> "The user pressed the negative button."
		BiometricPrompt.ERROR_NO_BIOMETRICS -> "The user does not have any biometrics enrolled."
		BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> "The device does not have pin, pattern, or password set up."
		BiometricPrompt.ERROR_NO_SPACE -> "The operation can't be completed because there is not enough device storage remaining."
		BiometricPrompt.ERROR_TIMEOUT -> "The current operation has been running too long and has timed out."
		BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> "The sensor was unable to process the current data."
		BiometricPrompt.ERROR_USER_CANCELED -> "The user canceled the operation."
		BiometricPrompt.ERROR_VENDOR -> "The operation failed due to a vendor-specific error."
		BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> "A security vulnerability has been discovered with one or more hardware sensors."
		// Must stay distinct from every BiometricPrompt constant above, or the first matching
		// branch would hide this message.
		169 -> "Detect a recent change in device biometric - retry"
		else -> "Unidentified"
	}
}
