/*
 * Values of Product.status; that field's default of 0 equals INACTIVE.
 */
package com.talvozo.guestapp.services.api.model.orders

/**
 * Values of Product.status: an ACTIVE product can be ordered, an INACTIVE one is shown as sold out.
 */
object ProductStatus {
    const val INACTIVE = 0
    const val ACTIVE = 1
}
