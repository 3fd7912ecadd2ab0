/*
 * Holds one horizontal product row's data: its menu of products and its header category.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.HeaderCategory
import com.talvozo.guestapp.services.api.model.orders.Menu

class HorizontalProductsViewData {
    var menuList: Menu? = null
    var headerTitleCategory: HeaderCategory? = null
}
