/*
 * createFromParcel passes the Parcel to MocaPaymentResult's constructor for reading; newArray
 * returns a null-filled array of the given size.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MocaPaymentResult from a Parcel.
 */
public class CreatorMocaPaymentResult implements Parcelable.Creator<MocaPaymentResult> {
    @Override
    public MocaPaymentResult createFromParcel(Parcel in) {
        return new MocaPaymentResult(in);
    }

    @Override
    public MocaPaymentResult[] newArray(int size) {
        return new MocaPaymentResult[size];
    }
}
