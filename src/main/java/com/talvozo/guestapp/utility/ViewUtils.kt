/*
 * Debug logging, a throttled click listener and keyboard closing for views.
 */
package com.talvozo.guestapp.utility

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

fun log(message: Any?) {
    Log.d("TalvoZo", message.toString())
}

private const val SAFE_CLICK_INTERVAL_MS = 600L

/** A click listener that drops a second click coming within SAFE_CLICK_INTERVAL_MS of the last one. */
fun View.setOnSafeClickListener(invoke: (View) -> Unit) {
    // Each listener keeps its own last time, and dropped clicks do not move it, e.g. a click at
    // 1000 ms is accepted, one at 1400 ms is dropped and one at 1700 ms is accepted.
    var lastClickAt: Long? = null
    setOnClickListener {
        // elapsedRealtime ignores wall-clock changes, so a time change cannot unblock or block
        // clicks.
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last != null && now - last < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickAt = now
        invoke(it)
    }
}

/** Closes the soft keyboard of view's window, whichever view has the focus. */
fun forceCloseKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
