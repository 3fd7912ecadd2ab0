package com.renreren.sdk.v2.data;

/**
 * The payment server's answer to init and exec: resultCode 0 or an error, the payment key, and the
 * next step (status.action 0 none, 1 3-D Secure, 2 OTP, 3 redirect).
 */
public final class PaymentResponse {

    private int resultCode;
    private String paymentKey;
    private Status status;

    public int getResultCode() {
        return resultCode;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public Status getStatus() {
        return status;
    }

    public static final class Status {
        private int action;
        private String message;
        private ActionInfo actionInfo;

        public int getAction() {
            return action;
        }

        public String getMessage() {
            return message;
        }

        public ActionInfo getActionInfo() {
            return actionInfo;
        }
    }
}
