package com.talvozo.guestapp.services.api.model.authen

/**
 * Authentication endpoints; the calls come with the login screens.
 */
interface AuthAPI
