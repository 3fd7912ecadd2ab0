package com.renreren.sdk.v2.data;

/**
 * Asks the wallet app to link the merchant's user: merchant id, the merchant's user id, the wallet
 * app's linking screen (class name) and the device secret.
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

    public String getMerchantId() {
        return merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLinkingActivity() {
        return linkingActivity;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }
}
