/*
 * Holds flash sale content as a list of elements, each pairing a collection's details with its
 * product menu.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails
import com.talvozo.guestapp.services.api.model.orders.Menu

class FlashsaleViewData {
    class FlashsaleElementData {
        var collectionDetailData: CollectionDetails? = null
        var flatMenu: Menu? = null
    }

    var flashsaleElementDataList = arrayListOf<FlashsaleElementData>()
}
