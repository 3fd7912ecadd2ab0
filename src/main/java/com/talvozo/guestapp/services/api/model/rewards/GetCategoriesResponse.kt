/*
 * Gson model of the category listing: an optional ServerError plus a list of Category that starts
 * empty rather than null.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class GetCategoriesResponse(
    @SerializedName("error")
    val error: ServerError? = null,
    @SerializedName("results")
    val results: List<Category> = ArrayList()
)
