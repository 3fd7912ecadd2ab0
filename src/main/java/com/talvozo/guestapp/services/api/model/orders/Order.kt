package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * An order as the cart shows it: its lines and what they come to.
 */
class Order(
    @SerializedName("order_lines")
    var orderLines: ArrayList<OrderLine> = arrayListOf(),
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("option_table_order")
    var optionTableOrder: ArrayList<OptionTableOrderDTO>? = null
)
