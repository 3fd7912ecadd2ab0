package com.talvozo.guestapp.services.api.model.stores

/**
 * Store endpoints beyond stores/all; the calls come with the store screens.
 */
interface StoreAPI
