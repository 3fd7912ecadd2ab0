/*
 * Merges a collection's menus into one Menu for display.
 */
package com.talvozo.guestapp.screens.order

import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.Menu

/**
 * The collection as one menu: its id and title, and the products of all its menus in order, each
 * product once.
 */
fun CollectionDetails.flattenCategoriesInCollection(): Menu {
    // distinctBy keeps the first of each id: menus [a, b] and [b, c] give a, b, c.
    val products = menus.flatMap { it.products }.distinctBy { it.id }
    return Menu(title = title, products = ArrayList(products))
}
