/*
 * Retrofit interface for the collection endpoints; all three POST the same GetCollectionRequest
 * body and differ only in the path and in the response type the reply is parsed into.
 */
package com.talvozo.guestapp.services.api.model.flashsale

import androidx.lifecycle.LiveData
import com.talvozo.guestapp.services.api.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CollectionAPI {
    @POST("collections")
    fun getCollections(@Body collectionRequest: GetCollectionRequest): LiveData<ApiResponse<GetCollectionsResponse>>

    @POST("collections/details")
    fun getCollectionsDetail(@Body menuByLatLngRequest: GetCollectionRequest): LiveData<ApiResponse<GetCollectionDetailsResponse>>

    @POST("collections/flash-sale")
    fun getFlashSaleDetail(@Body menuByLatLngRequest: GetCollectionRequest): LiveData<ApiResponse<GetFlashSaleResponse>>
}
