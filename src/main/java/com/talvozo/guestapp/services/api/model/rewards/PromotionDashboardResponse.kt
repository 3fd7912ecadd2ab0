/*
 * Promotion dashboard payload: a Result holding rewards and campaigns, or a ServerError; neither
 * can be set from outside the class.
 */
package com.talvozo.guestapp.services.api.model.rewards

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

class PromotionDashboardResponse {
    @SerializedName("result")
    var result: Result? = null
        private set

    @SerializedName("error")
    var error: ServerError? = null
        private set
}
