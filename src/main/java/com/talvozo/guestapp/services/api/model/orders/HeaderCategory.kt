/*
 * Data holder for a header entry; id defaults to -1 and colorBackground to null.
 */
package com.talvozo.guestapp.services.api.model.orders

data class HeaderCategory(
    val id: Int = -1,
    val icon: Any?,
    val name: String?,
    val colorBackground: Int? = null
)
