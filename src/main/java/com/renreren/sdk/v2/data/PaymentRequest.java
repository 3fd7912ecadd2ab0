package com.renreren.sdk.v2.data;

import com.renreren.sdk.v2.common.data.Order;

import java.util.HashMap;

/**
 * Pays one order. options go to the payment server with the order ("order_source" also to the wallet
 * app); the redirect URL is the wallet app page the server sends the payment to.
 */
public final class PaymentRequest extends SdkInternalRequest {

    private final Order order;
    private final HashMap<String, String> options;
    private String redirectUrl;

    public PaymentRequest(Order order, HashMap<String, String> options) {
        super(8194);
        this.order = order;
        this.options = options;
    }

    public Order getOrder() {
        return order;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /** The landing page in the wallet app. */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** Where the order comes from, as the merchant tells it in the options. */
    public String getOrderSource() {
        return options.get("order_source");
    }
}
