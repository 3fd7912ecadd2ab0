/*
 * Says whether a live activity is shown and carries its order, read from JSON by Gson and passed
 * as a Parcelable. Each nullable field is written with a leading presence flag, 0 for null and 1
 * otherwise. The nested order then writes its own fields inline after its flag.
 */
package com.talvozo.guestapp.services.api.model.common.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LiveActivityDTO(
        @SerializedName("isShow")
        var isShow: Boolean? = null,
        @SerializedName("order")
        var order: LiveActivityOrderDTO? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (isShow == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an int, so true writes 1 then 1, and false writes 1 then 0.
            writeInt((if (isShow!!) 1 else 0))
        }
        if (order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            order!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveActivityDTO> = object : Parcelable.Creator<LiveActivityDTO> {
            // Reads the flags in the same order writeToParcel wrote them, and rebuilds the order
            // from the current parcel position.
            override fun createFromParcel(source: Parcel): LiveActivityDTO = LiveActivityDTO(
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else LiveActivityOrderDTO.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<LiveActivityDTO?> = arrayOfNulls(size)
        }
    }
}
