package com.talvozo.guestapp.utility

import android.os.SystemClock
import android.util.Log
import android.view.View

fun log(message: Any?) {
    Log.d("TalvoZo", message.toString())
}

private const val SAFE_CLICK_INTERVAL_MS = 600L

/** A click listener that drops a second click coming within SAFE_CLICK_INTERVAL_MS of the last one. */
fun View.setOnSafeClickListener(invoke: (View) -> Unit) {
    var lastClickAt: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last != null && now - last < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickAt = now
        invoke(it)
    }
}
