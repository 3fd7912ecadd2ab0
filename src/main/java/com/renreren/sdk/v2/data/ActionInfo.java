package com.renreren.sdk.v2.data;

import java.io.Serializable;

/**
 * The next step the payment server asks for: a 3-D Secure page (the bank's page, PaReq, MD and the
 * TermUrl the bank returns to) or a redirect to the wallet app.
 */
public final class ActionInfo implements Serializable {

    private String termUrl;
    private String paReq;
    private String md;
    private String acsUrl;
    private String redirectUrl;

    public String getTermUrl() {
        return termUrl;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getMd() {
        return md;
    }

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
