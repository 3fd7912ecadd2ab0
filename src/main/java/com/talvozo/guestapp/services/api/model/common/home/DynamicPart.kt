/*
 * Gson model for one dynamic part: an id, a list of options and a position, each nullable.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName

class DynamicPart {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("options")
    var options: List<OptionDynamicPart>? = null
    @SerializedName("position")
    var position: Int? = null
}
