package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion

/**
 * The cart as sent to be calculated or placed: its lines, how it is served, how it is paid and
 * the coupon used; the store (pickup, use at store, table) or the address (delivery) it is for; at a
 * table, the table's code and the table-service extras chosen.
 */
class CalculateOrderRequest(
    @SerializedName("order_lines")
    var orderLines: ArrayList<OrderLine>? = null,
    @SerializedName("shipping_type")
    var shippingType: String? = null,
    @SerializedName("payments")
    var payments: ArrayList<Payment> = arrayListOf(),
    @SerializedName("coupon_code")
    var couponCode: String? = null,
    @SerializedName("store_id")
    var storeId: Int? = null,
    @SerializedName("address")
    var address: AddressSuggestion? = null,
    @SerializedName("table_code")
    var tableCode: String? = null,
    @SerializedName("option_table_order")
    var optionTableOrder: ArrayList<OptionTableOrderDTO>? = null
)
