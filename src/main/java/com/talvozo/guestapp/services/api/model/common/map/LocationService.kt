/*
 * Returns a plain Retrofit Call rather than LiveData, so the caller must enqueue or execute it to
 * get an answer.
 */
package com.talvozo.guestapp.services.api.model.common.map

import retrofit2.Call
import retrofit2.http.GET

interface LocationService {
    /**
     * Where the device probably is, judged from its IP address.
     */
    @GET("map/location-by-ip")
    fun getLocationByIpAddress(): Call<GetLocationByIpAddress>
}
