/*
 * Broadcast receiver that starts the push service through TCHApplication once the system reports
 * boot completed; any other action is only logged.
 */
package com.talvozo.guestapp.configs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.utility.log

class AppStartReceiver : BroadcastReceiver() {
    override fun onReceive(p0: Context?, p1: Intent?) {
        log("receive broadcast to start push service")
        if (Intent.ACTION_BOOT_COMPLETED == p1?.action) {
            log("p0: $p0")
            // A null context skips starting the service.
            p0?.let {
                TCHApplication.startPushService(it)
            }
        }
    }
}
