/*
 * Request body with a single field. Following the format above, store 12 and table 5 are sent as
 * "12-5".
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.server.BaseRequestModel

/**
 * Body of orders/table-info: the table code scanned or typed ("<store id>-<table>").
 */
class TableInfoRequest : BaseRequestModel() {
    @SerializedName("table_code")
    var table_code: String? = null
}
