package com.renreren.sdk.v2.payment;

import com.renreren.sdk.v2.common.data.PaymentData;
import com.renreren.sdk.v2.data.PaymentResponse;

/**
 * A step of one payment request: state 1 processing, 2 init answered, 3 exec answered (response null
 * when the server could not be reached).
 */
public final class PaymentStateEvent {

    private final PaymentData paymentData;
    private final int state;
    private final PaymentResponse response;

    PaymentStateEvent(PaymentData paymentData, int state, PaymentResponse response) {
        this.paymentData = paymentData;
        this.state = state;
        this.response = response;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public int getState() {
        return state;
    }

    public PaymentResponse getResponse() {
        return response;
    }
}
