package com.renreren.sdk.v2.common.data;

import java.io.Serializable;

/**
 * Read-only order description. Every getter throws NullPointerException when called.
 */
public final class Order implements Serializable {


    /**
     * Each getter below throws on every call, so no caller can read a value from this class.
     */
    public final int getAppId() {
        throw null;
    }


    public final String getCurrency() {
        throw null;
    }


    public final int getExpiryTime() {
        throw null;
    }


    public final String getExtraData() {
        throw null;
    }


    public final String getItemImage() {
        throw null;
    }


    public final String getItemName() {
        throw null;
    }


    public final String getOrderId() {
        throw null;
    }


    public final String getOrderSign() {
        throw null;
    }


    public final int getOrderSignType() {
        throw null;
    }


    public final long getPayableAmount() {
        throw null;
    }


    public final String getUserRef() {
        throw null;
    }
}
