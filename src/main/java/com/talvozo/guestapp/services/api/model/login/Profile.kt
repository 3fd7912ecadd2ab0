/*
 * Models a signed-in user's profile. Gson reads and writes it through the snake_case keys in
 * SerializedName. It is Parcelable, so Android can pass it through a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order. Each nullable Int and the
 * Phone are preceded by a presence int. Gson skips token because it is transient, but token is
 * still carried through the Parcel.
 */
package com.talvozo.guestapp.services.api.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.utility.toStringOrEmpty
import kotlinx.parcelize.parcelableCreator

data class Profile(
    @SerializedName("id")
    var id: Int? = -1,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("birthday")
    var birthday: String? = null,

    @SerializedName("phone")
    var phone: Phone? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("gender")
    var gender: Int? = null,

    @SerializedName("barcode")
    var barcode: String? = null,

    @SerializedName("rank_id")
    var rankId: Int = 1,

    @SerializedName("amount")
    var amount: Int? = null,

    @Transient
    var token: String? = "",

    @SerializedName("salt_password")
    var saltPassword: String? = null
) : Parcelable {

    /**
     * The separating space is always inserted, even when one or both names are null.
     */
    val fullName get() = firstName.toStringOrEmpty() + " " + lastName.toStringOrEmpty()

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Phone>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. For example, id = 5 writes 1
     * then 5, while a null id writes only 0 and the reader skips the value read. rankId is
     * non-null, so it has no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(birthday)
        val phone = this.phone
        if (phone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Phone writes itself inline here, and the constructor reads it back through
            // parcelableCreator<Phone>().
            phone.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        val gender = this.gender
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        }
        parcel.writeString(barcode)
        parcel.writeInt(rankId)
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        // token is parceled despite being ignored by Gson, so it survives Parcel round trips.
        parcel.writeString(token)
        parcel.writeString(saltPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds Parcelable creators through this companion named CREATOR, which delegates to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
