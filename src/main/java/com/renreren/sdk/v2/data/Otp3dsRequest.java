package com.renreren.sdk.v2.data;

import java.io.Serializable;

/**
 * Input of the OTP / 3-D Secure screen: c() OTP only, d() the server's action, e() its message.
 */
public final class Otp3dsRequest implements Serializable {

    private final boolean otpOnly;
    private final ActionInfo action;
    private final String message;

    public Otp3dsRequest(boolean otpOnly, ActionInfo action, String message) {
        this.otpOnly = otpOnly;
        this.action = action;
        this.message = message;
    }

    public boolean c() {
        return otpOnly;
    }

    public ActionInfo d() {
        return action;
    }

    public String e() {
        return message;
    }
}
