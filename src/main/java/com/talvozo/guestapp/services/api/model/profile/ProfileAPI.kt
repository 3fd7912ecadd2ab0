package com.talvozo.guestapp.services.api.model.profile

/**
 * Profile endpoints; the calls come with the account screens.
 */
interface ProfileAPI
