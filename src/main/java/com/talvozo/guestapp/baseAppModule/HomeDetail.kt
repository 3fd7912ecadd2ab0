/*
 * Navigation key for a detail screen, carrying an optional detail string.
 */
package com.talvozo.guestapp.baseAppModule

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data class HomeDetail(var detail: String? = null) : NavKey
