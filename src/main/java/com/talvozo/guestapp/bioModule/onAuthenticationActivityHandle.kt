/*
 * Declares the three callbacks a biometric authentication flow reports to (success with result,
 * error with code and message, failure), plus shared name constants.
 */
package com.talvozo.guestapp.bioModule

import androidx.biometric.BiometricPrompt

interface onAuthenticationActivityHandle {
    fun onSuccessHandle(result: BiometricPrompt.AuthenticationResult)
    fun onErrorHandle(errCode: Int, errString: CharSequence)
    fun onFailHandle()

    companion object {
        const val CIPHERTEXT_WRAPPER = "ciphertext_wrapper_biometric"
        var SHARED_PREFS_FILENAME = "biometric_prefs"

        var LOGIN_PREFS_FILENAME = "LOGIN_PREFS_FILENAME"
    }
}
