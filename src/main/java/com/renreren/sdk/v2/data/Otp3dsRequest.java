package com.renreren.sdk.v2.data;

import java.io.Serializable;

/**
 * Input of the OTP / 3-D Secure screen: OTP only, the server's action, its message.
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

    public boolean isOtpOnly() {
        return otpOnly;
    }

    public ActionInfo getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
