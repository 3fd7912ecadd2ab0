/*
 * Carries the function name and three lists of screen class names through a Parcel; the
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.talvozo.guestapp.services.local

import android.os.Parcel
import android.os.Parcelable

/**
 * Names the screens (by simple class name) that refresh when the API function apiByFunctionName
 * is called again from local code.
 */
data class RelatedApiScreenModel(
    var apiByFunctionName: String? = null,
    var listRelatedBaseFragment: ArrayList<String> = arrayListOf(),
    var listRelatedBaseDialogFragment: ArrayList<String> = arrayListOf(),
    var listRelatedBottomDialogFragment: ArrayList<String> = arrayListOf()
) : Parcelable {

    /**
     * A null list in the parcel becomes an empty list, which keeps the fields non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createStringArrayList() ?: arrayListOf()
    )

    /**
     * Changing this order without changing the reading constructor shifts values into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiByFunctionName)
        parcel.writeStringList(listRelatedBaseFragment)
        parcel.writeStringList(listRelatedBaseDialogFragment)
        parcel.writeStringList(listRelatedBottomDialogFragment)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RelatedApiScreenModel> {
        override fun createFromParcel(parcel: Parcel) = RelatedApiScreenModel(parcel)
        override fun newArray(size: Int): Array<RelatedApiScreenModel?> = arrayOfNulls(size)
    }
}
