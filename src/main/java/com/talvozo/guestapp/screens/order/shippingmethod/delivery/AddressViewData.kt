/*
 * A row model in which the fields that are set decide what the row shows.
 * DeliveryAddressDialogFragment builds its search results with addressSuggestion and
 * onClickSelect_Search, and puts the header on the first row only.
 */
package com.talvozo.guestapp.screens.order.shippingmethod.delivery

import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.common.map.AddressType

/**
 * A row of the delivery address list: a section header, an add-address block (addressType) or a
 * found address (addressSuggestion, shown by title and fullAddress with its icons), and what a tap
 * on each does.
 */
class AddressViewData(
    val headerText: String = "",
    val addressType: AddressType? = null,
    val addressSuggestion: AddressSuggestion? = null,
    val leftIcon: Int? = null,
    val rightIcon: Int? = null,
    val onClickSelect_Add: ((AddressType) -> Unit)? = null,
    val onClickSelect_Search: ((AddressSuggestion) -> Unit)? = null,
    val onClickRightIcon: ((AddressSuggestion) -> Unit)? = null
) {
    /**
     * Both getters read addressSuggestion on each access. They return an empty string, never null,
     * for header or add-address rows.
     */
    val title: String
        get() = addressSuggestion?.title.orEmpty()
    val fullAddress: String
        get() = addressSuggestion?.fullAddress.orEmpty()
}
