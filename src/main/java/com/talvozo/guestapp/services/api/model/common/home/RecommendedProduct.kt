/*
 * Product subtype that forwards its constructor values to Product and adds menuType. writeToParcel
 * writes the values in a fixed sequence, and the private Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence. Adding, removing or reordering a field therefore
 * means changing both sides together. menuType is not written, so it is null after a round trip.
 */
package com.talvozo.guestapp.services.api.model.common.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.orders.Option
import com.talvozo.guestapp.services.api.model.orders.Product
import com.talvozo.guestapp.services.api.model.orders.Promotion

import java.util.ArrayList

/**
 * The super call passes statusRecommendedProduct right after the promotion, although it is the
 * last parameter here, so the two argument lists differ in order.
 */
class RecommendedProduct(
    val idRecommendedProduct: String,
    val nameRecommendedProduct: String?,
    val descriptionRecommendedProduct: String?,
    val optionsRecommendedProduct: ArrayList<Option>,
    val priceRecommendedProduct: Int,
    val priceStrRecommendedProduct: String,
    val basePriceRecommendedProduct: Int,
    val basePriceStrRecommendedProduct: String,
    val thumbnailRecommendedProduct: String?,
    val imagesRecommendedProduct: ArrayList<String>,
    val hintsRecommendedProduct: ArrayList<String>,
    val promotionRecommendedProduct: Promotion,
    val recommendedIdProduct: String?,
    val sPriceRecommendedProduct: Int?,
    val sBasePriceRecommendedProduct: Int?,
    val isFavouriteRecommendedProduct: Boolean,
    val categoryIdRecommendedProduct: Int?,
    val categoryNameRecommendedProduct: String,
    val categoryIconRecommendedProduct: String,
    val categoryTypeRecommendedProduct: Int,
    val statusRecommendedProduct: Int
) : Product(
    idRecommendedProduct,
    nameRecommendedProduct,
    descriptionRecommendedProduct,
    optionsRecommendedProduct,
    priceRecommendedProduct,
    priceStrRecommendedProduct,
    basePriceRecommendedProduct,
    basePriceStrRecommendedProduct,

    thumbnailRecommendedProduct,
    imagesRecommendedProduct,
    hintsRecommendedProduct,
    promotionRecommendedProduct,
    statusRecommendedProduct,
    recommendedIdProduct,
    sPriceRecommendedProduct,
    sBasePriceRecommendedProduct,
    isFavouriteRecommendedProduct,
    categoryIdRecommendedProduct,
    categoryNameRecommendedProduct,
    categoryIconRecommendedProduct,
    categoryTypeRecommendedProduct
),
    Parcelable {

    // The setter is private, so outside this class only reflection, such as Gson filling it from
    // menu_type, can assign it.
    @SerializedName(value = "menu_type")
    var menuType: String? = null
        private set

    // Reads values in exactly the order writeToParcel writes them; each !! throws
    // NullPointerException if the parcel holds null at that spot.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        ArrayList<Option>().apply {
            // The count written first tells how many entries follow; for example 2 means two
            // readParcelable calls, and 0 leaves the list empty.
            val optionSize = parcel.readInt()
            for (i in 0 until optionSize) {
                // Entries may be null, as they were written.
                @Suppress("UNCHECKED_CAST")
                (this as ArrayList<Option?>).add(parcel.readParcelable(RecommendedProduct::class.java.classLoader))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readParcelable(RecommendedProduct::class.java.classLoader)!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idRecommendedProduct)
        parcel.writeString(nameRecommendedProduct)
        parcel.writeString(descriptionRecommendedProduct)
        parcel.writeInt(optionsRecommendedProduct.size)
        optionsRecommendedProduct.forEach {
            // writeParcelable also stores each option's class name, which lets the reader rebuild
            // it with the class loader.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(priceRecommendedProduct)
        parcel.writeString(priceStrRecommendedProduct)
        parcel.writeInt(basePriceRecommendedProduct)
        parcel.writeString(basePriceStrRecommendedProduct)
        parcel.writeString(thumbnailRecommendedProduct)
        parcel.writeStringList(imagesRecommendedProduct)
        parcel.writeStringList(hintsRecommendedProduct)
        parcel.writeParcelable(promotionRecommendedProduct, flags)
        parcel.writeString(recommendedIdProduct)
        // Nullable ints use a presence flag: a price of 500 writes 1 then 500, while null writes
        // only 0, and the reader reads a value only after a nonzero flag.
        if (sPriceRecommendedProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sPriceRecommendedProduct)
        }
        if (sBasePriceRecommendedProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sBasePriceRecommendedProduct)
        }
        // The boolean is written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if(isFavouriteRecommendedProduct) 1 else 0)
        // Same flag scheme; the reader tests != 0 here instead of == 0, with the same result.
        if (categoryIdRecommendedProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryIdRecommendedProduct)
        }
        parcel.writeString(categoryNameRecommendedProduct)
        parcel.writeString(categoryIconRecommendedProduct)
        // These two ints must stay in this order, category type then status, to match the reader's
        // final two readInt calls.
        parcel.writeInt(categoryTypeRecommendedProduct)
        parcel.writeInt(statusRecommendedProduct)
    }

    // Android uses this CREATOR to rebuild instances; newArray returns an array of the requested
    // size filled with nulls.
    companion object CREATOR : Parcelable.Creator<RecommendedProduct> {
        override fun createFromParcel(parcel: Parcel): RecommendedProduct {
            return RecommendedProduct(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedProduct?> {
            return arrayOfNulls(size)
        }
    }
}
