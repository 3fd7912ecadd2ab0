/*
 * Retrofit endpoint that posts a feedback request body to user/feedback and delivers the parsed
 * reply as observable LiveData.
 */
package com.talvozo.guestapp.services.api.model.feedbackandrating

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackAPI {
    @POST("user/feedback")
    fun sendFeedback(@Body feedbackRequest: FeedbackRequest): LiveData<ApiResponse<FeedbackResponse>>

}
