/*
 * Reply to sendFeedback, carrying only an optional ServerError under the error key.
 */
package com.talvozo.guestapp.services.api.model.feedbackandrating

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

data class FeedbackResponse(
    @SerializedName("error") val error: ServerError? = null
)
