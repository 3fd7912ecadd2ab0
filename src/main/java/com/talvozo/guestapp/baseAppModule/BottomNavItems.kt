/*
 * Gives each bottom navigation entry a label and an icon to draw.
 */
package com.talvozo.guestapp.baseAppModule

import androidx.compose.ui.graphics.vector.ImageVector

interface BottomNavItems {
    val title: String
    val icon: ImageVector
}
