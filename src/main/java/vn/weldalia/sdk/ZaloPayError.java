/*
 * Three outcome codes passed to PayOrderListener.onPaymentError when a payment does not go
 * through.
 */
package vn.weldalia.sdk;

/**
 * Errors reported to {@link vn.weldalia.sdk.listeners.PayOrderListener#onPaymentError}.
 */
public enum ZaloPayError {
    FAIL,
    INPUT_IS_INVALID,
    PAYMENT_APP_NOT_FOUND
}
