/*
 * Membership profile that Gson reads and that is passed between components as a Parcelable. The
 * Parcel constructor reads the five fields in the same order in which writeToParcel writes them.
 */
package com.talvozo.guestapp.services.api.model.membership

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Membership side of the user: barcode, beans (points), when they expire and the rank.
 */
class Profile(
    @SerializedName("barcode")
    var barcode: String? = null,
    @SerializedName("bean")
    var bean: Int? = null,
    @SerializedName("bean_expire")
    var beanExpire: String? = null,
    @SerializedName("rank_id")
    var rankId: Int? = null,
    @SerializedName("rank_name")
    var rankName: String? = null
) : Parcelable {
    /**
     * The Int fields are read with readValue, so a null written by writeValue comes back as null
     * rather than 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        // writeValue keeps a null bean count apart from 0, which writeInt could not do.
        parcel.writeValue(bean)
        parcel.writeString(beanExpire)
        parcel.writeValue(rankId)
        parcel.writeString(rankName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel) = Profile(parcel)
        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }
}
