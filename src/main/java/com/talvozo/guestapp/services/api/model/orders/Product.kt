/*
 * Menu product that Gson reads from the menu and product answers and that is passed between
 * components as a Parcelable. The class is open and its Parcel constructor is protected, so a
 * subclass can reuse the Parcel reading. writeToParcel writes the primary constructor's parameters
 * first and isStock and isCombo last, and the Parcel constructor reads them back in that same
 * order. A new field must be added at the same place in both.
 */
package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product of the menu. Prices are in VND; sPrice/sBasePrice are the sale prices, when any.
 */
open class Product(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("options")
    var options: ArrayList<Option> = arrayListOf(),
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("price_str")
    var priceStr: String = "",
    @SerializedName("base_price")
    var basePrice: Int = 0,
    @SerializedName("base_price_str")
    var basePriceStr: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("images")
    var images: ArrayList<String> = arrayListOf(),
    @SerializedName("hints")
    var hints: ArrayList<String> = arrayListOf(),
    @SerializedName("promotion")
    var promotion: Promotion = Promotion(),
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("recommended_id")
    var recommendedId: String? = null,
    @SerializedName("s_price")
    var sPrice: Int? = null,
    @SerializedName("s_base_price")
    var sBasePrice: Int? = null,
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("category_icon")
    var categoryIcon: String = "",
    @SerializedName("category_type")
    var categoryType: Int = 0
) : Parcelable {
    /**
     * Declared in the body, not in the constructor, so it is read from the Parcel after the
     * constructor call; null when the answer has no is_stock.
     */
    @SerializedName("is_stock")
    var isStock: Boolean? = null

    @SerializedName("is_combo")
    var isCombo: Boolean? = null

    /**
     * The ?: fallbacks turn a null read into "" or an empty list, matching the non-null types of
     * those fields. The nullable Ints use readValue, so null stays null, and isFavourite comes
     * back true for any non-zero Int.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Option.CREATOR) ?: arrayListOf(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readParcelable(Promotion::class.java.classLoader) ?: Promotion(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt() != 0,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
        // Read after all the constructor arguments because writeToParcel writes these two last.
        isStock = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        isCombo = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeTypedList(options)
        parcel.writeInt(price)
        parcel.writeString(priceStr)
        parcel.writeInt(basePrice)
        parcel.writeString(basePriceStr)
        parcel.writeString(thumbnail)
        parcel.writeStringList(images)
        parcel.writeStringList(hints)
        // Promotion is written with writeParcelable and read back with Promotion's class loader; a
        // null read falls back to a new Promotion().
        parcel.writeParcelable(promotion, flags)
        parcel.writeInt(status)
        parcel.writeString(recommendedId)
        parcel.writeValue(sPrice)
        parcel.writeValue(sBasePrice)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeValue(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryIcon)
        parcel.writeInt(categoryType)
        parcel.writeValue(isStock)
        parcel.writeValue(isCombo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel) = Product(parcel)
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
