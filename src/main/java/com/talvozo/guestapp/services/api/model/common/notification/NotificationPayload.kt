/*
 * Holds the fields of one push notification and converts between three sources and the app's
 * Notification model. getNotificationFromIntent builds a payload from an Intent, a Firebase
 * RemoteMessage or a Notification. It checks them in that order and uses only the first non-null
 * one. getNotificationFromNotificationPayload maps a payload back to a Notification. The companion
 * constants are the keys shared by the Gson field names, the intent extras and the message data
 * map. Parceling writes and reads the fields in one fixed order, with a flag before each nullable
 * number, Boolean or nested object.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.utility.decodeHtml
import com.talvozo.guestapp.utility.getStringExtraByKey
import com.talvozo.guestapp.utility.toIntNumberic
import org.json.JSONObject

/**
 * Every field is nullable and defaults to null, so NotificationPayload() is an empty payload that
 * the builders fill in field by field.
 */
class NotificationPayload (
    @SerializedName(popupParam) var popup : Popup? = null,
    @SerializedName(descriptionParam) var description : String? = null,
    @SerializedName(mediumParam) var medium : String? = null,
    @SerializedName(sourceParam) var source : String? = null,
    @SerializedName(campaignParam) var campaign : String? = null,
    @SerializedName(idParam) var id : String? = null,
    @SerializedName(iconParam) var icon : String? = null,
    @SerializedName(readParam) var read : Boolean? = null,
    @SerializedName(timeParam) var time : String? = null,
    @SerializedName(orderParam) var order : String? = null,
    @SerializedName(titleParam) var title : String? = null,
    @SerializedName(deeplinkParam) var deeplink : String? = null,
    @SerializedName(mariaActionIdParam) var mariaActionId : Int? = null,
    @SerializedName(liveActivityParam) var liveActivity : LiveActivityDTO? = null,
    @SerializedName(trackingUrlParam) var trackingUrl : String? = null


) : Parcelable {

    /**
     * Reads nothing from the receiver and returns a new or extracted payload. With all three
     * arguments null it returns an empty payload. The intent path never returns null; only the
     * remote message path returns null, when any parse step throws.
     */
    fun getNotificationFromIntent(intent: Intent? = null, remoteMessage: RemoteMessage? = null, notification: Notification? = null): NotificationPayload? {
        var notificationPayload = NotificationPayload()
        if (intent != null) {
            var notificationPayloadTmp: NotificationPayload?

            notificationPayloadTmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 (TIRAMISU) and later the class-typed overload is used; older releases
                // use the untyped overload below.
                intent.getParcelableExtra("intent_notification", NotificationPayload::class.java)
            } else {
                intent.getParcelableExtra("intent_notification")
            }

            // When no parcelable extra exists, the same key is tried as a JSON string. A parse
            // failure is ignored and leaves the empty payload in place.
            if (notificationPayloadTmp == null) {
                try {
                    notificationPayloadTmp = Gson().fromJson(intent.getStringExtraByKey("intent_notification"), NotificationPayload::class.java)
                } catch (e: Exception) {

                }
            }

            if (notificationPayloadTmp != null) {
                notificationPayload = notificationPayloadTmp
            }

            // Each known extra key overwrites the matching field, so extras win over values from
            // the parceled or JSON payload. Unknown keys are ignored, and fields with no extra
            // keep their earlier value. liveActivity has no case here and can only come from the
            // parceled or JSON payload.
            intent.extras?.keySet()?.forEach {
                when (it) {
                    trackingUrlParam -> {
                        notificationPayload.trackingUrl = intent.extras?.getString(it)
                    }
                    descriptionParam -> {
                        notificationPayload.description = intent.extras?.getString(it)
                    }
                    mediumParam -> {
                        notificationPayload.medium = intent.extras?.getString(it)
                    }
                    sourceParam -> {
                        notificationPayload.source = intent.extras?.getString(it)
                    }
                    campaignParam -> {
                        notificationPayload.campaign = intent.extras?.getString(it)
                    }
                    idParam -> {
                        notificationPayload.id = intent.extras?.getString(it)
                    }
                    iconParam -> {
                        notificationPayload.icon = intent.extras?.getString(it)
                    }
                    readParam -> {
                        // The comparison ignores case, so "TRUE" gives true and any other string
                        // gives false. A missing or non-string extra also gives false rather than
                        // null.
                        notificationPayload.read = intent.extras?.getString(it)?.lowercase() == "true"
                    }
                    timeParam -> {
                        notificationPayload.time = intent.extras?.getString(it)
                    }
                    orderParam -> {
                        notificationPayload.order = intent.extras?.getString(it)
                    }
                    // Malformed popup JSON sets popup to null instead of failing the whole build.
                    popupParam -> {
                        notificationPayload.popup =
                            try { Gson().fromJson(intent.extras?.getString(it), Popup::class.java) } catch (ex: Exception) { null }
                    }
                    titleParam -> {
                        notificationPayload.title = intent.extras?.getString(it)
                    }
                    deeplinkParam -> {
                        notificationPayload.deeplink = intent.extras?.getString(it)
                    }
                    mariaActionIdParam -> {
                        notificationPayload.mariaActionId = intent.extras?.getString(it)?.toIntNumberic()
                    }
                }
            }

            // The popup extra is parsed again here, so when it is a string this result replaces
            // whatever the loop assigned.
            if (intent.extras?.getString(popupParam) != null) {
                notificationPayload.popup =
                    try { Gson().fromJson("${intent.extras?.getString(popupParam)}", Popup::class.java) } catch (ex: Exception) { null }
            }

            // These fallbacks run only when a field holds an empty string; null fields are left as
            // they are. The empty value is replaced by whatever getStringExtraByKey returns for
            // the same key.
            if (notificationPayload.description?.isEmpty() == true) {
                notificationPayload.description = intent.getStringExtraByKey(descriptionParam)
            }

            if (notificationPayload.medium?.isEmpty() == true) {
                notificationPayload.medium = intent.getStringExtraByKey(mediumParam)
            }

            if (notificationPayload.source?.isEmpty() == true) {
                notificationPayload.source = intent.getStringExtraByKey(sourceParam)
            }

            if (notificationPayload.campaign?.isEmpty() == true) {
                notificationPayload.campaign = intent.getStringExtraByKey(campaignParam)
            }

            if (notificationPayload.id?.isEmpty() == true) {
                notificationPayload.id = intent.getStringExtraByKey(idParam)
            }

            if (notificationPayload.icon?.isEmpty() == true) {
                notificationPayload.icon = intent.getStringExtraByKey(iconParam)
            }

            if (notificationPayload.title?.isEmpty() == true) {
                notificationPayload.title = intent.getStringExtraByKey(titleParam)
            }

            if (notificationPayload.deeplink?.isEmpty() == true) {
                notificationPayload.deeplink = intent.getStringExtraByKey(deeplinkParam).decodeHtml()
            }

            // Unlike the string fallbacks, this one runs when mariaActionId is null, since a
            // non-null Int never prints as empty. toIntOrNull turns "7" into 7 and "x" into null.
            if (notificationPayload.mariaActionId?.toString().isNullOrEmpty()) {
                notificationPayload.mariaActionId = intent.getStringExtraByKey(mariaActionIdParam)?.toIntOrNull()
            }

            if (notificationPayload.trackingUrl?.isEmpty() == true) {
                notificationPayload.trackingUrl = intent.getStringExtraByKey(trackingUrlParam)
            }
        } else if (remoteMessage != null) {
            try {
                // The data map is round-tripped through Gson into a JSONObject so keys can be
                // tested with isNull. isNull is true both for an absent key and for a JSON null.
                val data = JSONObject(Gson().toJson(remoteMessage.data))
                // popup is decoded only when its string is non-empty. Invalid JSON throws, and the
                // catch then returns null for the whole payload.
                if (!(if (!data.isNull(popupParam)) data.getString(popupParam) else null).isNullOrEmpty()) {
                    notificationPayload.popup =
                        Gson().fromJson(
                            remoteMessage.data[popupParam],
                            Popup::class.java
                        )
                }
                notificationPayload.description = if (!data.isNull(descriptionParam)) data.getString(descriptionParam) else null
                notificationPayload.medium = if (!data.isNull(mediumParam)) data.getString(mediumParam) else null
                notificationPayload.source = if (!data.isNull(sourceParam)) data.getString(sourceParam) else null
                notificationPayload.campaign = if (!data.isNull(campaignParam)) data.getString(campaignParam) else null
                notificationPayload.id = if (!data.isNull(idParam)) data.getString(idParam) else null
                notificationPayload.icon = if (!data.isNull(iconParam)) data.getString(iconParam) else null
                // On this path an absent read key yields false, not null, and "True" yields true.
                notificationPayload.read = (if (!data.isNull(readParam)) data.getString(readParam) else null)?.lowercase() == "true"
                notificationPayload.time = if (!data.isNull(timeParam)) data.getString(timeParam) else null
                notificationPayload.order = if (!data.isNull(orderParam)) data.getString(orderParam) else null
                notificationPayload.title = if (!data.isNull(titleParam)) data.getString(titleParam) else null
                notificationPayload.deeplink = if (!data.isNull(deeplinkParam)) data.getString(deeplinkParam).decodeHtml() else null
                // optInt coerces the value: "12" gives 12, while a non-numeric string such as
                // "abc" gives 0 rather than null.
                notificationPayload.mariaActionId = if (!data.isNull(mariaActionIdParam)) data.optInt(mariaActionIdParam) else null
                if (!(if (!data.isNull(liveActivityParam)) data.getString(liveActivityParam) else null).isNullOrEmpty()) {
                    notificationPayload.liveActivity =
                        Gson().fromJson(
                            remoteMessage.data[liveActivityParam],
                            LiveActivityDTO::class.java
                        )
                }
                notificationPayload.trackingUrl = if (!data.isNull(trackingUrlParam)) data.getString(trackingUrlParam) else null
            } catch (e: Exception) {
                // Any failure discards the partly filled payload and reports no payload at all.
                return null
            }
        } else if (notification != null) {
            // order and liveActivity are not copied, so they stay null on this path.
            notificationPayload.popup = notification.popup
            notificationPayload.description = notification.description
            notificationPayload.medium = notification.medium
            notificationPayload.source = notification.source
            notificationPayload.campaign = notification.campaign
            notificationPayload.id = notification.id
            notificationPayload.icon = notification.icon
            notificationPayload.title = notification.title
            notificationPayload.deeplink = notification.deeplink
            notificationPayload.mariaActionId = notification.mariaActionId
            // time is turned into its string form, for example 1500 becomes "1500", which the
            // reverse mapping parses with toIntNumberic.
            notificationPayload.time = "${notification.time}"
            notificationPayload.read = notification.read
            notificationPayload.trackingUrl = notification.trackingUrl
        }

        return notificationPayload
    }

    /**
     * Returns null only for a null argument. order and liveActivity have no counterpart here and
     * are dropped.
     */
    fun getNotificationFromNotificationPayload(notificationPayload: NotificationPayload?): Notification? {
        notificationPayload ?: return null

        val notification = Notification()

        notification.popup = notificationPayload.popup
        notification.description = notificationPayload.description
        notification.medium = notificationPayload.medium
        notification.source = notificationPayload.source
        notification.campaign = notificationPayload.campaign
        // A missing id becomes the empty string, so a non-null value is always assigned.
        notification.id = notificationPayload.id ?: ""
        notification.icon = notificationPayload.icon
        notification.title = notificationPayload.title
        notification.deeplink = notificationPayload.deeplink
        notification.mariaActionId = notificationPayload.mariaActionId
        // time goes through toIntNumberic and then widens to Long. When that yields null,
        // including for a null time, the result is 0.
        notification.time = notificationPayload.time?.toIntNumberic()?.toLong() ?: 0
        notification.read = notificationPayload.read
        notification.trackingUrl = notificationPayload.trackingUrl

        return notification
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in Creator.createFromParcel exactly.
     * Adding, removing or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(popup, flags)
        dest.writeString(description)
        dest.writeString(medium)
        dest.writeString(source)
        dest.writeString(campaign)
        dest.writeString(id)
        dest.writeString(icon)
        // Nullable values are written as a presence flag followed by the value: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (read == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (read == true) 1 else 0)
        }
        dest.writeString(time)
        dest.writeString(order)
        dest.writeString(title)
        dest.writeString(deeplink)
        if (mariaActionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is reached only after the null check above. Because the property is a var, it
            // is re-read here rather than smart-cast.
            dest.writeInt(mariaActionId!!)
        }
        if (liveActivity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the flag, the nested object writes its own fields, which are read back by
            // LiveActivityDTO.CREATOR.createFromParcel.
            liveActivity?.writeToParcel(dest, flags)
        }
        dest.writeString(trackingUrl)
    }

    /**
     * maria_action_id, live_activity and tracking_url are the only keys whose text differs from
     * the property name.
     */
    companion object {
        const val popupParam = "popup"
        const val descriptionParam = "description"
        const val mediumParam = "medium"
        const val sourceParam = "source"
        const val campaignParam = "campaign"
        const val idParam = "id"
        const val iconParam = "icon"
        const val readParam = "read"
        const val timeParam = "time"
        const val orderParam = "order"
        const val titleParam = "title"
        const val deeplinkParam = "deeplink"
        const val mariaActionIdParam = "maria_action_id"
        const val liveActivityParam = "live_activity"
        const val trackingUrlParam = "tracking_url"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPayload> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationPayload> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read consumes the parcel
         * in the order writeToParcel wrote it. In each conditional, the flag is read before its
         * value.
         */
        override fun createFromParcel(parcel: Parcel): NotificationPayload {
            return NotificationPayload(
                parcel.readParcelable(NotificationPayload::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero stored value becomes true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else LiveActivityDTO.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to build typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<NotificationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
