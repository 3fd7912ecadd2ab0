/*
 * Response that adds one field to BaseResponseModel. info stays null when the JSON has no info
 * key, so callers null-check it.
 */
package com.talvozo.guestapp.services.api.model

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.orders.TableInfo
import com.talvozo.guestapp.services.api.server.BaseResponseModel

/**
 * Answer of orders/table-info.
 */
class TableInfoResponse : BaseResponseModel() {
    @SerializedName("info")
    var info: TableInfo? = null
}
