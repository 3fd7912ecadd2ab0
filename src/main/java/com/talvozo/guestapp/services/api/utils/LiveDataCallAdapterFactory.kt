/*
 * Registered through addCallAdapterFactory in BaseWebService, this factory claims every interface
 * method that returns LiveData<ApiResponse<T>> and tells Retrofit to convert the body as T. Each
 * adapted call becomes a LiveData that enqueues the Call once, when first observed, and posts
 * either the converted response or an error ApiResponse.
 */
package com.talvozo.guestapp.services.api.utils

import androidx.lifecycle.LiveData
import com.google.gson.JsonParseException
import com.talvozo.guestapp.services.api.model.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return LiveData<ApiResponse<T>>: the call is sent when the LiveData
 * first becomes active, and its outcome is posted as one ApiResponse.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other adapters for return types that are not LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Any other LiveData element type fails when Retrofit sets up that method.
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        // For LiveData<ApiResponse<AuthResponse>>, the body type handed on is AuthResponse, which
        // the Gson converter reads.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) :
        CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> =
            object : LiveData<ApiResponse<R>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // Guards the single enqueue: a Call can run only once, and later observers
                    // receive the value that LiveData already holds.
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // Uses postValue because the callback thread is not guaranteed to be
                            // the main thread.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, t: Throwable) {
                            // A body that arrived but did not map is told apart from a lost
                            // connection.
                            postValue(
                                if (t is JsonParseException || t is com.google.gson.stream.MalformedJsonException)
                                    ApiResponse.createErrorParseData()
                                else ApiResponse.createError(t)
                            )
                        }
                    })
                }
            }
    }
}
