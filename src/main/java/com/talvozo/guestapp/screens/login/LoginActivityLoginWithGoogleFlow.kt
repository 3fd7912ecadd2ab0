/*
 * Asks Credential Manager for a credential and, when it is a Google ID token credential, sends the
 * decodeSubClaim result and the raw ID token to the Google sign-up call. The loading flag is on
 * from the request until the observed success or error arrives. Other credential types, token
 * parsing errors and any exception thrown along the way end in a toast.
 */
package com.talvozo.guestapp.screens.login

import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.talvozo.guestapp.R
import com.talvozo.guestapp.utility.ObserverBaseResource

internal suspend fun LoginActivity.loginWithGoogleFlow(
  credentialManager: CredentialManager,
  credentialRequest: GetCredentialRequest,
) {
  // Exceptions from getCredential, including a cancelled or failed request, reach the outer catch
  // and show the error title with the message.
  try {
    val credentailResult = credentialManager.getCredential(
      context = this,
      request = credentialRequest,
    )
    val credential = credentailResult.credential

    when (credential) {
      is CustomCredential -> {
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
          try {
            val googleIdTokenCredential = GoogleIdTokenCredential
              .createFrom(credential.data)
            val decodeIDToken = decodeSubClaim(googleIdTokenCredential.idToken)
            // Set only after the token parses, so a parsing error never leaves loading on.
            checkShowLoading?.value = true

            getViewModel(this)
              .callSignUpWithGoogleAPI(decodeIDToken.toString(), googleIdTokenCredential.idToken.toString())
              .observe(this, ObserverBaseResource(this, {
                checkShowLoading?.value = false
                try {
                  // A returned profile without an email takes the credential's id. Any exception
                  // here is ignored, so checkProfileStatus still runs.
                  if (it?.profile != null && it.profile?.email.isNullOrEmpty()){
                    it.profile?.email = googleIdTokenCredential.id
                  }
                } catch (_: Exception){
                }
                mLoginWithPhone = false
                checkProfileStatus(it)
              }, {
                // The error path only hides loading; the profile check is skipped.
                checkShowLoading?.value = false
              }, false, false, this))
          } catch (e: GoogleIdTokenParsingException) {
            Toast.makeText(this, "error: $e", Toast.LENGTH_SHORT).show()
          }
        } else {
          Toast.makeText(this, getString(R.string.AlertErrorTitle), Toast.LENGTH_SHORT).show()
        }
      }

      else -> {
        // Any credential that is not a CustomCredential ends here with the generic error title.
        Toast.makeText(this, getString(R.string.AlertErrorTitle), Toast.LENGTH_SHORT).show()
      }
    }
  } catch (e: Exception) {
    Toast.makeText(this, "${getString(R.string.AlertErrorTitle)} ${e.message}",Toast.LENGTH_SHORT).show()
  }
}
