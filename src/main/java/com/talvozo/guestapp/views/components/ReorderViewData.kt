/*
 * Holds a mutable list of past orders that starts empty.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.OrderHistory

class ReorderViewData {
    var reorderList = ArrayList<OrderHistory>()
}
