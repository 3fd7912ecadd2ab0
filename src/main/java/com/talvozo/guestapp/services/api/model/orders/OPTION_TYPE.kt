/*
 * Lists four option kinds that match the names noted on Item.type.
 */
package com.talvozo.guestapp.services.api.model.orders

enum class OPTION_TYPE {
    VARIANT,
    OPTION_TYPE,
    TOPPING,
    MODIFIER
}
