/*
 * Gson model of an IP-based location lookup that maps snake_case JSON keys to properties; latitude
 * and longitude are the only non-nullable ones.
 */
package com.talvozo.guestapp.services.api.model.common.map

import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson creates instances without running this constructor.
 * Default values are then skipped, and a missing key leaves a field null, or 0.0 for the
 * coordinates.
 */
data class GetLocationByIpAddress(
        @SerializedName("country_code")
        val countryCode: String? = null,

        @SerializedName("metro_code")
        val metroCode: Int? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("ip")
        val ip: String? = null,

        @SerializedName("latitude")
        val latitude: Double,

        @SerializedName("country_name")
        val countryName: String? = null,

        @SerializedName("region_name")
        val regionName: String? = null,

        @SerializedName("time_zone")
        val timeZone: String? = null,

        @SerializedName("zip_code")
        val zipCode: String? = null,

        @SerializedName("region_code")
        val regionCode: String? = null,

        @SerializedName("longitude")
        val longitude: Double
)
