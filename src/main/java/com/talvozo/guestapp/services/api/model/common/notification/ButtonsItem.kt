/*
 * Holds one notification button's deeplink and label, filled by Gson from the JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order: deeplink first, then text.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ButtonsItem(
        @SerializedName("deeplink")
        val deeplink: String? = null,
        @SerializedName("text")
        val text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null string is written as null and read back as null.
        writeString(deeplink)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonsItem> = object : Parcelable.Creator<ButtonsItem> {
            override fun createFromParcel(source: Parcel): ButtonsItem = ButtonsItem(
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<ButtonsItem?> = arrayOfNulls(size)
        }
    }
}
