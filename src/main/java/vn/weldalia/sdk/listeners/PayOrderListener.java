/*
 * Three callbacks, one per outcome; each carries the order's zpTransToken and appTransId, only
 * success adds a transactionId, and errors add a ZaloPayError code.
 */
package vn.weldalia.sdk.listeners;

import vn.weldalia.sdk.ZaloPayError;

/**
 * Outcome of a payOrder call, reported once the wallet app redirects back (or at once on an error).
 */
public interface PayOrderListener {

    void onPaymentSucceeded(String transactionId, String zpTransToken, String appTransId);

    void onPaymentCanceled(String zpTransToken, String appTransId);

    void onPaymentError(ZaloPayError error, String zpTransToken, String appTransId);
}
