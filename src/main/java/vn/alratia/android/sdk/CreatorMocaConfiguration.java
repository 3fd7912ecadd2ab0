/*
 * Parcelable.Creator for MocaConfiguration: createFromParcel leaves all reading to the class's
 * Parcel constructor, and newArray returns an array of the given size whose slots are all null.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MocaConfiguration from a Parcel.
 */
public class CreatorMocaConfiguration implements Parcelable.Creator<MocaConfiguration> {
    @Override
    public MocaConfiguration createFromParcel(Parcel in) {
        return new MocaConfiguration(in);
    }

    @Override
    public MocaConfiguration[] newArray(int size) {
        return new MocaConfiguration[size];
    }
}
