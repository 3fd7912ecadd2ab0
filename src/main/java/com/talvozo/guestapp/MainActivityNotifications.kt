/*
 * Notification handling for MainActivity. The header's list opens in a dialog whose read actions
 * go through MainViewModel and refresh the header's unread count on success. A freshly loaded list
 * can be pushed into that dialog, which is found by its class-name tag. Incoming intents are
 * routed first by their app-link data, then by a notification payload.
 */
package com.talvozo.guestapp

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.screens.home.v2.NotificationDialogFragment
import com.talvozo.guestapp.screens.main.MainViewModel
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.utility.NotificationCenterManager

/**
 * The header bell: the user's notifications (the header's list) in NotificationDialogFragment; one
 * opened or all marked read are sent through MainViewModel, and the bell's count follows.
 */
fun MainActivity.openNotifications() {
    // ViewModelProvider scoped to the activity returns the same MainViewModel the activity already
    // uses, instead of a new one.
    val viewModel = ViewModelProvider(this)[MainViewModel::class.java]
    val header = binding.mainHeader
    NotificationDialogFragment.newInstance(header.getNotifications(), { notification ->
        viewModel.readNotification(notification.id, notification.trackingUrl).observe(this) {
            // Only a successful read refreshes the count, so loading and error states leave the
            // bell as it is.
            if (it.status == Status.SUCCESS) header.refreshUnreadNotification()
        }
    }, {
        viewModel.readAllNotification().observe(this) {
            if (it.status == Status.SUCCESS) header.refreshUnreadNotification()
        }
    }).show(supportFragmentManager, NotificationDialogFragment::class.java.name)
}

/** The open notifications list shows the notifications just loaded. */
fun MainActivity.refreshOpenNotifications() {
    (supportFragmentManager.findFragmentByTag(NotificationDialogFragment::class.java.name) as? NotificationDialogFragment)
        ?.refreshDataList(binding.mainHeader.getNotifications())
}

/**
 * An app link (the intent's data, passed on by the splash) or a tapped notification (the payload
 * under intent_notification) opens what its deep link names.
 */
fun MainActivity.handleNotificationIntent(intent: Intent?) {
    // An intent carrying both data and a notification payload opens both destinations, the app
    // link first.
    intent?.data?.let { navigateInAppByDeepLink(it) }
    // For a null intent the safe call yields null, and != true treats that as false, so the
    // function returns.
    if (intent?.hasExtra(NotificationCenterManager.INTENT_NOTIFICATION) != true) return
    NotificationPayload().getNotificationFromIntent(intent)?.let {
        // A payload without a deep link is tracked with an empty string and is still handled.
        KTrackingService.trackClickNotification(it.deeplink.orEmpty())
        handleNotificationPayload(it)
    }
}
