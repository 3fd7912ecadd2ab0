/*
 * Turns the swipe-away of a notification into a dismissal event. A broadcast without the payload
 * extra is ignored.
 */
package com.talvozo.guestapp.configs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload

/**
 * Gets the delete intent of the notifications FCMNotification shows: a notification swiped away is
 * tracked as dismissed, by the payload it carried.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The extra's key is prefixed with the package name, so the sender must put the payload
        // under the same key.
        intent.getParcelableExtra<NotificationPayload>("${context.packageName}.notificationPayload")?.let {
            KTrackingService.trackDismissNotification(it)
        }
    }
}
