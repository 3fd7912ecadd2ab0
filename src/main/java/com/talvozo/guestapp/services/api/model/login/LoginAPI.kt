package com.talvozo.guestapp.services.api.model.login

/**
 * Sign-in endpoints; the calls come with the login screens.
 */
interface LoginAPI
