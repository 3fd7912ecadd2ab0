/*
 * Option group of a product that Gson reads from the menu and that is passed between components as
 * a Parcelable. selectedItems is @Transient, so Gson neither reads nor writes it. The Parcel does
 * carry it, so the guest's choice is kept when an Option is passed on.
 */
package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An option group of a product (size, toppings...): its items, how many of them may be chosen
 * (min..max), the one chosen by default, and the items the guest has chosen (selectedItems).
 */
class Option(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("min")
    var min: Int = 0,
    @SerializedName("max")
    var max: Int = 0,
    @SerializedName("default_index")
    var defaultIndex: Int = 0,
    @SerializedName("items")
    var items: ArrayList<Item> = arrayListOf(),
    @Transient
    var selectedItems: ArrayList<Item>? = null
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A null items list falls back to an empty one,
     * while a null selectedItems stays null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(Item.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(Item.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(defaultIndex)
        parcel.writeTypedList(items)
        // Written after items; the two lists must keep this order to be read back correctly.
        parcel.writeTypedList(selectedItems)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel) = Option(parcel)
        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
