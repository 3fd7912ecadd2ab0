/*
 * Carries the order fields of a live-activity push between components as a Parcelable written and
 * read by hand. The four strings go in one fixed order: orderId, type, status, message. Adding a
 * field means adding it to both writeToParcel and createFromParcel at the same position.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The order a live-activity push is about: its id, shipping type, status and a message.
 */
class LiveActivityOrderDTO(
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null
) : Parcelable {
    /**
     * 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * A null field is allowed: writeString stores a null marker that readString turns back into
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(type)
        dest.writeString(status)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveActivityOrderDTO> = object : Parcelable.Creator<LiveActivityOrderDTO> {
            // Reads the strings in the order they were written and passes them by position to the
            // constructor, whose parameters follow that same order.
            override fun createFromParcel(source: Parcel) = LiveActivityOrderDTO(
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            // Used by the platform to create typed arrays. The entries start null.
            override fun newArray(size: Int): Array<LiveActivityOrderDTO?> = arrayOfNulls(size)
        }
    }
}
