/*
 * A null input gives an empty string; for example, 90 formatted with "HH:mm:ss" in a UTC zone
 * gives "00:01:30".
 */
package com.talvozo.guestapp.screens.rewards

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A server time in seconds since the epoch, written with format (e.g. "dd/MM/yyyy, HH:mm") in the device's zone. */
fun convertSecondToTimeFormat(second: Number?, format: String): String {
    second ?: return ""
    return SimpleDateFormat(format, Locale.getDefault()).format(Date(second.toLong() * 1000))
}
