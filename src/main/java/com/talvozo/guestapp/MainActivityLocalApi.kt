/*
 * Carries local API requests to NotificationCenterManager.handleCallApiFromLocal while
 * MainActivity lives. A receiver on the activity's LocalBroadcastManager reads the function name
 * and optional bundle from each matching intent and runs the call with the activity and its
 * application. A lifecycle observer unregisters the receiver on destroy, so each call of this
 * function adds one receiver for that activity instance.
 */
package com.talvozo.guestapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvozo.guestapp.utility.NotificationCenterManager

/**
 * While the activity lives, the API calls screens ask for locally (NotificationCenterManager.
 * pushCallApiFromLocal: the function name and its bundle) are run by handleCallApiFromLocal.
 */
fun MainActivity.registerCallApiFromLocal() {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent without the name extra is dropped, but a missing bundle is passed on as
            // null.
            val name = intent?.getStringExtra(NotificationCenterManager.PUSH_CALL_API_FROM_LOCAL) ?: return
            @Suppress("DEPRECATION")
            val bundle = intent.getParcelableExtra<Bundle>(NotificationCenterManager.PUSH_CALL_API_FROM_LOCAL_DATA)
            // The application object is cast to TCHApplication, so this only works when it is one.
            NotificationCenterManager.handleCallApiFromLocal(this@registerCallApiFromLocal, application as TCHApplication, name, bundle)
        }
    }
    val broadcasts = LocalBroadcastManager.getInstance(baseContext)
    // PUSH_CALL_API_FROM_LOCAL is both the action filtered on here and the extra key read above.
    broadcasts.registerReceiver(receiver, IntentFilter(NotificationCenterManager.PUSH_CALL_API_FROM_LOCAL))
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Unregistering on destroy stops the LocalBroadcastManager singleton from keeping the
            // destroyed activity reachable.
            broadcasts.unregisterReceiver(receiver)
        }
    })
}
