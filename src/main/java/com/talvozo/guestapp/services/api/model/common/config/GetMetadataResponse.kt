/*
 * Not a BaseResponseModel subclass, so it declares its own error field. Every field is nullable,
 * and the lists stay null rather than empty when their key is missing, so callers must null-check
 * each one before use.
 */
package com.talvozo.guestapp.services.api.model.common.config

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Answer of config/meta for one branch: ranks, the shipping methods it offers, its tables and
 * whether an app update is offered.
 */
class GetMetadataResponse {
    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("branch")
    var branch: String? = null

    @SerializedName("rank_info")
    var rankInfo: ArrayList<RankInfoItem>? = null

    @SerializedName("shipping_methods")
    var shippingMethods: List<String>? = null

    @SerializedName("list_table")
    var listTable: ArrayList<String>? = null

    @SerializedName("update_optional")
    var updateOptional: Boolean? = null
}
