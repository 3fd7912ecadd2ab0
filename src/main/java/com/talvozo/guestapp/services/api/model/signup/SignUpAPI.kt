package com.talvozo.guestapp.services.api.model.signup

/**
 * Sign-up endpoints; the calls come with the login screens.
 */
interface SignUpAPI
