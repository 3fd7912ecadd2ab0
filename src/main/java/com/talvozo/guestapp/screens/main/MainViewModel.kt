/*
 * Serves the main screen by delegating every call: profile, default location and account linking
 * go to managers reached through getApplication() or to UtilizeManager. The notification calls
 * wrap a notification-service request in a NetworkBoundResource and give its LiveData back to the
 * caller. Nothing is stored here, so results reach the caller only through return values, LiveData
 * or callbacks.
 */
package com.talvozo.guestapp.screens.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.AppExecutors
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaravanResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkRequest
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaraworkResponse
import com.talvozo.guestapp.services.api.model.common.map.AddressSuggestion
import com.talvozo.guestapp.services.api.model.common.notification.GetNotificationsResponse
import com.talvozo.guestapp.services.api.model.common.notification.ReadNotificationRequest
import com.talvozo.guestapp.services.api.model.error.ServerErrorResponse
import com.talvozo.guestapp.services.api.model.login.Profile

class MainViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Returns whatever profile the client manager holds, and passes a null profile through to the
     * caller unchanged.
     */
    fun getUserInfo(): Profile? {
        return getApplication().requireClientManager().getUserProfile()
    }

    /**
     * The location comes back through onCompleted, not a return value; the callback is handed to
     * the common service manager as is.
     */
    fun getDefaultLocation(onCompleted: ((AddressSuggestion) -> Unit)) {
        getApplication().requireCommonServiceManager().getDefaultLocation(onCompleted)
    }

    fun linkHaraworkAccount(codeHaravan: String): LiveData<Resource<LinkHaravanResponse>> {
        return getApplication().requireCommonServiceManager().linkHaraworkAccount(codeHaravan)
    }

    /**
     * Unlike the other methods, this one skips the application and forwards the request and both
     * callbacks, all defaulting to null, straight to UtilizeManager.
     */
    fun linkHarawork(request: LinkHaraworkRequest? = null, onSuccess: ((LinkHaraworkResponse?) -> Unit)? = null, onFail: (() -> Unit)? = null) {
        UtilizeManager.linkHarawork(request, onSuccess, onFail)
    }

    fun getNotifications(): LiveData<Resource<GetNotificationsResponse>> {
        // A new NetworkBoundResource is built on every call, so each caller gets its own LiveData.
        // Only this resource also receives the response class; the two read calls below omit it.
        return object : NetworkBoundResource<GetNotificationsResponse, GetNotificationsResponse>(appExecutors, GetNotificationsResponse::class.java) {
            override fun createCall() =
                getApplication().requireCommonServiceManager().getCommonApiService().getNotificationService().getNotifications()
        }.asLiveData()
    }

    /**
     * The id and optional trackingUrl are packed into one ReadNotificationRequest, and the reply
     * is typed as ServerErrorResponse.
     */
    fun readNotification(id: String, trackingUrl : String? = null): LiveData<Resource<ServerErrorResponse>> {
        return object : NetworkBoundResource<ServerErrorResponse, ServerErrorResponse>(appExecutors) {
            override fun createCall() =
                getApplication().requireCommonServiceManager().getCommonApiService().getNotificationService().readNotification(ReadNotificationRequest(id, trackingUrl))
        }.asLiveData()
    }

    fun readAllNotification(): LiveData<Resource<ServerErrorResponse>> {
        return object : NetworkBoundResource<ServerErrorResponse, ServerErrorResponse>(appExecutors) {
            override fun createCall() =
                getApplication().requireCommonServiceManager().getCommonApiService().getNotificationService().readAllNotification()
        }.asLiveData()
    }

    /**
     * Public alias for getApplication(), so screens can reach the application object through this
     * view model.
     */
    fun requireTCHApplication() = getApplication()

}
