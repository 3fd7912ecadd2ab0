/*
 * Holds a notification's pop-up and carries it between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: title, content and image, then the
 * button list.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pop-up attached to a notification.
 */
class Popup(
    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("buttons") var buttons: List<ButtonsItem>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(image)
        // A null button list is written as null, and createTypedArrayList then gives null back, so
        // null survives the round trip.
        dest.writeTypedList(buttons)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = object : Parcelable.Creator<Popup> {
            override fun createFromParcel(source: Parcel) = Popup(
                source.readString(), source.readString(), source.readString(),
                source.createTypedArrayList(ButtonsItem.CREATOR)
            )

            override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
        }
    }
}
