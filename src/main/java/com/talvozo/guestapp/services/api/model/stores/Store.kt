/*
 * Gson maps a store from snake_case keys; images and isFavourite keep their defaults when their
 * keys are missing.
 */
package com.talvozo.guestapp.services.api.model.stores

import com.google.gson.annotations.SerializedName

/**
 * A store of the chain. distance (metres from the user) is filled on the device when missing;
 * headerText is set on the device for the first row of a list section.
 */
class Store {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("full_address")
    var fullAddress: String? = null

    @SerializedName("location")
    var locationStore: LocationStore? = null

    @SerializedName("distance")
    var distance: Double? = null

    /**
     * Null when the key is missing, unlike images.
     */
    @SerializedName("service_types")
    var serviceTypes: List<String>? = null

    @SerializedName("images")
    var images: ArrayList<String> = arrayListOf()

    @SerializedName("table_serve")
    var tableServe: Boolean? = null

    @SerializedName("is_favourite")
    var isFavourite: Boolean = false

    @Transient
    var headerText: String = ""
}
