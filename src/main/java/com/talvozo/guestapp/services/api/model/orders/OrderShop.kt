/*
 * Gson model of the store in an order answer; its address holds only the street.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** The store that makes an order, as the checkout names it. */
class OrderShop(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("address")
    var address: Address? = null
) {
    class Address(
        @SerializedName("street")
        var street: String? = null
    )
}
