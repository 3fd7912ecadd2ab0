package com.talvozo.guestapp.services.api.model.rewards

/**
 * Voucher endpoints; the calls come with the voucher screens.
 */
interface CouponAPI
