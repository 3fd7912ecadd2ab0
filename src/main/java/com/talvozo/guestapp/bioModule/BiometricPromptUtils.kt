/*
 * Builds the two objects a biometric check needs together: the prompt holds the result callbacks,
 * and the PromptInfo holds the title and close button that authenticate shows.
 */
package com.talvozo.guestapp.bioModule

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R

/**
 * Builds the biometric prompts of UtilBioAuthorize.
 */
object BiometricPromptUtils {

    /**
     * A prompt on activity: a success runs processSuccess, then the handle's onSuccessHandle; an
     * error or a failed attempt goes to the handle.
     */
    fun createBiometricPrompt(
        activity: AppCompatActivity,
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        mOnAuthenticationActivityHandle: onAuthenticationActivityHandle? = null
    ): BiometricPrompt {
        // Callbacks run on the activity's main executor, so processSuccess and the handle can
        // touch views.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                mOnAuthenticationActivityHandle?.onErrorHandle(errorCode, errString)
            }

            // Fires when a finger or face is not recognised. The prompt stays open, so this can
            // fire several times before a success or an error.
            override fun onAuthenticationFailed() {
                mOnAuthenticationActivityHandle?.onFailHandle()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // processSuccess runs first, so the handle sees whatever it did, such as data
                // decrypted with the result's cipher.
                processSuccess(result)
                mOnAuthenticationActivityHandle?.onSuccessHandle(result)
            }
        }
        return BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
    }

    /**
     * With a negative button and no authenticators set, only biometrics are accepted. Tapping
     * close ends the prompt through onAuthenticationError, not onAuthenticationFailed. With
     * confirmation off, a recognised face succeeds without an extra tap.
     */
    fun createPromptInfo(activity: AppCompatActivity): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.BiometricPromptTitle))
            .setNegativeButtonText(activity.getString(R.string.CloseButton))
            .setConfirmationRequired(false)
            .build()
}
