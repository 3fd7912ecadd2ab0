/*
 * Holds a membership card's name, barcode, bean count and rank id, plus mutable error flag, rank
 * name, rank list and raw response fields that default to empty or null.
 */
package com.talvozo.guestapp.screens.home.v2

import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse

data class MembershipCardData(
    val fullName: String,
    val barcode: String,
    var bean: Int,
    val rankId: Int,
    var isError: Boolean = false,
    var rankName: String = "",
    var rankInfos: ArrayList<RankInfoItem> = arrayListOf(),
    var membershipResponse: GetMembershipResponse? = null
)
