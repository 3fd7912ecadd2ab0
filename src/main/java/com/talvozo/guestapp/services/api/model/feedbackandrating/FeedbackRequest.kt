/*
 * Body sent by FeedbackAPI.sendFeedback; Gson maps each property to its SerializedName key, and
 * every field may stay null.
 */
package com.talvozo.guestapp.services.api.model.feedbackandrating

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("email") var email: String? = null,
    @SerializedName("feedback") var feedback: String? = null,
    @SerializedName("images") var images: ArrayList<String>? = null
)
