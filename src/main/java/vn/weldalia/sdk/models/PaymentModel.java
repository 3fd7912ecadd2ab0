/*
 * Immutable carrier that ZaloPaySDK.payOrder fills from the manifest meta-data and its token
 * argument and passes to the helper's execute; appId is 0 when the meta-data could not be read.
 */
package vn.weldalia.sdk.models;

/**
 * The order to pay: the merchant's app id, the token the merchant server got for the order and the
 * address the wallet app sends its result to.
 */
public final class PaymentModel extends BaseModel {

    public final int appId;
    public final String zpTransToken;
    public final String redirectUrl;

    public PaymentModel(int appId, String zpTransToken, String redirectUrl) {
        this.appId = appId;
        this.zpTransToken = zpTransToken;
        this.redirectUrl = redirectUrl;
    }
}
