/*
 * Abstract base holding an immutable status code and message; subclasses pass both through this
 * constructor.
 */
package com.renreren.sdk.v2.common.result;

public abstract class RenreRenSdkCommonResult {

    private final int statusCode;
    private final String statusMessage;

    public RenreRenSdkCommonResult(final int statusCode, final String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
