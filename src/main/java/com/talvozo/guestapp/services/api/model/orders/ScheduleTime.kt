/*
 * Gson maps the day and time objects of an order's schedule; either part, or its text, may be
 * absent and stay null.
 */
package com.talvozo.guestapp.services.api.model.orders

import com.google.gson.annotations.SerializedName

/** When an order is to be ready: the day and the time, each as the checkout shows it. */
class ScheduleTime(
    @SerializedName("day")
    var day: Part? = null,
    @SerializedName("time")
    var time: Part? = null
) {
    class Part(
        @SerializedName("text")
        var text: String? = null
    )
}
