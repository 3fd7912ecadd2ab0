/*
 * Defines eleven constants; their declaration order fixes each ordinal, so reordering changes any
 * ordinal-based use.
 */
package com.talvozo.guestapp.services.api.model.common.home

enum class HomeEnum {
    SHORTCUTS,
    BANNER,
    ONGOING_ORDER,
    RECOMMEND_PRODUCTS,
    EVENT_BANNERS,
    NEWS,
    RECOMMEND_REORDER,
    FLASHSALES,
    COLLECTIONS,
    SUGGEST_REWARD,
    BRANCH_SELECTION,
}
