/*
 * Holds one product card's data: the product, its category and a dummy flag; equality is by
 * reference.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.Menu
import com.talvozo.guestapp.services.api.model.orders.Product

class ProductViewData {
    var category: Menu? = null
    var product: Product? = null
    var isDummyView: Boolean = false
}
