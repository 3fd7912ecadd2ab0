/*
 * Gson model holding two nullable strings read from the JSON keys default and selected.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName

class BackgroundColorOptionDynamicPart {
    @SerializedName("default")
    var default: String? = null
    @SerializedName("selected")
    var selected: String? = null
}
