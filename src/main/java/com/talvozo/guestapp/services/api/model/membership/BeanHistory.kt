/*
 * Gson model of one bean history line, filled from the keys named in SerializedName; every field
 * stays null when the server leaves its key out.
 */
package com.talvozo.guestapp.services.api.model.membership

import com.google.gson.annotations.SerializedName

/**
 * One line of the bean history: when (seconds), what, and the beans it added or took as
 * HTML-formatted text (e.g. "+12" or "-50").
 */
class BeanHistory {
    @SerializedName("time")
    var time: Long? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("value_str")
    var valueStr: String? = null
}
