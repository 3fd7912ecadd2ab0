package com.renreren.sdk.v2.common.data;

import com.google.gson.Gson;

/**
 * SDK facts the wallet app receives with a payment.
 */
public final class RenreRenConfig {

    private final int sdkVersion;

    public RenreRenConfig(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /** As JSON, e.g. {"sdkVersion":6}. */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
