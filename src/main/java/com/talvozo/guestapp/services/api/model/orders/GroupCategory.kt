/*
 * Data holder that wraps a list of Menu entries as one group.
 */
package com.talvozo.guestapp.services.api.model.orders

data class GroupCategory(
    val categories: List<Menu>
)
