/*
 * Gson model of a Facebook profile reply: id is declared non-null with no default, while name,
 * first_name, last_name, birthday and email are nullable with null defaults.
 */
package com.talvozo.guestapp.services.api.model.login

import com.google.gson.annotations.SerializedName

data class FacebookResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("first_name")
    val first_name: String? = null,
    @SerializedName("last_name")
    val last_name: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("email")
    val email: String? = null
)
