/*
 * Describes a menu section with its display fields and its products, decoded from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel share one
 * field order, and the products are stored as a count followed by each entry.
 */
package com.talvozo.guestapp.services.api.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Menu(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("style")
    var style: Int = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("thumbnail")
    var thumbnail: String? = "",
    @SerializedName("products")
    var products: ArrayList<Product> = arrayListOf()
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(style)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(thumbnail)
        // The count tells createFromParcel how many products to read; an empty list writes 0 and
        // is restored as an empty list.
        dest.writeInt(this.products.size)
        for (p in this.products) {
            dest.writeParcelable(p, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            val id = parcel.readInt()
            val style = parcel.readInt()
            val name = parcel.readString()
            val title = parcel.readString()
            val thumbnail = parcel.readString()
            val num = parcel.readInt()
            // The list is presized to the stored count and filled in write order. Menu's class
            // loader resolves each Product, and a null entry throws at the !! unwrap.
            val products = ArrayList<Product>(num)
            for (i in 0 until num) {
                products.add(parcel.readParcelable(Menu::class.java!!.classLoader)!!)
            }
            return Menu(id, style, name, title, thumbnail, products)
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size);
        }
    }
}
