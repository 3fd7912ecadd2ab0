/*
 * Parcelable holder for a single moca ID. isProcessable rejects a null or empty ID, logs the
 * reason, and keeps the message in a static error string shared by all instances. Parcelling
 * writes and reads just that one string.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class MocaUserRequest implements Parcelable {

    /**
     * Static and shared: every isProcessable call on any instance overwrites it.
     */
    public static String error;
    private String mocaID;

    protected final String getmocaID() {
        return mocaID;
    }

    /**
     * Instantiates a new Moca user request.
     *
     * @param mocaID the moca id
     */
    public MocaUserRequest(String mocaID) {
        this.mocaID = mocaID;
    }

    public MocaUserRequest(Parcel in) {
        this.mocaID = in.readString();

    }

    /**
     * Fluent setter that returns this so calls can be chained.
     */
    public MocaUserRequest mocaID(String mocaID) {
        this.mocaID = mocaID;
        return this;
    }

    private static void logErrorIfNotValid(boolean isv, String _class) {
        if (!isv) {
            // Appends to error; isProcessable resets it to "" first, so an empty ID leaves error
            // as " mocaID is invalid.  Please see the document." followed by a newline.
            error = error + " " + _class + " is invalid.  Please see the document.\n";
            Logger.error(_class + " is invalid.  Please see the document.");
        }
    }

    /**
     * Check request data
     *
     * @return Returns true if the request data is valid, false otherwise
     */
    public final boolean isProcessable() {
        boolean ret = !TextUtils.isEmpty(mocaID);
        // Cleared on every check, so error describes only the most recent call, and stays "" when
        // the ID is valid.
        error = "";
        logErrorIfNotValid(ret, "mocaID");
        return ret;
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mocaID);
    }

    /**
     * Rebuilds instances from a Parcel; reading must follow the single-string order used by
     * writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new CreatorMocaUserProfileRequest();
}
