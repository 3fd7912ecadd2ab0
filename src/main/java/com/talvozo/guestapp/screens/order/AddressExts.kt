package com.talvozo.guestapp.screens.order

import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.utility.formatDistanceToString

/** How far the address is, in km ("1.25km"); empty when the distance is not known. */
fun AddressSuggestion.getDescriptionDeliAddress(): String =
    distance?.let { formatDistanceToString(it / 1000) + "km" }.orEmpty()
