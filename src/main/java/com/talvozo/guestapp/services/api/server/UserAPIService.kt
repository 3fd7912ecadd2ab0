/*
 * Exposes the login, sign-up, profile, authentication and feedback API interfaces, each built from
 * the retrofit instance inherited from APIService.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.authen.AuthAPI
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackAPI
import com.talvozo.guestapp.services.api.model.login.LoginAPI
import com.talvozo.guestapp.services.api.model.profile.ProfileAPI
import com.talvozo.guestapp.services.api.model.signup.SignUpAPI

class UserAPIService : APIService() {
    /**
     * This property has only a getter and no backing field, so every read calls
     * retrofit.createService again instead of storing a result; the four properties below work the
     * same way.
     */
    val loginService: LoginAPI
        get() = retrofit.createService(LoginAPI::class.java)

    val signUpService: SignUpAPI
        get() = retrofit.createService(SignUpAPI::class.java)

    val profileService: ProfileAPI
        get() = retrofit.createService(ProfileAPI::class.java)

    val authenticationService: AuthAPI
        get() = retrofit.createService(AuthAPI::class.java)

    val feedbackService: FeedbackAPI
        get() = retrofit.createService(FeedbackAPI::class.java)
}
