/*
 * Gson reads one shipping type's voucher count and its campaigns, grouped under titles.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * The user's vouchers for one shipping type (DELI, STORE, PICKUP): how many, grouped under titles.
 */
class CouponsChannelResults {
    @SerializedName("type")
    var type: String? = null

    /**
     * Taken as sent: nothing here derives it from results.
     */
    @SerializedName("count")
    var count: Int? = null

    @SerializedName("results")
    var results: List<CampaignGroup>? = null

    class CampaignGroup {
        @SerializedName("title")
        var title: String? = null

        /**
         * Keeps the empty default when the key is missing.
         */
        @SerializedName("campaigns")
        var campaigns: List<Campaign> = arrayListOf()
    }
}
