/*
 * Holds one product's chosen options, notes, quantity, prices and combo items, all as mutable
 * fields.
 */
package com.talvozo.guestapp.screens.order.menudetail

import com.talvozo.guestapp.services.api.model.orders.Item

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class ProductConfiguration(
    var editedOption: HashMap<Int, ArrayList<String>?>? = null,
    var notes: String? = null,
    var quantity: Int? = null,
    var totalPrice: Int? = null,
    var totalPriceStr: String? = null,
    var isCombo:Boolean=false,
    var comboId:String?="",
    var selectedItem:ArrayList<Item>?=null

)
