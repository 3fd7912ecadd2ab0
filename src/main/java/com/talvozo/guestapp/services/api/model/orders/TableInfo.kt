/*
 * Gson fills these fields from snake_case keys, and any missing key leaves its field null.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/**
 * A table of a store; tableCode "0" means the code named only the store.
 */
class TableInfo {
    @SerializedName("table_code")
    var tableCode: String? = null

    @SerializedName("store_id")
    var storeId: Int? = null

    @SerializedName("store_name")
    var storeName: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * lat and long can each be null on their own, so check both before using them as a position.
     */
    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("long")
    var long: Double? = null
}
