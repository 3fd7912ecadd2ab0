/*
 * Serializable value object holding an order's app id, currency, payable amount, item name and
 * image, order id, signature and signature type, expiry time, user reference and extra data. With
 * no constructor or setter declared, the private fields get values only through deserialization or
 * reflection, and otherwise keep Java defaults, 0 or null. Being Serializable, an order can travel
 * in an Intent extra or Bundle.
 */
package com.renreren.sdk.v2.common.data;

import java.io.Serializable;

/**
 * Read-only order description, read from the merchant's order JSON (its keys are the field names).
 */
public final class Order implements Serializable {

    private int appId, expiryTime, orderSignType;
    private long payableAmount;
    private String currency, extraData, itemImage, itemName, orderId, orderSign, userRef;

    public final int getAppId() {
        return appId;
    }


    public final String getCurrency() {
        return currency;
    }


    public final int getExpiryTime() {
        return expiryTime;
    }


    public final String getExtraData() {
        return extraData;
    }


    public final String getItemImage() {
        return itemImage;
    }


    public final String getItemName() {
        return itemName;
    }


    public final String getOrderId() {
        return orderId;
    }


    public final String getOrderSign() {
        return orderSign;
    }


    public final int getOrderSignType() {
        return orderSignType;
    }


    public final long getPayableAmount() {
        return payableAmount;
    }


    public final String getUserRef() {
        return userRef;
    }
}
