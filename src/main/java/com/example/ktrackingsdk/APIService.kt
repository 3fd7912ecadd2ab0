package com.example.ktrackingsdk

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

// Declaring the interface to perform API request
interface APIService {
    // Sending POST request to the given url with the data as POST body
    @POST
    fun postData(@Url url: String,  @Body body: HashMap<String, Any>): Observable<Response<Void>>
}
