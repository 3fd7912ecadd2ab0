/*
 * Plain Gson model with no base class. Every field is nullable, and text_color keeps its JSON key
 * as the Kotlin name.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName

/**
 * The greeting line at the top of home, with an optional icon, link and text colour.
 */
class Greeting {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    @SerializedName("text_color")
    var text_color: String? = null
}
