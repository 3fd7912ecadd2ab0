/*
 * Gson model of the membership answer that can also be passed in a Parcel; only profile goes into
 * the Parcel.
 */
package com.talvozo.guestapp.services.api.model.membership

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvozo.guestapp.services.api.model.error.ServerError

/**
 * Answer of membership: the member profile of the signed-in user.
 */
class GetMembershipResponse(
    @SerializedName("profile")
    var profile: Profile? = null
) : Parcelable {
    /**
     * Not written to the Parcel, so a copy read back from one always has error null.
     */
    @SerializedName("error")
    var error: ServerError? = null

    /**
     * Reads profile back with Profile's class loader, matching writeParcelable below.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(Profile::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(profile, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetMembershipResponse> {
        override fun createFromParcel(parcel: Parcel) = GetMembershipResponse(parcel)
        override fun newArray(size: Int): Array<GetMembershipResponse?> = arrayOfNulls(size)
    }
}
