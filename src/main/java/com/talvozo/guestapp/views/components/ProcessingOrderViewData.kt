/*
 * Holds the in-progress order list, empty by default.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.orders.OrderProcessing

class ProcessingOrderViewData {
    //region Properties
    var orderList: ArrayList<OrderProcessing> = arrayListOf()
    //endregion
}
