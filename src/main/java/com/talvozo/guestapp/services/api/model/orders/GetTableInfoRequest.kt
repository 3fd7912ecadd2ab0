/*
 * Gson request body sending a table code under "table_code", null by default.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

class GetTableInfoRequest {
    @SerializedName("table_code")
    var tableCode: String? = null
}
