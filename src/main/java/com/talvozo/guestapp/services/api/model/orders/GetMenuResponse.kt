/*
 * Gson model of the menu answer, built on BaseResponseModel; menu stays null when the answer has
 * no menu key.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of menu: the categories of the menu with their products.
 */
class GetMenuResponse : BaseResponseModel() {
    @SerializedName("menu")
    var menu: ArrayList<Menu>? = null
}
