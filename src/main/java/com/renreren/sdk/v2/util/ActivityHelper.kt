package com.renreren.sdk.v2.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.renreren.sdk.v2.data.SdkInternalRequest

/**
 * Starts the SDK's screens from whatever the merchant called it with: an Activity or a Fragment.
 */
object ActivityHelper {

    fun <T : Any> activityOf(invoker: T): Activity? = when (invoker) {
        is Activity -> invoker
        is Fragment -> invoker.activity
        else -> null
    }

    /** Starts the screen for a result to the invoker; the request code is the request's type. */
    fun <T : Any> start(invoker: T, intent: Intent) {
        val requestCode = (intent.getSerializableExtra("key_request_data") as? SdkInternalRequest)?.type ?: 0
        when (invoker) {
            is Activity -> invoker.startActivityForResult(intent, requestCode)
            is Fragment -> invoker.startActivityForResult(intent, requestCode)
            else -> throw IllegalArgumentException("cannot start an activity from $invoker")
        }
    }

    /** Starts a screen that answers the invoker's own caller (the Intent has FLAG_ACTIVITY_FORWARD_RESULT). */
    fun <T : Any> startForwarding(invoker: T, intent: Intent) {
        activityOf(invoker)!!.startActivity(intent)
    }
}
