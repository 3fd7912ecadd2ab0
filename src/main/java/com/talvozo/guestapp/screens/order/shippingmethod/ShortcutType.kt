/*
 * Shortcut ids as string constants. The four order methods reuse ShippingType's values, so a
 * shortcut id and a shipping type compare equal; the other ids belong to shortcuts only.
 */
package com.talvozo.guestapp.screens.order.shippingmethod

/**
 * Ids of the home shortcuts that carry no deep link; the home screen opens the matching job.
 */
object ShortcutType {
    const val DELI = ShippingType.DELI
    const val PICKUP = ShippingType.PICKUP
    const val USEATSTORE = ShippingType.USEATSTORE
    const val TABLE = ShippingType.TABLE
    const val BEAN_EXCHANGE = "bean_exchange"
    const val FEEDBACK = "feedback"
    const val LOYALTY = "loyalty"
    const val MUSIC = "music"
    const val ORDERS = "orders"
    const val NATIONWIDE = "nationwide"
}
