/*
 * Firebase messaging service that turns incoming push messages into system notifications.
 * onMessageReceived hands each message to the Fenvalor SDK, then reads a NotificationPayload and
 * passes it to sendNotification. That method either rebroadcasts payloads lacking a title or
 * description through LocalBroadcastManager, or calls notify and records tracking events. notify
 * posts a standard notification from notificationBuild, but when the payload carries a
 * liveActivity it builds a custom-view order tracking notification under the fixed id 1667
 * instead, posting or cancelling it by the isShow flag. Both kinds open MainActivity with the
 * payload as JSON on tap and get a delete intent from createOnDismissedIntent.
 */
package com.talvozo.guestapp.configs

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenvalor.FenvalorSdk
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.order.shippingmethod.ShippingType
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.orders.OrderProcessing
import com.talvozo.guestapp.utility.convertJsonToString
import com.talvozo.guestapp.utility.sendTrackingFirebaseEvent

class FCMNotification : FirebaseMessagingService() {

    /**
     * Lazy, so getInstance runs on first use inside sendNotification, when the service is already
     * attached as a context.
     */
    private val mLocalBroadcastReceiver by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * Only defers to the superclass; the new token is neither stored nor sent anywhere here.
     */
    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
    }

    /**
     * The Fenvalor SDK sees every message first; the app then shows its own notification only when
     * a payload can be read from the message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        FenvalorSdk.handleRemoteMessage(applicationContext, remoteMessage);

        //show notification from Fenvalor
        var data = NotificationPayload().getNotificationFromIntent(remoteMessage = remoteMessage)
        // A null payload means the message produces no app notification and no tracking event.
        if (data != null) {
            sendNotification(remoteMessage.notification, data)
        }
    }

    /**
     * Shows the notification, or broadcasts the payload locally when it has no title or description.
     */
    private fun sendNotification(
        notification: RemoteMessage.Notification?,
        data: NotificationPayload?
    ) {
        // Either field null or empty counts as silent, e.g. a payload with a title but an empty
        // description is broadcast rather than shown.
        if (data?.title.isNullOrEmpty() || data?.description.isNullOrEmpty()) {
            // The same literal serves as action and extra key, so a receiver registers for and
            // reads the payload under one string.
            val intent = Intent("silent_notificationcom.talvozo.guestapp")
            intent.action = "silent_notificationcom.talvozo.guestapp"
            intent.setPackage(application.packageName)
            intent.putExtra("silent_notificationcom.talvozo.guestapp", data)
            // A local broadcast reaches only receivers registered with LocalBroadcastManager in
            // this process.
            mLocalBroadcastReceiver?.sendBroadcast(intent)
        } else {
            // Tracking below runs after notify whatever it did, including the live-activity case
            // where isShow is false and the notification is cancelled instead of posted.
            notify(notification, data)
            data?.let { KTrackingService.trackReceiveNotification(it) }
            // Event parameter values are null when the matching payload fields are missing.
            sendTrackingFirebaseEvent("Noti_SuccessfullyDeliveredNoti", arrayListOf(
                Pair("Medium", data?.medium),
                Pair("Source", data?.source),
                Pair("Campaign", data?.campaign),
                Pair("Content", data?.description)
            ))
        }
    }

    private fun notify(notificationMessage: RemoteMessage.Notification?, data: NotificationPayload?) {
        // Current milliseconds truncated to Int give each ordinary notification its own id, so new
        // ones do not replace earlier ones; only the low 32 bits of the time are kept.
        val notifyId = System.currentTimeMillis().toInt()

        // The standard builder is created on every call, but its notification is posted only on
        // the non-live branch at the end.
        var notificationBuilder = notificationBuild(notifyId, notificationMessage, data)

        var notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var notification = notificationBuilder.build()
        // Assignment overwrites any flags the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        if (data?.liveActivity != null)  {
            // Both views inflate the same layout; the collapsed one only gets the title, while the
            // expanded one gets header, description and the three-step tracking row.
            val collapsedView = RemoteViews(packageName, R.layout.notification_live_section_layout)
            val expandedView = RemoteViews(packageName, R.layout.notification_live_section_layout)
            collapsedView.setTextViewText(R.id.tvwTitle, data.title)
            expandedView.setTextViewText(R.id.tvwHeader, data.title.toString())
            var desc = ""
            // A missing order or message leaves the description empty.
            desc = data.liveActivity?.order?.message ?: ""
            expandedView.setTextViewText(R.id.tvwDescription, desc)
            expandedView.setViewVisibility(R.id.lltExpand, View.VISIBLE)

            // Each of the three steps has an active and an inactive image sharing one drawable;
            // the status switch below decides which of each pair is visible.
            expandedView.setImageViewResource(R.id.imgActiveStatus1, R.drawable.img_live_activity_tracking_check)
            expandedView.setImageViewResource(R.id.imgInactiveStatus1, R.drawable.img_live_activity_tracking_check)

            expandedView.setImageViewResource(R.id.imgActiveStatus2, R.drawable.img_live_activity_tracking_processing)
            expandedView.setImageViewResource(R.id.imgInactiveStatus2, R.drawable.img_live_activity_tracking_processing)

            // The expanded title is a label chosen by order type followed by the order id, e.g.
            // DELI with id "123" gives the delivery label plus " 123". The third step's icon also
            // follows the type: delivery for DELI, pickup for PICKUP, table for TABLE, USEATSTORE
            // and STORE. Any other type leaves the expanded title and third-step images unset.
            if (data.liveActivity?.order?.type == ShippingType.DELI) {
                // The label is read through the current activity; the literal fallback is used
                // when AppManager has no current activity.
                val ttl = AppManager.tchApplication?.currentActivity?.getString(R.string.OrderScreen_DeliveryTitle) ?: "Giao hàng"
                val newTitle = data.liveActivity?.order?.orderId ?: ""
                expandedView.setTextViewText(R.id.tvwTitle, "$ttl $newTitle")

                expandedView.setImageViewResource(R.id.imgActiveStatus3, R.drawable.img_live_activity_tracking_delivery)
                expandedView.setImageViewResource(R.id.imgInactiveStatus3, R.drawable.img_live_activity_tracking_delivery)
            } else {
                if(data.liveActivity?.order?.type == ShippingType.TABLE) {
                    val ttl = AppManager.tchApplication?.currentActivity?.getString(R.string.OrderScreen_InStoreTitle) ?: "Đặt tại bàn"
                    val newTitle = data.liveActivity?.order?.orderId ?: ""
                    expandedView.setTextViewText(R.id.tvwTitle, "$ttl $newTitle")
                    expandedView.setImageViewResource(R.id.imgActiveStatus3, R.drawable.img_live_activity_tracking_table)
                    expandedView.setImageViewResource(R.id.imgInactiveStatus3, R.drawable.img_live_activity_tracking_table)
                } else if (data.liveActivity?.order?.type == ShippingType.PICKUP) {
                    val ttl = AppManager.tchApplication?.currentActivity?.getString(R.string.OrderScreen_PickupTitle) ?: "Mang đi"
                    val newTitle = data.liveActivity?.order?.orderId ?: ""
                    expandedView.setTextViewText(R.id.tvwTitle, "$ttl $newTitle")

                    expandedView.setImageViewResource(R.id.imgActiveStatus3, R.drawable.img_live_activity_tracking_pickup)
                    expandedView.setImageViewResource(R.id.imgInactiveStatus3, R.drawable.img_live_activity_tracking_pickup)
                } else if(data.liveActivity?.order?.type == ShippingType.USEATSTORE) {
                    val ttl = AppManager.tchApplication?.currentActivity?.getString(R.string.OrderScreen_UseAtStoreTitle) ?: "Dùng tại chỗ"
                    val newTitle = data.liveActivity?.order?.orderId ?: ""
                    expandedView.setTextViewText(R.id.tvwTitle, "$ttl $newTitle")
                    expandedView.setImageViewResource(R.id.imgActiveStatus3, R.drawable.img_live_activity_tracking_table)
                    expandedView.setImageViewResource(R.id.imgInactiveStatus3, R.drawable.img_live_activity_tracking_table)
                } else if (data.liveActivity?.order?.type == ShippingType.STORE) {
                    // STORE reuses the TABLE label and icon.
                    val ttl = AppManager.tchApplication?.currentActivity?.getString(R.string.OrderScreen_InStoreTitle) ?: "Đặt tại bàn"
                    val newTitle = data.liveActivity?.order?.orderId ?: ""
                    expandedView.setTextViewText(R.id.tvwTitle, "$ttl $newTitle")
                    expandedView.setImageViewResource(R.id.imgActiveStatus3, R.drawable.img_live_activity_tracking_table)
                    expandedView.setImageViewResource(R.id.imgInactiveStatus3, R.drawable.img_live_activity_tracking_table)
                }
            }


            // The status string picks the highlighted step: confirm lights step 1, processing step
            // 2, shipping and ready step 3, and every other step shows its inactive image. DONE,
            // CANCEL and unknown statuses change nothing, so visibilities stay as the layout
            // defines them.
            when (data.liveActivity?.order?.status) {
                "confirm" -> {
                    expandedView.setViewVisibility(R.id.imgActiveStatus1, View.VISIBLE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus1, View.GONE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus2, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus2, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus3, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus3, View.VISIBLE)
                }
                "processing" -> {
                    expandedView.setViewVisibility(R.id.imgActiveStatus1, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus1, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus2, View.VISIBLE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus2, View.GONE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus3, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus3, View.VISIBLE)
                }
                "shipping" -> {
                    expandedView.setViewVisibility(R.id.imgActiveStatus1, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus1, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus2, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus2, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus3, View.VISIBLE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus3, View.GONE)
                }
                "ready" -> {
                    expandedView.setViewVisibility(R.id.imgActiveStatus1, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus1, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus2, View.GONE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus2, View.VISIBLE)

                    expandedView.setViewVisibility(R.id.imgActiveStatus3, View.VISIBLE)
                    expandedView.setViewVisibility(R.id.imgInactiveStatus3, View.GONE)
                }
                OrderProcessing().DONE.toString() -> {

                }
                OrderProcessing().CANCEL.toString() -> {

                }
            }

            // Pending Intent
            val intent = Intent(this, MainActivity::class.java)
            // MainActivity receives the whole payload as a JSON string under this key.
            intent.putExtra("intent_notification", data.convertJsonToString())

            val stackBuilder = TaskStackBuilder.create(this)
            // The same intent is pushed again on top of its parent stack, and editIntentAt(0) puts
            // the payload on the first intent too, so the bottom activity of the stack also
            // carries it.
            stackBuilder.addNextIntentWithParentStack(intent)
            // Adds the Intent that starts the Activity to the top of the stack
            stackBuilder.addNextIntent(intent)
            stackBuilder.editIntentAt(0).putExtra("intent_notification", data.convertJsonToString())

            var resultPendingIntent : PendingIntent;
            // From Android 12 a mutability flag is required, so FLAG_MUTABLE is used there; older
            // versions use FLAG_UPDATE_CURRENT. A time-based request code keeps each tap intent
            // distinct from earlier ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_MUTABLE)
            } else {
                resultPendingIntent = stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
            }


            // The custom views are wrapped in system decoration by DecoratedCustomViewStyle. The
            // delete intent uses 1667 as its request code, matching the fixed notification id. The
            // light blinks 1000 ms on and 300 ms off.
            var builder =
                NotificationCompat.Builder(this,  getString(R.string.default_notification_channel_id_in_app))
                    .setSmallIcon(R.drawable.ic_logo_vertical)
                    .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher_round))
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setSound(Uri.EMPTY)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .setDeleteIntent(createOnDismissedIntent(data, 1667))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setLights(
                        ContextCompat.getColor(this, R.color.colorPrimary),
                        1000,
                        300
                    )
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView)
            val notification = builder.build()

            // A fixed id makes each update replace the single live tracker; isShow false or null
            // cancels it instead.
            if (data?.liveActivity?.isShow == true) {
                notificationManager.notify(1667, notification)
            } else {
                notificationManager.cancel(1667)
            }
        } else {
            // Ordinary path: posts the standard notification under its time-based id.
            notificationManager.notify(notifyId, notification)
        }
    }

    /**
     * Title and text come from the FCM notification block, not the payload, so a null block yields
     * a notification without them; notifyId becomes the delete intent's request code.
     */
    private fun notificationBuild(notifyId: Int, notification: RemoteMessage.Notification?, data: NotificationPayload?): NotificationCompat.Builder {

        val intent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP reuses a MainActivity already on top of its task instead of starting another;
        // only this standard path adds it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Serialized once and reused for both intents in the stack.
        val payloadJson = data.convertJsonToString()
        intent.putExtra("intent_notification", payloadJson)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(intent)
        stackBuilder.editIntentAt(0).putExtra("intent_notification", payloadJson)

        var resultPendingIntent : PendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = stackBuilder.getPendingIntent(
                System.currentTimeMillis().toInt(),
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(
                System.currentTimeMillis().toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        return NotificationCompat.Builder(this,  getString(R.string.default_notification_channel_id_in_app))
            .setSmallIcon(R.drawable.ic_logo_vertical)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(notification?.title)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher_round))
            .setContentText(notification?.body)
            .setSound(Uri.EMPTY)
            .setContentIntent(resultPendingIntent)
            .setContentInfo(notification?.title)
            .setAutoCancel(true)
            .setDeleteIntent(createOnDismissedIntent(data, notifyId))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLights(
                ContextCompat.getColor(this, R.color.colorPrimary),
                1000,
                300
            )
    }

    /**
     * Builds the delete intent for a notification: a broadcast to [NotificationDismissReceiver]
     * carrying the notification id and its payload.
     */
    private fun createOnDismissedIntent(notificationPayload: NotificationPayload?, notifyId: Int): PendingIntent? {
        // Explicit target, so the dismiss broadcast goes only to NotificationDismissReceiver.
        val intent = Intent(applicationContext, NotificationDismissReceiver::class.java)
        // Extra keys are prefixed with the package name; the receiver must read them under the
        // same keys.
        intent.putExtra("${packageName}.notificationId", notifyId)
        intent.putExtra("${packageName}.notificationPayload", notificationPayload)

        // notifyId doubles as request code, so each ordinary notification gets its own delete
        // intent, while the live tracker always reuses code 1667. Before Android 12,
        // FLAG_UPDATE_CURRENT then replaces the extras of the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(applicationContext, notifyId, intent, PendingIntent.FLAG_MUTABLE)
        }
        return PendingIntent.getBroadcast(applicationContext, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
