/*
 * Handles the Graph API reply after a Facebook login. When a raw response exists, it sends the
 * login access token and that raw text to the Facebook sign-up call on the activity's view model,
 * and observes the result with the activity as lifecycle owner and processing handler.
 */
package com.talvozo.guestapp.screens.login

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.talvozo.guestapp.utility.log
import com.talvozo.guestapp.utility.ObserverBaseResource

internal class FacebookLoginRequestCallback(
  private val activity: LoginActivity,
  private val result: LoginResult,
): GraphRequest.Callback {

  override fun onCompleted(response: GraphResponse) {
    if (response.rawResponse != null) {
      if (response.rawResponse != null) {
        getViewModel(activity)
          .callSignUpWithFacebookAPI(result.accessToken.token, response.rawResponse.toString())
          .observe(
            activity, ObserverBaseResource(
              activity,
              {
                // The flag is reset before checkProfileStatus so the activity treats the session
                // as a Facebook login rather than a phone login.
                activity.mLoginWithPhone = false
                activity.checkProfileStatus(it)
              },
              onProcessing = activity
            )
          )
      } else {
        log("access token is null")
      }
    }
  }
}
