/*
 * Turns one API call into a LiveData of Resource. The constructor does all the work: it reads the
 * cache, emits LOADING, calls createCall, takes one answer through the mediator and emits SUCCESS
 * or ERROR. A success is also written to the cache. createCall runs from this init, so properties
 * a subclass sets up in its own body are not yet set at that point.
 */
package com.talvozo.guestapp.repositories

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.talvozo.guestapp.AppExecutors
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.services.api.model.ApiEmptyResponse
import com.talvozo.guestapp.services.api.model.ApiErrorResponse
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.ApiSuccessResponse

/**
 * A resource loaded from the network: LOADING first, then SUCCESS with the converted body or
 * ERROR with the server error. When the response class is given, the last body of that class is
 * kept (under "<simple name>CACHEDATA") and shown while loading and with an error.
 * Build it on the main thread.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(
    private val appExecutors: AppExecutors,
    private val response: Class<RequestType>? = null
) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        // A cached body goes through the same conversion as a fresh one. It is null without a
        // response class or a stored entry.
        val cached = loadFromCache()?.let { convertRequestToResult(it) }
        result.value = Resource.loading(cached)
        val apiResponse = createCall()
        // The source is removed on the first answer, so the request's LiveData is followed for one
        // value only.
        result.addSource(apiResponse) { answer ->
            result.removeSource(apiResponse)
            // An empty response gives SUCCESS with null data and leaves the cache as it was. An
            // error shows the data cached at construction again, beside the server error.
            when (answer) {
                is ApiSuccessResponse -> {
                    saveToCache(answer.body)
                    result.value = Resource.success(convertRequestToResult(answer.body))
                }
                is ApiEmptyResponse -> result.value = Resource.success(null)
                is ApiErrorResponse -> result.value = Resource.error(answer.serverError, cached)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    /**
     * Turns the body into the result; by default the body is the result.
     */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    open fun convertRequestToResult(newData: RequestType): ResultType = newData as ResultType

    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    /**
     * For example, GetMembershipResponse is stored under GetMembershipResponseCACHEDATA, so
     * classes with the same simple name share one entry.
     */
    private fun cacheKey(type: Class<RequestType>) = "${type.simpleName}CACHEDATA"

    private fun loadFromCache(): RequestType? {
        val type = response ?: return null
        val json = AppManager.getPref()?.getString(cacheKey(type), null) ?: return null
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    private fun saveToCache(body: RequestType) {
        val type = response ?: return
        val prefs = AppManager.getPref() ?: return
        // Written on the disk executor, so a resource built before the write ends still reads the
        // older entry.
        appExecutors.diskIO.execute {
            prefs.edit().putString(cacheKey(type), Gson().toJson(body)).apply()
        }
    }
}
