/*
 * Request body for the home/event call, where Gson sends fields as its only property. It is also
 * Parcelable, but parcelling writes and reads only one int, so fields comes back null after a
 * round trip.
 */
package com.talvozo.guestapp.services.api.model.common.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetHomeEventRequest() : Parcelable {
    @SerializedName("fields")
    var fields: Int? = null

    /**
     * Reads and discards the one int that writeToParcel writes, which keeps the parcel position
     * aligned; fields is left at null.
     */
    private constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // Only a marker value is written; fields is not part of the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetHomeEventRequest> {
        override fun createFromParcel(parcel: Parcel): GetHomeEventRequest {
            return GetHomeEventRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetHomeEventRequest?> {
            return arrayOfNulls(size)
        }
    }
}
