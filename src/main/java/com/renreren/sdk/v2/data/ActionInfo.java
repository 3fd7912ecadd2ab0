package com.renreren.sdk.v2.data;

import java.io.Serializable;

/**
 * The next step the payment server asks for: a 3-D Secure page (d() the bank's page, b() PaReq,
 * c() MD, a() the TermUrl the bank returns to) or a redirect to the wallet app.
 */
public final class ActionInfo implements Serializable {

    private String termUrl;
    private String paReq;
    private String md;
    private String acsUrl;
    private String redirectUrl;

    public String a() {
        return termUrl;
    }

    public String b() {
        return paReq;
    }

    public String c() {
        return md;
    }

    public String d() {
        return acsUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
