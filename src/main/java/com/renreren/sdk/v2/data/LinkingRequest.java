package com.renreren.sdk.v2.data;

/**
 * Asks the wallet app to link the merchant's user: c() merchant id, d() the merchant's user id,
 * e() the wallet app's linking screen (class name), f() the device secret.
 */
public final class LinkingRequest extends SdkInternalRequest {

    private final String merchantId;
    private final String userId;
    private final String linkingActivity;
    private final String deviceSecret;

    public LinkingRequest(String merchantId, String userId, String linkingActivity, String deviceSecret) {
        super(8193);
        this.merchantId = merchantId;
        this.userId = userId;
        this.linkingActivity = linkingActivity;
        this.deviceSecret = deviceSecret;
    }

    public String c() {
        return merchantId;
    }

    public String d() {
        return userId;
    }

    public String e() {
        return linkingActivity;
    }

    public String f() {
        return deviceSecret;
    }
}
