/*
 * Reads the system display metrics rather than an activity's window, and opens an app's store page
 * with a web fallback.
 */
package com.talvozo.guestapp.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri

/** The screen's width in pixels. */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/** The whole screen in pixels, from (0, 0). */
fun getScreenRectPx(): Rect {
    // Resources.getSystem() describes the whole display, whatever the current window's size.
    val metrics = Resources.getSystem().displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/**
 * Opens the store page of the app with this package name: in the store app, or in the browser when
 * no store app is installed.
 */
fun Activity.openGooglePlayStoreByUrl(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
