package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * An option item chosen on an order line (a size, a topping...), with the option group it
 * belongs to.
 */
class Extra(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("group_id")
    var groupId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: Int? = null
) {
    /** The item's code when it has one, else its id (as Item.uniqueId). */
    val uniqueId: String
        get() = if (!code.isNullOrEmpty()) code.orEmpty().trim() else id.orEmpty().trim()
}
