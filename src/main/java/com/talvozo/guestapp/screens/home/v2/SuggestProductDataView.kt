/*
 * Holds a title, a mutable list of recommended products and a changeable item count defaulting to
 * 3.
 */
package com.talvozo.guestapp.screens.home.v2

import com.talvozo.guestapp.services.api.model.common.home.RecommendedProduct

data class SuggestProductDataView(
    val title: String = "",
    val products: MutableList<RecommendedProduct> = mutableListOf(),
    var defaultItemCount: Int = 3
)
