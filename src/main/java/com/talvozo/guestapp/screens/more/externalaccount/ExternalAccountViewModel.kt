/*
 * Exposes two server calls for a linked Haravan account as LiveData results for the screen to
 * observe. Each method wraps one externalAccountService request in a NetworkBoundResource, whose
 * createCall supplies the request, and returns the resource's asLiveData stream. Both reach the
 * service through application.requireCommonServiceManager(), and the resources are built on the
 * appExecutors inherited from BaseViewModel.
 */
package com.talvozo.guestapp.screens.more.externalaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.GetHaravanResponse
import com.talvozo.guestapp.services.api.model.common.extenalaccount.LinkHaravanResponse

class ExternalAccountViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    /**
     * Every call builds a new resource object around a fresh getHaravanInfo request, so the screen
     * should call it again rather than reuse an old stream to refresh.
     */
    fun getHaravanInfo() = object :
        NetworkBoundResource<GetHaravanResponse, GetHaravanResponse>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<GetHaravanResponse>> {
            return application.requireCommonServiceManager().commonApiService.externalAccountService
                .getHaravanInfo()
        }
    }.asLiveData()

    /**
     * Like getHaravanInfo, each call makes a new resource; here the request and result are typed
     * as LinkHaravanResponse.
     */
    fun unlinkHaravanAccount() = object :
        NetworkBoundResource<LinkHaravanResponse, LinkHaravanResponse>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<LinkHaravanResponse>> {
            return application.requireCommonServiceManager().commonApiService.externalAccountService
                .unlinkHaravanAccount()
        }
    }.asLiveData()
}
