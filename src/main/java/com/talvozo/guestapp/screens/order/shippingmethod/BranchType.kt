/*
 * Holds the brand codes as string constants, so every comparison uses one spelling.
 */
package com.talvozo.guestapp.screens.order.shippingmethod

/**
 * Codes of the brands (branches) the app serves, as the server sends them in metadata and stores.
 */
object BranchType {
    const val BRANCH_TCH = "tvz"
    const val BRANCH_FC = "tvt"
    const val BRANCH_UT = "tvu"
}
