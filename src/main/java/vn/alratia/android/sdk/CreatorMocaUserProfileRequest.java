/*
 * Creates MocaUserRequest objects by passing the Parcel to their constructor; newArray gives a
 * null-filled array of the requested size.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MocaUserRequest from a Parcel.
 */
public class CreatorMocaUserProfileRequest implements Parcelable.Creator<MocaUserRequest> {
    @Override
    public MocaUserRequest createFromParcel(Parcel in) {
        return new MocaUserRequest(in);
    }

    @Override
    public MocaUserRequest[] newArray(int size) {
        return new MocaUserRequest[size];
    }
}
