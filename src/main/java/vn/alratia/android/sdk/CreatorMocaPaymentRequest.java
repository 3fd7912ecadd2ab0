/*
 * Rebuilding works through MocaPaymentRequest's Parcel constructor, which reads the Parcel;
 * newArray only allocates an empty array of the requested length.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MocaPaymentRequest from a Parcel.
 */
public class CreatorMocaPaymentRequest implements Parcelable.Creator<MocaPaymentRequest> {
    @Override
    public MocaPaymentRequest createFromParcel(Parcel in) {
        return new MocaPaymentRequest(in);
    }

    @Override
    public MocaPaymentRequest[] newArray(int size) {
        return new MocaPaymentRequest[size];
    }
}
