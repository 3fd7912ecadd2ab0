package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A line of the cart: a product (id), how many, its note and chosen option items (extra), and the
 * unit price those make.
 */
class OrderLine(
    @SerializedName("product_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("price_str")
    var priceStr: String? = null,
    @SerializedName("base_price")
    var basePrice: Int? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("extra")
    var extra: ArrayList<Extra> = arrayListOf(),
    @SerializedName("is_combo")
    var isComBo: Boolean? = null,
    @SerializedName("combo_id")
    var comboId: String? = null
) {
    /** Lines of one product with the same items and note are the same line (their quantities add up). */
    val uniqueId: String
        get() = "${id.orEmpty()}|${extra.map { it.uniqueId }.sorted().joinToString(",")}|${note.orEmpty().trim()}|${comboId.orEmpty()}"
}
