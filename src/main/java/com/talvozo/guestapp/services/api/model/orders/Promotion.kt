package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Discount on a product: percent off and the flash-sale window (seconds).
 */
class Promotion(
    @SerializedName("discount_percent")
    var discountPercent: Int? = null,
    @SerializedName("discount_start")
    var discountStart: Long = 0,
    @SerializedName("discount_end")
    var discountEnd: Long = 0,
    @SerializedName("another_discount")
    var anotherDiscount: Boolean? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(discountPercent)
        parcel.writeLong(discountStart)
        parcel.writeLong(discountEnd)
        parcel.writeValue(anotherDiscount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel) = Promotion(parcel)
        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
