package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A placed order: its reference, lines, price adjustments (coupons, discounts) and totals; payUrl, the
 * page where it is paid when its payment needs one.
 */
class CreateOrderResponse(
    @SerializedName("ref")
    var ref: String = "",
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("after_discount")
    var afterDiscount: Int? = null,
    @SerializedName("adjustments")
    var adjustments: List<Adjustment>? = null,
    @SerializedName("order_lines")
    var orderlines: List<OrderLine>? = null,
    @SerializedName("pay_url")
    var payUrl: String? = null
)
