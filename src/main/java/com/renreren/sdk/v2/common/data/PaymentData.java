package com.renreren.sdk.v2.common.data;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One payment request's identity: each new instance takes the next id; an instance rebuilt from an id
 * (the wallet app echoes it back) is equal to the one that sent it.
 */
public final class PaymentData {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int requestId;

    public PaymentData() {
        this(NEXT_ID.getAndIncrement());
    }

    public PaymentData(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentData && ((PaymentData) other).requestId == requestId;
    }

    @Override
    public int hashCode() {
        return requestId;
    }
}
