/*
 * Parcelable carrying an untyped payload. Parcelling writes and reads a single int, so a copy
 * rebuilt from a parcel always has dataAny null.
 */
package com.talvozo.guestapp.views.components

import android.os.Parcel
import android.os.Parcelable

class dataApiTriggerRefreshModel() : Parcelable {
    var dataAny: Any? = null

    class Creator : Parcelable.Creator<dataApiTriggerRefreshModel> {
        override fun createFromParcel(parcel: Parcel): dataApiTriggerRefreshModel {
            // Only a marker value is written; dataAny is not parcelled
            parcel.readInt()
            return dataApiTriggerRefreshModel()
        }

        override fun newArray(size: Int): Array<dataApiTriggerRefreshModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<dataApiTriggerRefreshModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads this one int back and ignores its
        // value.
        parcel.writeInt(0x01)

    }
}
