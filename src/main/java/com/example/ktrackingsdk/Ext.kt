/*
 * Formats values as text: null becomes empty, and dates become UTC timestamps with milliseconds.
 */
package com.example.ktrackingsdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Any?.toString(): String {
    return this?.toString() ?: ""
}
fun Date.UTCString(): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The pattern appends a literal Z, so formatting in GMT keeps that suffix true.
    format.timeZone = TimeZone.getTimeZone("gmt")
    return format.format(this)
}
