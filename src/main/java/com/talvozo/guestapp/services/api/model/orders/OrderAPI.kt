package com.talvozo.guestapp.services.api.model.orders

/**
 * Order endpoints; the calls come with the order screens.
 */
interface OrderAPI
