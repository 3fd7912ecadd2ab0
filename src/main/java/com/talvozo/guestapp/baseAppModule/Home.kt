/*
 * Defines the Home navigation destination as one serializable key that also supplies its bottom
 * bar label and filled home icon.
 */
package com.talvozo.guestapp.baseAppModule

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object Home: NavKey, BottomNavItems {
    override val title: String
        get() = "Home"
    override val icon: ImageVector
        get() = Icons.Filled.Home
}
