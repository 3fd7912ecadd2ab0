/*
 * Retrofit endpoints for the notification list and its read marks; each call answers a LiveData
 * that carries the ApiResponse, and both read calls answer a body holding only an optional error.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's notification list and its read marks.
 */
interface NotificationService {
    @GET("notifications")
    fun getNotifications(): LiveData<ApiResponse<GetNotificationsResponse>>

    /**
     * Sends the notification's id as the JSON body, together with its tracking link when it has
     * one.
     */
    @POST("notifications/read")
    fun readNotification(@Body request: ReadNotificationRequest): LiveData<ApiResponse<ServerErrorResponse>>

    @POST("notifications/read-all")
    fun readAllNotification(): LiveData<ApiResponse<ServerErrorResponse>>
}
