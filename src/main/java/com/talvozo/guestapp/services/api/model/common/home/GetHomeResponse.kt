/*
 * Gson model for the home/get reply. It carries a nullable server error, background image and
 * colour strings, the list of dynamic parts, a greeting and a coupon count. Each field stays null
 * when its key is absent.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class GetHomeResponse {

    @SerializedName("error")
    var error: ServerError? = null

    /**
     * Filled from the JSON key background, not backgroundUrl.
     */
    @SerializedName("background")
    var backgroundUrl: String? = null

    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("dynamic_parts")
    var dynamicParts: List<DynamicPart>? = null

    @SerializedName("greeting")
    var greeting: Greeting? = null

    @SerializedName("coupon_count")
    var couponCount: Int? = null
}
