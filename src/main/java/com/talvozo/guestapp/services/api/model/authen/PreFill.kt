package com.talvozo.guestapp.services.api.model.authen

/**
 * Sign-up values the server proposes for a new user.
 */
class PreFill
