/*
 * Sends tracking events to the backend over HTTP. The constructor builds one OkHttp client that
 * adds the client-id and api-key headers to every request, wraps it in Retrofit with Gson body
 * conversion and RxJava2 call adaptation, and creates the APIService proxy from it. pushEvent
 * posts the payload to the event path on an IO thread. It logs the outcome only while
 * KTracking.shared.logEnabled is set and keeps each subscription in a composite disposable.
 */
package com.example.ktrackingsdk

import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Networking(private val endPoint: String, private val apiKey: String, private val clientId: String) {
    // Declaring the interface object and initializing it.
    // Retrofit turns your HTTP API into a Java(in Kotlin here!) interface.
    private var myCompositeDisposable: CompositeDisposable? = null
    private val requestInterface: APIService

    init {
        myCompositeDisposable = CompositeDisposable()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val newRequest = chain.request().newBuilder()
                    .addHeader("client-id", clientId)
                    .addHeader("api-key", apiKey).build()
                // Headers go on a rebuilt copy because an OkHttp request cannot be changed in
                // place.
                chain.proceed(newRequest)
            }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(endPoint)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            ).client(client)
            .build()
        requestInterface = retrofit.create(APIService::class.java)
    }

    fun pushEvent(event: Event, data: HashMap<String, Any>) {

        // The address is passed through @Url, so Retrofit posts to endPoint followed by
        // /api/event.
        myCompositeDisposable?.add(
            requestInterface.postData("$endPoint/api/event", data)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if(KTracking.shared.logEnabled){
                        // No observeOn is applied, so this runs on the IO thread. Because the
                        // result type is Response, error statuses such as 404 also arrive here
                        // rather than in the error branch.
                        Log.d("kTracking", "Push event ${event.code} successfully: STATUS ${response.code()}")
                    }
                }, { error ->
                    if(KTracking.shared.logEnabled){
                        Log.e("kTracking", "Push event ${event.code} failed ${error.localizedMessage}")
                    }
                })

        )
    }
}
