/*
 * Gson model for the home/event reply: a nullable server error plus one dynamic part's id, options
 * and position.
 */
package com.talvozo.guestapp.services.api.model.common.home

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class GetHomeEventResponse {

    @SerializedName("error")
    var error: ServerError? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("options")
    var options: List<OptionDynamicPart>? = null

    @SerializedName("position")
    var position: Int? = null

}
