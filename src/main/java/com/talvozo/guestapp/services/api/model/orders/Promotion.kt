/*
 * Product discount that Gson reads and that travels inside Product's Parcel. The Parcel
 * constructor reads the four fields in writeToParcel's order.
 */
package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Discount on a product: percent off as shown (e.g. "-20%"), the flash-sale window (seconds) and
 * the titles of further discounts.
 */
class Promotion(
    @SerializedName("discount_percent")
    var discountPercent: String? = null,
    @SerializedName("discount_start")
    var discountStart: Long = 0,
    @SerializedName("discount_end")
    var discountEnd: Long = 0,
    @SerializedName("another_discount")
    var anotherDiscount: ArrayList<String>? = null
) : Parcelable {
    /**
     * The window bounds are plain Longs that default to 0 when the answer leaves them out.
     * createStringArrayList reads a null anotherDiscount back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountPercent)
        // Each writeLong here must stay paired with a readLong in the Parcel constructor, because
        // a mismatch shifts every later field.
        parcel.writeLong(discountStart)
        parcel.writeLong(discountEnd)
        parcel.writeStringList(anotherDiscount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel) = Promotion(parcel)
        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
