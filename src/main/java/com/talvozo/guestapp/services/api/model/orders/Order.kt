package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * An order as the cart and the checkout show it: its lines and what they come to (total, the
 * shipping fee, afterDiscount to pay), how it is served (shippingType, the shop, the time) and
 * paid.
 */
class Order(
    @SerializedName("order_lines")
    var orderLines: ArrayList<OrderLine> = arrayListOf(),
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("option_table_order")
    var optionTableOrder: ArrayList<OptionTableOrderDTO>? = null,
    @SerializedName("shipping_type")
    var shippingType: String? = null,
    @SerializedName("shipping_fee")
    var shippingFee: Int? = null,
    @SerializedName("after_discount")
    var afterDiscount: Int? = null,
    @SerializedName("payments")
    var payments: ArrayList<Payment> = arrayListOf(),
    @SerializedName("shop")
    var shop: OrderShop? = null,
    @SerializedName("schedule_time")
    var scheduleTime: ScheduleTime? = null
)
