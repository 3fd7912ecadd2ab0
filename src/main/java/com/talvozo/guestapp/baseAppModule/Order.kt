/*
 * Defines the Order navigation destination as one serializable key, shown in the bottom bar with
 * an "Order" label and shopping cart icon.
 */
package com.talvozo.guestapp.baseAppModule

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object Order: NavKey, BottomNavItems {
    override val title: String
        get() = "Order"
    override val icon: ImageVector
        get() = Icons.Filled.ShoppingCart
}
