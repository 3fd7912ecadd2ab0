package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** A button of a warning dialog: its label. */
class WarningButton(
    @SerializedName("text")
    var text: String? = null
)
