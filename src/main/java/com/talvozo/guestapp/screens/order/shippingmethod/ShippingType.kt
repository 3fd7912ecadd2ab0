/*
 * Holds the order-method strings as constants. OrderHistoryAdapter picks each row's icon by
 * matching the order's type against them.
 */
package com.talvozo.guestapp.screens.order.shippingmethod

/**
 * Order methods as the server names them (metadata shipping_methods, store service_types, order
 * type) and as deep links carry them in order?method=.
 */
object ShippingType {
    const val DELI = "deli"
    const val PICKUP = "pickup"
    const val TABLE = "table"
    const val USEATSTORE = "useatstore"
    const val STORE = "store"
}
