/*
 * Payment outcome that keeps the status code twice, as the parent's statusCode and its own
 * resultCode, alongside a result reference; no getters are declared here.
 */
package com.renreren.sdk.v2.common.result;

public final class RenreRenPaymentResult extends RenreRenSdkCommonResult {

    private int resultCode;
    private String resultReference;


    public RenreRenPaymentResult(final int statusCode, final String resultReference, final String statusMessage) {
        super(statusCode, statusMessage);
        this.resultCode = statusCode;
        this.resultReference = resultReference;
    }


}
