/*
 * Bundles collections with a single backgroundColor Int, with no SerializedName keys.
 */
package com.talvozo.guestapp.services.api.model.flashsale

data class GroupCollections (
    val collections: List<CollectionDetails>,
    val backgroundColor: Int
    )
