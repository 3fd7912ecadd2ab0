/*
 * Exposes news and promotion data to the screen as LiveData of Resource, produced by an anonymous
 * NetworkBoundResource that wraps a single common API service call.
 */
package com.talvozo.guestapp.screens.more.newsandpromotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.newsandpromotion.NewsAndPromotionResponse

class NewsAndPromotionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * Each call builds a new resource object and returns its LiveData; the view model keeps no
     * field, so nothing is held between calls.
     */
    fun getNewsAndPromotions(): LiveData<Resource<NewsAndPromotionResponse>> {
        return object :
            NetworkBoundResource<NewsAndPromotionResponse, NewsAndPromotionResponse>(
                appExecutors = appExecutors,
                response = NewsAndPromotionResponse::class.java
            ) {
            /**
             * The only override here; request and result share the NewsAndPromotionResponse type,
             * also passed as the response class.
             */
            override fun createCall(): LiveData<ApiResponse<NewsAndPromotionResponse>> {
                return application.requireCommonServiceManager()
                    .commonApiService.newsAndPromotionService.getNewsAndPromotion()
            }
        }.asLiveData()
    }
}
