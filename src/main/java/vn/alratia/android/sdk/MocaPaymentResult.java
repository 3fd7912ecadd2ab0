/*
 * Carries a finished payment back as a Parcelable: the originating request plus its transaction
 * id. The package-private constructor keeps creation inside this package. The Parcel constructor
 * and writeToParcel must keep the same order, request first, then id.
 */
package vn.alratia.android.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class MocaPaymentResult implements Parcelable {
    /**
     * @hide
     */
    public static final CreatorMocaPaymentResult CREATOR = new CreatorMocaPaymentResult();
    private MocaPaymentRequest paymentRequest;
    private String transactionId;

    MocaPaymentResult(MocaPaymentRequest paymentRequest, String transactionId) {
        this.paymentRequest = paymentRequest;
        this.transactionId = transactionId;
    }

    public MocaPaymentResult(Parcel in) {
        // Uses the request class's loader so the nested Parcelable can be rebuilt.
        this.paymentRequest = in.readParcelable(MocaPaymentRequest.class.getClassLoader());
        this.transactionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paymentRequest, flags);
        dest.writeString(this.transactionId);
    }

    /**
     * @return transactionId
     *
     */
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
