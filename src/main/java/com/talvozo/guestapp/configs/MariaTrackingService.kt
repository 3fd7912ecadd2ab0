/*
 * Reports in-app reads of Maria notifications to the tracking API. The event is built from the
 * given ids and the current branch, then posted through a Retrofit client on the V5 URL. Nothing
 * is sent before AppManager has the application, and the outcome of the request is ignored.
 */
package com.talvozo.guestapp.configs

import com.talvozo.guestapp.services.api.model.common.config.MariaTrackingData
import com.talvozo.guestapp.services.api.model.common.config.MariaTrackingResponse
import com.talvozo.guestapp.services.api.server.BaseWebService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tells the messaging (Maria) tracking API what the user did with a message sent to them.
 */
object MariaTrackingService {
    private const val EVENT_READ_NOTIFICATION_IN_APP = "read_notification_in_app"

    private interface MariaTrackingAPI {
        @POST("tracking/maria")
        fun postEvent(@Body data: MariaTrackingData): Call<MariaTrackingResponse>
    }

    /** The user opened notification_id, sent by the Maria action action_source_id, in the app's list. */
    fun sendEventReadNotificationInApp(action_source_id: Int, member_id: Int, notification_id: String) {
        val application = AppManager.tchApplication ?: return
        val data = MariaTrackingData(
            eventType = EVENT_READ_NOTIFICATION_IN_APP,
            appUserId = member_id,
            notificationId = notification_id,
            brand = AppManager.branch,
            mariaActionId = action_source_id
        )
        // A new Retrofit proxy is made per event. The response and any failure are dropped, so a
        // lost event is neither retried nor reported.
        BaseWebService.getRetrofitInstance(application.apiUrlV5).create(MariaTrackingAPI::class.java)
            .postEvent(data).enqueue(object : Callback<MariaTrackingResponse> {
                override fun onResponse(call: Call<MariaTrackingResponse>, response: Response<MariaTrackingResponse>) {}
                override fun onFailure(call: Call<MariaTrackingResponse>, t: Throwable) {}
            })
    }
}
