package com.talvozo.guestapp.services.api.model.orders

/**
 * The calculated cart, as the server answers it.
 */
class CalculateOrderResponse
