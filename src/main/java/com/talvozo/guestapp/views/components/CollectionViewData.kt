/*
 * Holds the collections shown in one horizontal row; equals treats two rows as the same when their
 * lists match in size and, index by index, in id, discountStart and discountEnd, ignoring other
 * fields such as image.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.flashsale.CollectionDetails

class CollectionViewData {
    var collectionList: ArrayList<CollectionDetails> = ArrayList()
    override fun equals(other: Any?): Boolean {
        val itemCompare = (other as CollectionViewData)
        if (itemCompare.collectionList.size != this.collectionList.size) {
            return false
        } else {
            itemCompare.collectionList.forEachIndexed { i: Int, details: CollectionDetails ->
                val thiz = this.collectionList[i]
                if (thiz.id != details.id
                    || thiz.discountStart != details.discountStart
                    || thiz.discountEnd != details.discountEnd) {
                    return false
                }
            }
            return true
        }
    }
}
