/*
 * Models one selectable line item whose type is noted as variant, option type, topping or
 * modifier, with JSON fields mapped by Gson and passed between Android components as a Parcelable.
 * Stock state sits outside the constructor and is reached through isStock and setStock. uniqueId
 * derives a trimmed key from code and falls back to id. The parcel holds values without names, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. groupId and title are
 * transient, so Gson skips them and only the app sets them.
 */
package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.utility.toStringOrEmpty

class Item(
        @SerializedName("id")
        var id: String,
        @SerializedName("code")
        var code: String,

        @SerializedName("product_id")
        var productId: Int,

        @SerializedName("price")
        var price: Int,
        @SerializedName("base_price")
        var basePrice: Int,

        @SerializedName("price_str")
        var priceStr: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("min")
        var min: Int,
        @SerializedName("max")
        var max: Int,
        @Transient
        var groupId: Int? = null,
        @Transient
        var title: String? = null,
        @SerializedName("type")
        var type: Int? = null // (variant, option_type, topping, modifier)
) : Parcelable {
        /**
         * Starts as true and is filled from "is_stock" by Gson through reflection, which bypasses
         * setStock.
         */
        @SerializedName("is_stock")
        private var isStock: Boolean? = true

        fun isStock(): Boolean? {
                return isStock
        }

        /**
         * A null argument is stored as true, so setStock(null) marks the item in stock.
         */
        fun setStock(isStock: Boolean?) {
                this.isStock = isStock ?: true
        }

        @Transient
        var uniqueId: String = ""
                get() {
                        // Recomputed on every read: code "  A1 " gives "A1", and an empty code
                        // falls back to id, so an id of " 42" gives "42".
                        return if (!code.isNullOrEmpty()) code.toStringOrEmpty().trim() else id.toStringOrEmpty().trim()
                }

        /**
         * Two items are equal when all nine server fields match; groupId, title, type and stock
         * state do not affect the result.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Item

                if (id != other.id) return false
                if (code != other.code) return false
                if (productId != other.productId) return false
                if (price != other.price) return false
                if (basePrice != other.basePrice) return false
                if (priceStr != other.priceStr) return false
                if (name != other.name) return false
                if (min != other.min) return false
                if (max != other.max) return false

                return true
        }

        /**
         * Hashes id alone; because equals requires equal ids, equal items always share a hash
         * code.
         */
        override fun hashCode(): Int {
                return id.hashCode()
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Fields are written in constructor order, and createFromParcel reads them back in exactly
         * this order, so any added, removed or reordered write here needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(code)
                parcel.writeInt(productId)
                parcel.writeInt(price)
                parcel.writeInt(basePrice)
                parcel.writeString(priceStr)
                parcel.writeString(name)
                parcel.writeInt(min)
                parcel.writeInt(max)
                // Nullable ints carry a presence marker first: null writes only 0, while a groupId
                // of 5 writes 1 and then 5.
                if (groupId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(groupId!!)
                }
                parcel.writeString(title)
                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(type!!)
                }
        }

        companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                        // Reads the same sequence that writeToParcel wrote. The non-null string
                        // fields are unwrapped with !!, and each 0/1 marker decides whether the
                        // next int is read or null is passed.
                        return Item(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                }

                /**
                 * Supplies an all-null array of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<Item?> {
                        return arrayOfNulls(size)
                }
        }

}
