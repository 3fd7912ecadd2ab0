/*
 * A mutable holder that pairs a reward with optional section options for SuggestRewardViewHolder
 * to bind.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart
import com.talvozo.guestapp.services.api.model.rewards.Reward

class SuggestRewardViewData {
    var rewardData: Reward? = null
    var options: ArrayList<OptionDynamicPart>? = null
}
