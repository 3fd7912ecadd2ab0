package com.renreren.sdk.v2.data;

import com.google.gson.Gson;

/**
 * What the OTP / 3-D Secure screen returned, sent back to the payment server as the request token.
 */
public final class AuthResponse {

    private final String paRes;
    private final String md;
    private final String otp;

    public AuthResponse(String paRes, String md, String otp) {
        this.paRes = paRes;
        this.md = md;
        this.otp = otp;
    }

    /** JSON of the values present, e.g. {"otp":"123456"}. */
    public String toRequestToken() {
        return new Gson().toJson(this);
    }
}
