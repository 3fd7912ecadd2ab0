/*
 * Gson model for a place autocomplete reply: a list of predictions plus an optional server error.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class PlaceAutoSuggestionResponse {
    @SerializedName("error")
    var error: ServerError? = null
    @SerializedName("predictions")
    var predictions: List<Prediction> = arrayListOf()
}
