/*
 * Holds the Menu entries for one category view, starting empty.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.Menu

class CategoryViewData {
    var menuList = ArrayList<Menu>()
}
